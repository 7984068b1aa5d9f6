/*
 * Builds one tappable row per PDF1 record; each row's TextView id is its index into pdfsLink.
 * Tapping a row loads that link in the WebView overlay through a viewer URL and stores it in
 * pdfURL, which the download and share buttons then use. A download runs on DownloaderThread2,
 * whose messages reach activityHandler and drive a single ProgressDialog. That dialog's cancel
 * message returns to the same handler, which interrupts the thread.
 */
package com.teltenor.redaaa;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

/**
 * The pdf1 twin of PDF2Activity: lists the pdf1 rows under the first PDF page text, opens a row's
 * link in the overlay, and downloads, shares and captures as PDF2Activity does.
 */
public class PDF1Activity extends Activity implements View.OnClickListener{

	private LinearLayout outerLinearLayout;
	private TextView text1;
	/**
	 * Set only when a row is tapped, so download and share act on the last opened link.
	 */
	private String pdfURL = "";

	/**
	 * Holds the most recent download so a cancel can interrupt it; it stays null until the first
	 * download.
	 */
	private Thread downloaderThread;

	/**
	 * At most one dialog exists at a time, because every case that shows one first dismisses the
	 * current one.
	 */
	private ProgressDialog progressDialog;

	private PDF1Activity thisActivity;

