/*
 * Shows a screen of document buttons built from database rows, a scrollable HTML text block, and
 * an overlay WebView that opens the chosen document through an online viewer. Tapping a button
 * stores its link in pdfURL, and the download and share actions then use that link. Downloads run
 * on a separate thread. Progress and outcome arrive as messages to activityHandler on the main
 * thread, which keeps at most one progress dialog in progressDialog and interrupts the thread on
 * cancel.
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

public class PDF2Activity extends Activity implements View.OnClickListener{
	
	/**
	 * Message codes read from msg.what in activityHandler; each constant selects one dialog or
	 * toast branch there.
	 */
	public static final int MESSAGE_DOWNLOAD_STARTED = 1000;
	public static final int MESSAGE_DOWNLOAD_COMPLETE = 1001;
	public static final int MESSAGE_UPDATE_PROGRESS_BAR = 1002;
	public static final int MESSAGE_DOWNLOAD_CANCELED = 1003;
	public static final int MESSAGE_CONNECTING_STARTED = 1004;
	public static final int MESSAGE_ENCOUNTERED_ERROR = 1005;
	
	private LinearLayout outerLinearLayout;
	private TextView text1;
	/**
	 * Link of the document or image last opened in the overlay; downloadClick and shareClick read
	 * it, so they act on whatever was shown most recently.
	 */
	private String pdfURL = "";


	// download thread
	private Thread downloaderThread2;

	// progress dialog
	private ProgressDialog progressDialog;

	// this activity
	private PDF2Activity thisActivity;


	// handler for the background updating
	public Handler activityHandler = new Handler() {
		// Runs on the main thread, so it may touch dialogs directly. For started, connecting and
		// error messages msg.obj must be a String, or the message is ignored. arg1 carries the
		// total on start and the current count on progress updates.
		@Override
		public void handleMessage(Message msg) {
			String dialogTitle;
			String dialogBody;
			
			switch (msg.what) {
			case MESSAGE_DOWNLOAD_STARTED:
				
				// obtain the name of the file being downloaded
				if((msg.obj != null) && (msg.obj instanceof String)) {
					
					// obtain the maximum number of steps/bytes for the progress bar
					int maxValue = msg.arg1;
					
					// extract the name of the file to be downloaded from the message
					String fileName = (String)msg.obj;
					
					// dialog title
					dialogTitle = thisActivity.getString(R.string.progress_dialog_title_downloading);
					
					// dialog body
					dialogBody = thisActivity.getString(R.string.progress_dialog_message_prefix_downloading);
					dialogBody += " " + fileName;
					
					// hide the current dialog
					dismissCurrentProgressDialog();
					
					// create the progress update dialog
					progressDialog = new ProgressDialog(thisActivity);
					progressDialog.setTitle(dialogTitle);
					progressDialog.setMessage(dialogBody);
					progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
					progressDialog.setProgress(0);
					// Max and later setProgress values share one unit, so a total of 2048 with an
					// update of 1024 shows the bar half full.
					progressDialog.setMax(maxValue);
					
					// Pressing back on the dialog sends this message to the same handler, which
					// then runs the cancel branch below.
					Message newMsg = Message.obtain(this,MESSAGE_DOWNLOAD_CANCELED);
			        progressDialog.setCancelMessage(newMsg); 
			        
					progressDialog.setCancelable(true);

					// make the dialog visible
					progressDialog.show();
				}
				
				break;
				
			case MESSAGE_DOWNLOAD_COMPLETE:
				// hide the current dialog
				dismissCurrentProgressDialog();
				displayMessage(getString(R.string.user_message_download_complete));
				break;
				
			case MESSAGE_UPDATE_PROGRESS_BAR:
				// update the progress bar if it exists
				if(progressDialog!=null) {
					int currentProgress = msg.arg1;
					progressDialog.setProgress(currentProgress);
				}
				break;

			case MESSAGE_DOWNLOAD_CANCELED:
				// user has canceled the download

				// kill the downloader thread, if it exists
				if(downloaderThread2 != null) {
					downloaderThread2.interrupt();
					
				}

				// hide the dialog if it's visible
				dismissCurrentProgressDialog();

				// show a warning
				displayMessage(getString(R.string.user_message_download_canceled));

				break;
				
			case MESSAGE_CONNECTING_STARTED:
				if((msg.obj != null) && (msg.obj instanceof String)) {
					
					// extract the URL from the message
					String url = (String)msg.obj;
					
					// Long URLs are shortened for the dialog: a 30-character URL keeps its first
					// 15 characters plus "...", 18 in all, while a URL of exactly 16 characters is
					// shown whole.
					if(url.length() > 16) {
						String tUrl = url.substring(0,15);
						tUrl += "...";
						url = tUrl;
					}
					
					// text for the connecting dialog
					dialogTitle = thisActivity.getString(R.string.progress_dialog_title_connecting);
					dialogBody = thisActivity.getString(R.string.progress_dialog_message_prefix_connecting);
					dialogBody += " " + url;
					
					// hide the current dialog
					dismissCurrentProgressDialog();
					
					// create the progress update dialog
					progressDialog = new ProgressDialog(thisActivity);
					progressDialog.setTitle(dialogTitle);
					progressDialog.setMessage(dialogBody);
					progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					// This message gives no total, so a spinner is shown; a later started message
					// replaces this dialog with a horizontal bar.
					progressDialog.setIndeterminate(true);

					Message newMsg = Message.obtain(this,MESSAGE_DOWNLOAD_CANCELED);
			        progressDialog.setCancelMessage(newMsg); 


					// make the dialog visible
					progressDialog.show();
				}
				
				break;
				
			case MESSAGE_ENCOUNTERED_ERROR:
				if((msg.obj != null) && (msg.obj instanceof String)) {
					
					// the error text to show to the user
					String errorMessage = (String)msg.obj;
					
					// hide the current dialog
					dismissCurrentProgressDialog();
					
					// tell the user what went wrong
					displayMessage(errorMessage);
				}
				
				break;

			}
		}
	};

    /**
     * Database access; pdfsName and pdfsLink are parallel arrays filled from its rows, so one
     * index gives a button's label and its link.
     */
    DataBaseHelper db;
    String[] pdfsLink;
    String[] pdfsName;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, which would otherwise return
		// null.
		setContentView(R.layout.activity_pdf2);
		
		// this activity
		thisActivity = this;

		// download thread
		downloaderThread2 = null;

		// progress dialog
		progressDialog = null;
		
		
		TextView headerTitleView = (TextView) findViewById(R.id.headerTitle);
		TextView contentView = (TextView) findViewById(R.id.pdf2Contant);
		TextView titleView = (TextView) findViewById(R.id.pdf2Title);
		TextView nakhlahView = (TextView) findViewById(R.id.nakhlah);
		Typeface type = Typeface.createFromAsset(getAssets(),"fonts/GE SS Unique Light.ttf"); 
		Typeface type2 = Typeface.createFromAsset(getAssets(),"fonts/AdobeArabic-Regular.ttf"); 
		Typeface type3 = Typeface.createFromAsset(getAssets(),"fonts/GE SS Unique Bold.ttf"); 
		contentView.setTypeface(type2);
		titleView.setTypeface(type3);
		
		headerTitleView.setTypeface(type);
		nakhlahView.setTypeface(type);

		contentView.setMovementMethod(new ScrollingMovementMethod());
		headerTitleView.setText(getResources().getString(R.string.pdf2Lines));
		
	    this.outerLinearLayout=(LinearLayout) this.findViewById(R.id.pdfLayout2);
	 	FrameLayout rowLayout;
	 	text1=(TextView) this.findViewById(R.id.pdfBtnText2);
	    // Clears any views the layout declares in the container so it holds only the generated
	    // rows.
	    this.outerLinearLayout.removeAllViews();
	    db = new DataBaseHelper(this);

		// An IOException is only printed; the screen still reads from the database afterward.
		try {
			db.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	 	Vector<Pdf2Bean> pdfButtonVector = db.getPDF2Buttons();
	 	System.out.println("pdfVector size="+pdfButtonVector.size()); 
	 	pdfsName=new String[pdfButtonVector.size()];
	 	pdfsLink=new String[pdfButtonVector.size()];
		for(int i=0;i<pdfButtonVector.size();i++){
			pdfsName[i]=pdfButtonVector.elementAt(i).getpdfName();
			pdfsLink[i]=pdfButtonVector.elementAt(i).getpdfLink();
		}
	    // Each row is a FrameLayout that stacks the background image under a clickable label;
	    // labels copy gravity, colors and padding from the template view text1.
	    for (Integer i= 0; i< pdfsName.length; i++)
	    {
	    	rowLayout = new FrameLayout(this);
	    	rowLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.RIGHT));

	 		ImageView iv = new ImageView(this);
	 		iv.setImageResource(R.drawable.pdf_bg);
	     	rowLayout.addView(iv);

		    TextView  tv = new TextView(this);
		    tv.setText(pdfsName[i]);
		    tv.setLayoutParams(rowLayout.getLayoutParams());
		    tv.setGravity(text1.getGravity());
		    tv.setTextColor(text1.getTextColors());
		    // Left padding is 0 and top comes from a dimension; right and bottom follow text1.
		    tv.setPadding(0,(int) getResources().getDimension(R.dimen.button_text_top),text1.getPaddingRight(), text1.getPaddingBottom());
		    tv.setTypeface(type);
		    // getDimension already returns pixels, so the size is set in px to avoid scaling it a
		    // second time.
		    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.button_text_size));
		    // the view id is the index into pdfsLink used by onClick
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

	    // Uses only the first page-details row; an empty result makes elementAt(0) throw
	    // ArrayIndexOutOfBoundsException.
	    contentView.setText( Html.fromHtml(pdfVector.elementAt(0).getPdfContent2()));

	}
	@Override
	public void onClick(View v) { 
		WebView wv = (WebView) findViewById(R.id.webView2);
		wv.getSettings().setBuiltInZoomControls(true);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setUseWideViewPort(true);

		// Returning true after loading the URL keeps link navigation inside this WebView instead
		// of handing it to another app.
		wv.setWebViewClient(new WebViewClient() { 
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {  
                view.loadUrl(url); 
                return true; 
            } 
        });
		wv.loadUrl("https://drive.google.com/viewerng/viewer?url="+pdfsLink[v.getId()]);
		pdfURL=pdfsLink[v.getId()];
		FrameLayout browser = (FrameLayout) findViewById(R.id.browserLayout2);
		browser.setVisibility(View.VISIBLE); 
	} 
	/**
	 * Shows a fixed image in the same overlay and records its address, so download and share act
	 * on the image.
	 */
	public void imageClick(View v) {

		WebView wv = (WebView) findViewById(R.id.webView2);
		wv.getSettings().setBuiltInZoomControls(true);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setUseWideViewPort(true);

		wv.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {  
                view.loadUrl(url); 
                return true; 
            } 
        });
		wv.loadUrl("http://media-host.example/BACH/pdf/new/nakhleh.jpg");
		pdfURL = "http://media-host.example/BACH/pdf/new/nakhleh.jpg";
		FrameLayout browser = (FrameLayout) findViewById(R.id.browserLayout2);
		browser.setVisibility(View.VISIBLE); 
	} 
	public void downloadClick(View v){
		String urlInput = pdfURL;
		// Each call starts a new thread and replaces the stored reference, so the cancel branch
		// interrupts only the latest one.
		downloaderThread2 = new DownloaderThread2(thisActivity,urlInput);
		downloaderThread2.start();
	}
	/**
	 * Sends the current link as plain text through a chooser.
	 */
	public void shareClick(View v){
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, pdfURL);
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "check this pdf ");
		startActivity(Intent.createChooser(sharingIntent, "Share"));
	}

	/**
	 * INVISIBLE hides the overlay while keeping its layout space and the WebView's current page.
	 */
	public void closeFunc(View view) {
		FrameLayout browser = (FrameLayout) findViewById(R.id.browserLayout2);
		browser.setVisibility(View.INVISIBLE); 
	} 
	/**
	 * Screenshots the whole window, writes it as img.png at the root of external storage, and
	 * shares it with a store link. A failed write is only printed, and the share still goes out.
	 */
	public void clickButton(View v) {

	    String mPath = Environment.getExternalStorageDirectory().toString() + "/" + "img.png";
	    //create bitmap screen capture
	    View v1 = getWindow().getDecorView().getRootView();
	    v1.setDrawingCacheEnabled(true);
	    // Copies the cached drawing so the bitmap stays usable after the cache is turned off on
	    // the next line.
	    Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
	    v1.setDrawingCacheEnabled(false);

	    File imageFile = new File(mPath);

	    OutputStream outputStream = null;
	    try {
	        outputStream = new FileOutputStream(imageFile);
	        // PNG is lossless, so this quality value has no effect on the output.
	        int quality = 90;
	        bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
	        outputStream.flush();
	        outputStream.close();
	    } catch (FileNotFoundException e) {
	        e.printStackTrace();
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	 
	    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
	    intent.setType("image/png");
	    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "تحميل تطبيق دليلك لتغذية الرضع");
	    String message = "https://play.google.com/store/apps/details?id=com.teltenor.redaaa";
	    intent.putExtra(android.content.Intent.EXTRA_TEXT, message);
	    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(mPath)));
	    startActivity(Intent.createChooser(intent, "Share"));
	}

	/**
	 * Setting the field to null lets the progress branch skip updates that arrive after the dialog
	 * is gone; with no dialog the call does nothing.
	 */
	public void dismissCurrentProgressDialog() {
		if(progressDialog != null) {
			progressDialog.hide();
			progressDialog.dismiss();			
			progressDialog = null;
		}
	}
	
	/**
	 * Null text shows no toast.
	 */
	public void displayMessage(String message) {
		if(message != null) {
			Toast.makeText(thisActivity, message, Toast.LENGTH_SHORT).show();
		}
	}
	
	


}
