/*
 * Shows a text page with custom fonts, a back button and a share action. onCreate sets the
 * typefaces and the header, then prepares the database through DataBaseHelper. It renders the
 * btn1Text of the first row from getPageDetails as HTML into a scrollable view. clickButton
 * captures the whole window as a PNG file in external storage. It then offers that image and a
 * store link through the system share chooser.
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

public class Button1Activity extends Activity {

	DataBaseHelper db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_button1);
		TextView tx1 = (TextView) findViewById(R.id.headerTitle);

		TextView tx = (TextView) findViewById(R.id.button11Contant);
		TextView tx2 = (TextView) findViewById(R.id.button11Title);
		Typeface custom_font = Typeface.createFromAsset(getAssets(),
				"fonts/GE SS Unique Light.ttf");
		Typeface custom_font1 = Typeface.createFromAsset(getAssets(),
				"fonts/AdobeArabic-Regular.ttf");
		Typeface custom_font2 = Typeface.createFromAsset(getAssets(),
				"fonts/GE SS Unique Bold.ttf");
		tx.setTypeface(custom_font1);
		tx2.setTypeface(custom_font2);
		tx1.setTypeface(custom_font);
		// Lets the long body text scroll inside its own view.
		tx.setMovementMethod(new ScrollingMovementMethod());

		tx1.setText(getResources().getString(R.string.button1lines));

		Button button = (Button) findViewById(R.id.appIcon);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The app icon acts as a back button and closes this page.
				onBackPressed();
			}
		});

		db = new DataBaseHelper(this);
		try {
			db.createDataBase();

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs whether or not createDataBase throws, so the helper is closed before
			// getPageDetails reads from it.
			db.close();

		}

		Vector<PdfContactsBean> pdfVector = db.getPageDetails();
		System.out.println("pdfVector size=" + pdfVector.size());
		// Takes only the first row. An empty vector makes elementAt throw and stops onCreate.
		String text = pdfVector.elementAt(0).getBtn1Text();

		// The stored text is HTML markup, so it is parsed into styled text rather than shown raw.
		tx.setText(Html.fromHtml(text));
	}

	public void clickButton(View v) {
		String mPath = Environment.getExternalStorageDirectory().toString()
				+ "/" + "img.png";
		View v1 = getWindow().getDecorView().getRootView();
		v1.setDrawingCacheEnabled(true);
		// Copies the cached drawing first, because turning the cache off on the next line discards
		// it.
		Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
		v1.setDrawingCacheEnabled(false);
		File imageFile = new File(mPath);
		FileOutputStream fout;
		try {
			fout = new FileOutputStream(imageFile);

			// PNG is lossless, so the quality value 90 does not change the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, fout);
			fout.flush();
			fout.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Still sent if writing the file failed, and then points at a missing or stale image.
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/png");
		shareIntent
				.putExtra(Intent.EXTRA_SUBJECT,
						"تحميل تطبيق دليلك لتغذية الرضع");
		String shareMessage ="https://play.google.com/store/apps/details?id=com.teltenor.redaaa";
		shareIntent.putExtra(Intent.EXTRA_TEXT,shareMessage);
		shareIntent.putExtra(Intent.EXTRA_STREAM,
				Uri.fromFile(new File(mPath)));
		startActivity(Intent.createChooser(shareIntent, "Share"));
	}

}
