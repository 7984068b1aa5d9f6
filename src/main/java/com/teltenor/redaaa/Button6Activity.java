/*
 * Shows a scrollable text page whose content comes from the bundled database. onCreate sets fonts,
 * the header and a back button, has DataBaseHelper create its database, then renders the btn2Text
 * field of the first row from getPageDetails as HTML. clickButton shares a screenshot of the
 * window the same way as the other pages.
 */
package com.teltenor.redaaa;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

public class Button6Activity extends Activity {
	DataBaseHelper db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_button6);
		TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
		TextView text = (TextView) findViewById(R.id.button66Contant);
		TextView title = (TextView) findViewById(R.id.button66Title);

		Typeface myFont = Typeface.createFromAsset(getAssets(),
				"fonts/GE SS Unique Light.ttf");
		Typeface myFont3 = Typeface.createFromAsset(getAssets(),
				"fonts/AdobeArabic-Regular.ttf");
		
		Typeface myFont4 = Typeface.createFromAsset(getAssets(),
				"fonts/GE SS Unique Bold.ttf");
		text.setTypeface(myFont3);
		title.setTypeface(myFont4);
		headerTitle.setTypeface(myFont);
		headerTitle.setText(getResources().getString(R.string.button6lines));

		// ScrollingMovementMethod lets the TextView scroll its own content when the text is longer
		// than the view.
		text.setMovementMethod(new ScrollingMovementMethod());

		Button app = (Button) findViewById(R.id.appIcon);
		app.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		db = new DataBaseHelper(this);
		try {
			// createDataBase runs before getPageDetails so the data is in place first; an
			// IOException is only printed, and the read below still runs.
			db.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		} 
		finally {
			db.close();
		}
		Vector<PdfContactsBean> pdfVector = db.getPageDetails();
		System.out.println("pdfVector size=" + pdfVector.size());
		// Needs at least one row: elementAt(0) throws ArrayIndexOutOfBoundsException on an empty
		// vector.
		String btn2Text=pdfVector.elementAt(0).getBtn2Text();
		// Html.fromHtml turns the stored markup into styled text, so the field is read as HTML,
		// not plain text.
		text.setText(Html.fromHtml(btn2Text));
	
	}

	/**
	 * Same capture-and-share steps as in Button22Activity: the window bitmap goes to img.png on
	 * external storage, then an ACTION_SEND chooser carries the file Uri.
	 */
	public void clickButton(View view) {

		String path = Environment.getExternalStorageDirectory().toString()
				+ "/" + "img.png";

		View v1 = getWindow().getDecorView().getRootView();
		v1.setDrawingCacheEnabled(true);

		Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
		v1.setDrawingCacheEnabled(false);

		File imageFile = new File(path);

		FileOutputStream fout;
		try {
			fout = new FileOutputStream(imageFile);
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, fout);
			fout.flush();
			fout.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/png");
		share.putExtra(Intent.EXTRA_SUBJECT, "تحميل تطبيق دليلك لتغذية الرضع");
		final String sharePlayBody = "https://play.google.com/store/apps/details?id=com.teltenor.redaaa";
		share.putExtra(Intent.EXTRA_TEXT, sharePlayBody);

		Uri uri = Uri.fromFile(new File(path));
		share.putExtra(Intent.EXTRA_STREAM, uri);

		startActivity(Intent.createChooser(share, "Share"));
	}

}