	/**
	 * Created while the activity is constructed on the main thread, so the no-argument Handler
	 * binds to the main looper and the downloader's messages run on the UI thread.
	 */
	public Handler activityHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String dialogTitle;
			String dialogBody;
			switch (msg.what) {
			case PDF2Activity.MESSAGE_DOWNLOAD_STARTED:
				if((msg.obj != null) && (msg.obj instanceof String)) {
					// arg1 is the content length from the downloader, which may be -1 when
					// unknown.
					int maxValue = msg.arg1;
					String fileName = (String)msg.obj;
					dialogTitle = thisActivity.getString(R.string.progress_dialog_title_downloading);
					dialogBody = thisActivity.getString(R.string.progress_dialog_message_prefix_downloading);
					dialogBody += " " + fileName;
					dismissCurrentProgressDialog();
					progressDialog = new ProgressDialog(thisActivity);
					progressDialog.setTitle(dialogTitle);
					progressDialog.setMessage(dialogBody);
					progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
					progressDialog.setProgress(0);
					progressDialog.setMax(maxValue);
					// The cancel message targets this same handler, so cancelling the dialog
					// arrives as MESSAGE_DOWNLOAD_CANCELED below.
					Message newMsg = Message.obtain(this,PDF2Activity.MESSAGE_DOWNLOAD_CANCELED);
			        progressDialog.setCancelMessage(newMsg);
					progressDialog.setCancelable(true);
					progressDialog.show();
				}
				break;
			case PDF2Activity.MESSAGE_DOWNLOAD_COMPLETE:
				dismissCurrentProgressDialog();
				displayMessage(getString(R.string.user_message_download_complete));
				break;
			case PDF2Activity.MESSAGE_UPDATE_PROGRESS_BAR:
				// Progress messages that arrive after the dialog was dismissed, as after a cancel,
				// are dropped because progressDialog is null.
				if(progressDialog!=null) {
					int currentProgress = msg.arg1;
					progressDialog.setProgress(currentProgress);
				}
				break;
			case PDF2Activity.MESSAGE_DOWNLOAD_CANCELED:
				if(downloaderThread != null) {
					// interrupt only sets the flag the download loop polls; the thread itself
					// deletes the partial file.
					downloaderThread.interrupt();
				}
				dismissCurrentProgressDialog();
				displayMessage(getString(R.string.user_message_download_canceled));
				break;
			case PDF2Activity.MESSAGE_CONNECTING_STARTED:
				if((msg.obj != null) && (msg.obj instanceof String)) {
					String url = (String)msg.obj;
					// Shortens long URLs for the dialog. For example, a 17-character URL becomes
					// its first 15 characters plus "..." (18 characters), while one of exactly 16
					// characters is shown whole.
					if(url.length() > 16) {
						String tUrl = url.substring(0,15);
						tUrl += "...";
						url = tUrl;
					}
					dialogTitle = thisActivity.getString(R.string.progress_dialog_title_connecting);
					dialogBody = thisActivity.getString(R.string.progress_dialog_message_prefix_connecting);
					dialogBody += " " + url;
					dismissCurrentProgressDialog();
					progressDialog = new ProgressDialog(thisActivity);
					progressDialog.setTitle(dialogTitle);
					progressDialog.setMessage(dialogBody);
					progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					progressDialog.setIndeterminate(true);
					Message newMsg = Message.obtain(this,PDF2Activity.MESSAGE_DOWNLOAD_CANCELED);
			        progressDialog.setCancelMessage(newMsg);
					progressDialog.show();
				}
				break;
			case PDF2Activity.MESSAGE_ENCOUNTERED_ERROR:
				if((msg.obj != null) && (msg.obj instanceof String)) {
					String errorMessage = (String)msg.obj;
					dismissCurrentProgressDialog();
					displayMessage(errorMessage);
				}
				break;
			}
		}
	};

    /**
     * pdfsName and pdfsLink are parallel: index i of each describes the same row.
     */
    DataBaseHelper db;
    String[] pdfsLink;
    String[] pdfsName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pdf1);

		thisActivity = this;

		downloaderThread = null;

		progressDialog = null;

		TextView headerTitleView = (TextView) findViewById(R.id.headerTitle);
		TextView contentView = (TextView) findViewById(R.id.pdf1Contant);
		TextView titleView = (TextView) findViewById(R.id.pdf1Title);
		Typeface type = Typeface.createFromAsset(getAssets(),"fonts/GE SS Unique Light.ttf");
		Typeface type2 = Typeface.createFromAsset(getAssets(),"fonts/AdobeArabic-Regular.ttf");
		Typeface type3 = Typeface.createFromAsset(getAssets(),"fonts/GE SS Unique Bold.ttf");
		contentView.setTypeface(type2);
		titleView.setTypeface(type3);

		headerTitleView.setTypeface(type);

		contentView.setMovementMethod(new ScrollingMovementMethod());
		headerTitleView.setText(getResources().getString(R.string.pdf1Lines));

	    this.outerLinearLayout=(LinearLayout) this.findViewById(R.id.pdfLayout);
	 	FrameLayout rowLayout;
	 	text1=(TextView) this.findViewById(R.id.pdfBtnText);
	    this.outerLinearLayout.removeAllViews();
	    db = new DataBaseHelper(this);

		// The database is prepared before any query; a failure here is only printed.
		try {
			db.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	 	Vector<Pdf1Bean> pdfButtonVector = db.getPDF1Buttons();
	 	System.out.println("pdfVector size="+pdfButtonVector.size());
	 	pdfsName=new String[pdfButtonVector.size()];
	 	pdfsLink=new String[pdfButtonVector.size()];
		// Copies the records into arrays so onClick can index them by view id.
		for(int i=0;i<pdfButtonVector.size();i++){
			pdfsName[i]=pdfButtonVector.elementAt(i).getpdfName();
			pdfsLink[i]=pdfButtonVector.elementAt(i).getpdfLink();
		}
	    // The loop index doubles as the view id set below, which is what lets onClick map a tap
	    // back to pdfsLink.
	    for (Integer i= 0; i< pdfsName.length; i++)
	    {
	    	rowLayout = new FrameLayout(this);
	    	rowLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.RIGHT));

	 		ImageView iv = new ImageView(this);
	 		iv.setImageResource(R.drawable.pdf_bg);
	     	rowLayout.addView(iv);

		    TextView  tv = new TextView(this);
		    tv.setText(pdfsName[i]);
		    // The text view reuses the row's wrap-content, right-gravity parameters so it overlays
		    // the background image.
		    tv.setLayoutParams(rowLayout.getLayoutParams());
		    tv.setGravity(text1.getGravity());
		    tv.setTextColor(text1.getTextColors());
		    // The top padding comes from a dimension resource, the right and bottom padding are
		    // copied from the template view, and the left padding is zero.
		    tv.setPadding(0,(int) getResources().getDimension(R.dimen.button_text_top),text1.getPaddingRight(), text1.getPaddingBottom());
		    tv.setTypeface(type);
		    // Uses pixel units because getDimension already returns pixels; a scaled unit would
		    // apply density twice.
		    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.button_text_size));
		    tv.setId(i);
	     	tv.setClickable(true);
	     	tv.setOnClickListener(this);
	    	rowLayout.addView(tv);

	    	this.outerLinearLayout.addView(rowLayout);
	    }
	    Button backButton=(Button) this.findViewById(R.id.appIcon);
	    backButton.setOnClickListener(new View.OnClickListener() {
	    	@Override
			public void onClick(View v) {
	    		onBackPressed();
			}
		});
	 	Vector<PdfContactsBean> pdfVector = db.getPageDetails();
	    System.out.println("pdfVector size="+pdfVector.size());

	    // Takes the first page-details row; an empty result would throw here.
	    contentView.setText( Html.fromHtml(pdfVector.elementAt(0).getPdfContent1()));

	}
	@Override
	public void onClick(View v) {
		// The WebView settings are applied again on every tap.
		WebView wv = (WebView) findViewById(R.id.webView1);
		wv.getSettings().setBuiltInZoomControls(true);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setUseWideViewPort(true);

		// Loading every followed link in this WebView keeps navigation inside the overlay instead
		// of handing it to another app.
		wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
		// v.getId() is the row index assigned when the list was built, and the stored link is
		// passed as the viewer's url parameter.
		wv.loadUrl("https://drive.google.com/viewerng/viewer?url="+pdfsLink[v.getId()]);
		pdfURL=pdfsLink[v.getId()];
		FrameLayout browser = (FrameLayout) findViewById(R.id.browserLayout);
		// Shows the overlay; closeFunc hides it again with INVISIBLE.
		browser.setVisibility(View.VISIBLE);
	}
	/**
	 * Each click starts a new thread and replaces downloaderThread, so a cancel reaches only the
	 * latest download.
	 */
	public void downloadClick(View v){
		String urlInput = pdfURL;
		downloaderThread = new DownloaderThread2(thisActivity,urlInput);
		downloaderThread.start();
	}
	/**
	 * Shares the link as plain text, not the file.
	 */
	public void shareClick(View v){
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, pdfURL);
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "check this pdf ");
		startActivity(Intent.createChooser(sharingIntent, "Share"));
	}

	public void closeFunc(View view) {
		FrameLayout browser = (FrameLayout) findViewById(R.id.browserLayout);
		browser.setVisibility(View.INVISIBLE);
	}
	/**
	 * Captures the whole window into a bitmap, writes it as img.png on external storage, and
	 * shares it together with the store link.
	 */
	public void clickButton(View v) {

	    String mPath = Environment.getExternalStorageDirectory().toString() + "/" + "img.png";
	    View v1 = getWindow().getDecorView().getRootView();
	    // The drawing cache is enabled only long enough to build the bitmap from it.
	    v1.setDrawingCacheEnabled(true);
	    Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
	    v1.setDrawingCacheEnabled(false);

	    File imageFile = new File(mPath);

	    OutputStream outputStream = null;
	    try {
	        outputStream = new FileOutputStream(imageFile);
	        // PNG is lossless, so Bitmap.compress ignores the quality value.
	        int quality = 90;
	        bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
	        outputStream.flush();
	        outputStream.close();
	    } catch (FileNotFoundException e) {
	        e.printStackTrace();
	    } catch (IOException e) {
	        e.printStackTrace();
	    }

	    // The share intent is sent whether or not the file write succeeded.
	    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
	    intent.setType("image/png");
	    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "تحميل تطبيق دليلك لتغذية الرضع");
	    String message = "https://play.google.com/store/apps/details?id=com.teltenor.redaaa";
	    intent.putExtra(android.content.Intent.EXTRA_TEXT, message);
	    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(mPath)));
	    startActivity(Intent.createChooser(intent, "Share"));
	}

	public void dismissCurrentProgressDialog() {
		if(progressDialog != null) {
			// Clearing the field afterwards makes later progress messages skip the dialog.
			progressDialog.hide();
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	public void displayMessage(String message) {
		if(message != null) {
			Toast.makeText(thisActivity, message, Toast.LENGTH_SHORT).show();
		}
	}

}
