/*
 * Shows a four-page picture guide whose current page, held in count (0 to 3), picks the title
 * string, the background image and which group of tappable ImageViews is shown and pulsing.
 * next_Click and prev_Click move count by one step, then call disableAllButtons before
 * enableButtons, so only the new page's group stays visible. Tapping an item runs detailsEvent,
 * which passes a position code to SavePreferences under "positionNumber" and then opens
 * Button2DetailsActivity. clickButton captures the whole window to a PNG file and offers it
 * through a share chooser.
 */
package com.teltenor.redaaa;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Button22Activity extends SuperActivity {

	/**
	 * Index of the page being shown, 0 to 3, reset to 0 in onCreate; it indexes the four-entry
	 * title array, and pages 0, 1, 2, 3 go with groups 1, 2, 3, 4 in enableButtons.
	 */
	int count = 0;

	/**
	 * Hides all 21 item views of the four groups (7, 5, 4 and 5 views). The page-change handlers
	 * call it before enableButtons, so the newly enabled group is the only one left visible.
	 */
	public void disableAllButtons() {

		findViewById(R.id.m1_sub1).setVisibility(View.INVISIBLE);
		findViewById(R.id.m1_sub2).setVisibility(View.INVISIBLE);
		findViewById(R.id.m1_sub3).setVisibility(View.INVISIBLE);
		findViewById(R.id.m1_sub4).setVisibility(View.INVISIBLE);
		findViewById(R.id.m1_sub5).setVisibility(View.INVISIBLE);
		findViewById(R.id.m1_sub6).setVisibility(View.INVISIBLE);
		findViewById(R.id.m1_sub7).setVisibility(View.INVISIBLE);

		findViewById(R.id.m2_sub1).setVisibility(View.INVISIBLE);
		findViewById(R.id.m2_sub2).setVisibility(View.INVISIBLE);
		findViewById(R.id.m2_sub3).setVisibility(View.INVISIBLE);
		findViewById(R.id.m2_sub4).setVisibility(View.INVISIBLE);
		findViewById(R.id.m2_sub5).setVisibility(View.INVISIBLE);

		findViewById(R.id.m3_sub1).setVisibility(View.INVISIBLE);
		findViewById(R.id.m3_sub2).setVisibility(View.INVISIBLE);
		findViewById(R.id.m3_sub3).setVisibility(View.INVISIBLE);
		findViewById(R.id.m3_sub4).setVisibility(View.INVISIBLE);

		findViewById(R.id.m4_sub5).setVisibility(View.INVISIBLE);
		findViewById(R.id.m4_sub4).setVisibility(View.INVISIBLE);
		findViewById(R.id.m4_sub3).setVisibility(View.INVISIBLE);
		findViewById(R.id.m4_sub2).setVisibility(View.INVISIBLE);
		findViewById(R.id.m4_sub1).setVisibility(View.INVISIBLE);
	}

	/**
	 * Makes one group's views visible and gives each a fresh pulses_animated background whose
	 * frame animation is started. The background has to be set before getBackground() is cast to
	 * AnimationDrawable, because the cast only succeeds when that resource is a frame animation.
	 * Groups 1 to 4 have 7, 5, 4 and 5 views; any other groupNo matches no branch and changes
	 * nothing.
	 */
	public void enableButtons(Integer groupNo) {
		// groupNo is an Integer compared with int literals, so it is unboxed here and a null
		// argument throws NullPointerException; callers pass 1 to 4.
		if (groupNo == 1) {
			findViewById(R.id.m1_sub1).setVisibility(View.VISIBLE);
			findViewById(R.id.m1_sub2).setVisibility(View.VISIBLE);
			findViewById(R.id.m1_sub3).setVisibility(View.VISIBLE);
			findViewById(R.id.m1_sub4).setVisibility(View.VISIBLE);
			findViewById(R.id.m1_sub5).setVisibility(View.VISIBLE);
			findViewById(R.id.m1_sub6).setVisibility(View.VISIBLE);
			findViewById(R.id.m1_sub7).setVisibility(View.VISIBLE);
			
			ImageView img7 = (ImageView) findViewById(R.id.m1_sub7);
			img7.setBackgroundResource(R.drawable.pulses_animated);
			AnimationDrawable frameAnimation7 = (AnimationDrawable) img7
					.getBackground();
			frameAnimation7.start();

			ImageView img6 = (ImageView) findViewById(R.id.m1_sub6);
			img6.setBackgroundResource(R.drawable.pulses_animated);
			AnimationDrawable frameAnimation6 = (AnimationDrawable) img6
					.getBackground();
			frameAnimation6.start();

			ImageView img5 = (ImageView) findViewById(R.id.m1_sub5);
			img5.setBackgroundResource(R.drawable.pulses_animated);
			AnimationDrawable frameAnimation5 = (AnimationDrawable) img5
					.getBackground();
			frameAnimation5.start();

			ImageView img4 = (ImageView) findViewById(R.id.m1_sub4);
			img4.setBackgroundResource(R.drawable.pulses_animated);
			AnimationDrawable frameAnimation4 = (AnimationDrawable) img4
					.getBackground();
			frameAnimation4.start();

			ImageView img3 = (ImageView) findViewById(R.id.m1_sub3);
			img3.setBackgroundResource(R.drawable.pulses_animated);
			AnimationDrawable frameAnimation3 = (AnimationDrawable) img3
					.getBackground();
			frameAnimation3.start();

			ImageView img2 = (ImageView) findViewById(R.id.m1_sub2);
			img2.setBackgroundResource(R.drawable.pulses_animated);
			AnimationDrawable frameAnimation2 = (AnimationDrawable) img2
					.getBackground();
			frameAnimation2.start();

			ImageView img1 = (ImageView) findViewById(R.id.m1_sub1);
			img1.setBackgroundResource(R.drawable.pulses_animated);
			AnimationDrawable frameAnimation1 = (AnimationDrawable) img1
					.getBackground();
			frameAnimation1.start();
		}
		// Group 2, shown when count is 1; its five views map to position codes 11 to 15 in
		// detailsEvent.
		if (groupNo == 2) {
			findViewById(R.id.m2_sub1).setVisibility(View.VISIBLE);
			findViewById(R.id.m2_sub2).setVisibility(View.VISIBLE);
			findViewById(R.id.m2_sub3).setVisibility(View.VISIBLE);
			findViewById(R.id.m2_sub4).setVisibility(View.VISIBLE);
			findViewById(R.id.m2_sub5).setVisibility(View.VISIBLE);
			
			// The img7 to img3 names are reused from group 1 but here hold m2_sub1 to m2_sub5 in
			// ascending order.
			ImageView img7 = (ImageView) findViewById(R.id.m2_sub1);
			img7.setBackgroundResource(R.drawable.pulses_animated);
			AnimationDrawable frameAnimation7 = (AnimationDrawable) img7
					.getBackground();
			frameAnimation7.start();

			ImageView img6 = (ImageView) findViewById(R.id.m2_sub2);
			img6.setBackgroundResource(R.drawable.pulses_animated);
			AnimationDrawable frameAnimation6 = (AnimationDrawable) img6
					.getBackground();
			frameAnimation6.start();

			ImageView img5 = (ImageView) findViewById(R.id.m2_sub3);
			img5.setBackgroundResource(R.drawable.pulses_animated);
			AnimationDrawable frameAnimation5 = (AnimationDrawable) img5
					.getBackground();
			frameAnimation5.start();

			ImageView img4 = (ImageView) findViewById(R.id.m2_sub4);
			img4.setBackgroundResource(R.drawable.pulses_animated);
			AnimationDrawable frameAnimation4 = (AnimationDrawable) img4
					.getBackground();
			frameAnimation4.start();

			ImageView img3 = (ImageView) findViewById(R.id.m2_sub5);
			img3.setBackgroundResource(R.drawable.pulses_animated);
			AnimationDrawable frameAnimation3 = (AnimationDrawable) img3
					.getBackground();
			frameAnimation3.start();
		}
		// Group 3, shown when count is 2; four views with position codes 21 to 24.
		if (groupNo == 3) {

			findViewById(R.id.m3_sub1).setVisibility(View.VISIBLE);
			findViewById(R.id.m3_sub2).setVisibility(View.VISIBLE);
			findViewById(R.id.m3_sub3).setVisibility(View.VISIBLE);
			findViewById(R.id.m3_sub4).setVisibility(View.VISIBLE);
			
			ImageView img7 = (ImageView) findViewById(R.id.m3_sub1);
			img7.setBackgroundResource(R.drawable.pulses_animated);
			AnimationDrawable frameAnimation7 = (AnimationDrawable) img7
					.getBackground();
			frameAnimation7.start();

			ImageView img6 = (ImageView) findViewById(R.id.m3_sub2);
			img6.setBackgroundResource(R.drawable.pulses_animated);
			AnimationDrawable frameAnimation6 = (AnimationDrawable) img6
					.getBackground();
			frameAnimation6.start();

			ImageView img5 = (ImageView) findViewById(R.id.m3_sub3);
			img5.setBackgroundResource(R.drawable.pulses_animated);
			AnimationDrawable frameAnimation5 = (AnimationDrawable) img5
					.getBackground();
			frameAnimation5.start();

			ImageView img4 = (ImageView) findViewById(R.id.m3_sub4);
			img4.setBackgroundResource(R.drawable.pulses_animated);
			AnimationDrawable frameAnimation4 = (AnimationDrawable) img4
					.getBackground();
			frameAnimation4.start();
			
		}
		// Group 4, shown on the last page (count 3); five views with position codes 31 to 35.
		if (groupNo == 4) {

			findViewById(R.id.m4_sub1).setVisibility(View.VISIBLE);
			findViewById(R.id.m4_sub2).setVisibility(View.VISIBLE);
			findViewById(R.id.m4_sub3).setVisibility(View.VISIBLE);
			findViewById(R.id.m4_sub4).setVisibility(View.VISIBLE);
			findViewById(R.id.m4_sub5).setVisibility(View.VISIBLE);
			
			ImageView img7 = (ImageView) findViewById(R.id.m4_sub1);
			img7.setBackgroundResource(R.drawable.pulses_animated);
			AnimationDrawable frameAnimation7 = (AnimationDrawable) img7
					.getBackground();
			frameAnimation7.start();

			ImageView img6 = (ImageView) findViewById(R.id.m4_sub2);
			img6.setBackgroundResource(R.drawable.pulses_animated);
			AnimationDrawable frameAnimation6 = (AnimationDrawable) img6
					.getBackground();
			frameAnimation6.start();

			ImageView img5 = (ImageView) findViewById(R.id.m4_sub3);
			img5.setBackgroundResource(R.drawable.pulses_animated);
			AnimationDrawable frameAnimation5 = (AnimationDrawable) img5
					.getBackground();
			frameAnimation5.start();

			ImageView img4 = (ImageView) findViewById(R.id.m4_sub4);
			img4.setBackgroundResource(R.drawable.pulses_animated);
			AnimationDrawable frameAnimation4 = (AnimationDrawable) img4
					.getBackground();
			frameAnimation4.start();

			ImageView img3 = (ImageView) findViewById(R.id.m4_sub5);
			img3.setBackgroundResource(R.drawable.pulses_animated);
			AnimationDrawable frameAnimation3 = (AnimationDrawable) img3
					.getBackground();
			frameAnimation3.start();
		}

	}

	/**
	 * Click handler for every item view. The tapped id maps to a code whose tens digit gives the
	 * group (0, 1, 2, 3 for groups 1 to 4) and whose units digit gives the item, e.g. m3_sub2
	 * gives "22". The save call runs before goToActivity, so it has finished by the time
	 * Button2DetailsActivity is started.
	 */
	public void detailsEvent(View path) {
		switch (path.getId()) {
		case R.id.m1_sub7:
			SavePreferences("positionNumber", "7", Button22Activity.this);
			break;
		case R.id.m1_sub1:
			SavePreferences("positionNumber", "1", Button22Activity.this);
			break;

		case R.id.m1_sub5:
			SavePreferences("positionNumber", "5", Button22Activity.this);
			break;
		case R.id.m1_sub4:
			SavePreferences("positionNumber", "4", Button22Activity.this);
			break;
		case R.id.m1_sub2:
			SavePreferences("positionNumber", "2", Button22Activity.this);
			break;
		case R.id.m1_sub6:
			SavePreferences("positionNumber", "6", Button22Activity.this);
			break;
		case R.id.m1_sub3:
			SavePreferences("positionNumber", "3", Button22Activity.this);
			break;
		case R.id.m2_sub5:
			SavePreferences("positionNumber", "15", Button22Activity.this);
			break;
		case R.id.m2_sub1:
			SavePreferences("positionNumber", "11", Button22Activity.this);
			break;
		case R.id.m2_sub4:
			SavePreferences("positionNumber", "14", Button22Activity.this);
			break;
		case R.id.m2_sub3:
			SavePreferences("positionNumber", "13", Button22Activity.this);
			break;
		case R.id.m2_sub2:
			SavePreferences("positionNumber", "12", Button22Activity.this);
			break;
		case R.id.m3_sub4:
			SavePreferences("positionNumber", "24", Button22Activity.this);
			break;
		case R.id.m3_sub1:
			SavePreferences("positionNumber", "21", Button22Activity.this);
			break;
		case R.id.m3_sub3:
			SavePreferences("positionNumber", "23", Button22Activity.this);
			break;
		case R.id.m3_sub2:
			SavePreferences("positionNumber", "22", Button22Activity.this);
			break;
		case R.id.m4_sub5:
			SavePreferences("positionNumber", "35", Button22Activity.this);
			break;
		case R.id.m4_sub2:
			SavePreferences("positionNumber", "32", Button22Activity.this);
			break;
		case R.id.m4_sub1:
			SavePreferences("positionNumber", "31", Button22Activity.this);
			break;
		case R.id.m4_sub4:
			SavePreferences("positionNumber", "34", Button22Activity.this);
			break;

		case R.id.m4_sub3:
			SavePreferences("positionNumber", "33", Button22Activity.this);
			break;

		// An unmatched id saves no new code but still falls through to the navigation below.
		default:
			break;
		}

		goToActivity(Button22Activity.this, Button2DetailsActivity.class);
	}

	/**
	 * Moves one page forward. The checks run from count 2 down to 0, so a branch that increments
	 * count cannot let a later if match the new value: starting at 0, only the last branch runs
	 * and leaves 1. At count 3 no branch matches and the tap does nothing. Each branch sets the
	 * arrow alphas, advances count, shows myStringArray[count] and the matching main image, then
	 * swaps the button groups.
	 */
	public void next_Click(View view) {
		// Titles for pages 0 to 3, rebuilt from resources on each tap; its four entries bound the
		// values count may take.
		String[] myStringArray = {
				getResources().getString(R.string.button2Title1),
				getResources().getString(R.string.button2Title2),
				getResources().getString(R.string.button2Title3),
				getResources().getString(R.string.button2Title4) };

		TextView tv = (TextView) findViewById(R.id.button22Title);
		ImageView iv = (ImageView) findViewById(R.id.redDetails);

		// Last step forward: count 2 becomes 3, showing the fourth title, main4 and group 4, and
		// the next arrow is hidden with alpha 0 because no further page exists.
		if (count == 2) {
			ImageView in = (ImageView) findViewById(R.id.nextRed);
			in.setAlpha(0);

			ImageView pv = (ImageView) findViewById(R.id.prevRed);
			pv.setAlpha(255);

			count = count + 1;
			tv.setText(myStringArray[count]);
			iv.setImageResource(R.drawable.main4);
			disableAllButtons();
			enableButtons(4);
		}

		if (count == 1) {
			ImageView in = (ImageView) findViewById(R.id.nextRed);
			in.setAlpha(255);

			ImageView pv = (ImageView) findViewById(R.id.prevRed);
			pv.setAlpha(255);

			count = count + 1;
			tv.setText(myStringArray[count]);
			iv.setImageResource(R.drawable.main3);
			disableAllButtons();
			enableButtons(3);
		}

		// First page to second: count 0 becomes 1 with main2 and group 2, and the previous arrow
		// that onCreate hid is made visible again.
		if (count == 0) {
			ImageView in = (ImageView) findViewById(R.id.nextRed);
			in.setAlpha(255);

			ImageView pv = (ImageView) findViewById(R.id.prevRed);
			pv.setAlpha(255);

			count = count + 1;
			tv.setText(myStringArray[count]);
			iv.setImageResource(R.drawable.main2);
			disableAllButtons();
			enableButtons(2);
		}
	}

	/**
	 * Moves one page back. Here the checks go up from 1 to 3, mirroring next_Click, so a
	 * decremented count never matches a later branch: at 3 only the last if fires and leaves 2. At
	 * count 0 nothing matches. The image and group shown belong to the new count, e.g. count 2
	 * becomes 1 and shows main2 with group 2.
	 */
	public void prev_Click(View view) {

		String[] myStringArray = {
				getResources().getString(R.string.button2Title1),
				getResources().getString(R.string.button2Title2),
				getResources().getString(R.string.button2Title3),
				getResources().getString(R.string.button2Title4) };
		TextView tv = (TextView) findViewById(R.id.button22Title);
		ImageView iv = (ImageView) findViewById(R.id.redDetails);

		// Back to the first page: count becomes 0, group 1 and main1 return, and the previous
		// arrow is hidden with alpha 0 since page 0 has no predecessor.
		if (count == 1) {
			ImageView in = (ImageView) findViewById(R.id.nextRed);
			in.setAlpha(255);

			ImageView pv = (ImageView) findViewById(R.id.prevRed);
			pv.setAlpha(0);

			count = count - 1;
			tv.setText(myStringArray[count]);
			iv.setImageResource(R.drawable.main1);
			disableAllButtons();
			enableButtons(1);
		}

		if (count == 2) {
			ImageView in = (ImageView) findViewById(R.id.nextRed);
			in.setAlpha(255);

			ImageView pv = (ImageView) findViewById(R.id.prevRed);
			pv.setAlpha(255);

			count = count - 1;
			tv.setText(myStringArray[count]);
			iv.setImageResource(R.drawable.main2);
			disableAllButtons();
			enableButtons(2);
		}

		// From the last page: count 3 becomes 2, and the next arrow, hidden when page 3 was
		// reached, is shown again with alpha 255.
		if (count == 3) {
			ImageView in = (ImageView) findViewById(R.id.nextRed);
			in.setAlpha(255);

			ImageView pv = (ImageView) findViewById(R.id.prevRed);
			pv.setAlpha(255);

			count = count - 1;
			tv.setText(myStringArray[count]);
			iv.setImageResource(R.drawable.main3);
			disableAllButtons();
			enableButtons(3);
		}

	}

	/**
	 * Builds the first page: loads the layout, applies the asset font to title, note and header,
	 * shows title 0, sets count to 0 and hides the previous arrow. The app icon acts as a back
	 * button. Group 1's pulses are started directly rather than through enableButtons, so group
	 * 1's visibility at start comes from the layout.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_button22);

		String[] myStringArray = {
				getResources().getString(R.string.button2Title1),
				getResources().getString(R.string.button2Title2),
				getResources().getString(R.string.button2Title3),
				getResources().getString(R.string.button2Title4) };

		TextView tv = (TextView) findViewById(R.id.button22Title);
		TextView tv2 = (TextView) findViewById(R.id.button22Note);
		TextView headerTitle = (TextView) findViewById(R.id.headerTitle);

		// createFromAsset loads the font by its path under the assets folder; the name, spaces
		// included, has to match the asset file exactly, or the call fails when the activity
		// starts.
		Typeface myFont = Typeface.createFromAsset(getAssets(),
				"fonts/GE SS Unique Light.ttf");
		tv.setTypeface(myFont);
		headerTitle.setTypeface(myFont);
		tv2.setTypeface(myFont);

		tv.setText(myStringArray[0]);
		headerTitle.setText(getResources().getString(R.string.button2));
		// Setting count here keeps the page index in step with the freshly inflated views, which
		// always start on page 0.
		count = 0;

		ImageView pv = (ImageView) findViewById(R.id.prevRed);
		pv.setAlpha(0);

		Button app = (Button) findViewById(R.id.appIcon);
		app.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});
		// Start the pulse animation on the first group's buttons
		ImageView img7 = (ImageView) findViewById(R.id.m1_sub7);
		img7.setBackgroundResource(R.drawable.pulses_animated);
		AnimationDrawable frameAnimation7 = (AnimationDrawable) img7
				.getBackground();
		frameAnimation7.start();

		ImageView img6 = (ImageView) findViewById(R.id.m1_sub6);
		img6.setBackgroundResource(R.drawable.pulses_animated);
		AnimationDrawable frameAnimation6 = (AnimationDrawable) img6
				.getBackground();
		frameAnimation6.start();

		ImageView img5 = (ImageView) findViewById(R.id.m1_sub5);
		img5.setBackgroundResource(R.drawable.pulses_animated);
		AnimationDrawable frameAnimation5 = (AnimationDrawable) img5
				.getBackground();
		frameAnimation5.start();

		ImageView img4 = (ImageView) findViewById(R.id.m1_sub4);
		img4.setBackgroundResource(R.drawable.pulses_animated);
		AnimationDrawable frameAnimation4 = (AnimationDrawable) img4
				.getBackground();
		frameAnimation4.start();

		ImageView img3 = (ImageView) findViewById(R.id.m1_sub3);
		img3.setBackgroundResource(R.drawable.pulses_animated);
		AnimationDrawable frameAnimation3 = (AnimationDrawable) img3
				.getBackground();
		frameAnimation3.start();

		ImageView img2 = (ImageView) findViewById(R.id.m1_sub2);
		img2.setBackgroundResource(R.drawable.pulses_animated);
		AnimationDrawable frameAnimation2 = (AnimationDrawable) img2
				.getBackground();
		frameAnimation2.start();

		ImageView img1 = (ImageView) findViewById(R.id.m1_sub1);
		img1.setBackgroundResource(R.drawable.pulses_animated);
		AnimationDrawable frameAnimation1 = (AnimationDrawable) img1
				.getBackground();
		frameAnimation1.start();

	}

	/**
	 * Share action: copies the window's root view into a bitmap, writes it as PNG to img.png at
	 * the root of external storage, then sends it with a subject, a link text and the file's Uri
	 * through a chooser. Each call overwrites the same file.
	 */
	public void clickButton(View view) {

		String path = Environment.getExternalStorageDirectory().toString() + "/"
				+ "img.png";

		View v1 = getWindow().getDecorView().getRootView();
		v1.setDrawingCacheEnabled(true);
		// The cache is copied with createBitmap before caching is turned off, because turning it
		// off may discard the bitmap that getDrawingCache returned.
		Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
		v1.setDrawingCacheEnabled(false);

		File imageFile = new File(path);

		FileOutputStream fout;
		try {
			fout = new FileOutputStream(imageFile);
			// PNG is lossless, so the quality argument is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, fout);
			fout.flush();
			fout.close();

		} catch (FileNotFoundException e) {
			// A failed write is only printed; the share below still goes ahead with the same path.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		Intent share1 = new Intent(Intent.ACTION_SEND);
		share1.setType("image/png");
		share1.putExtra(Intent.EXTRA_SUBJECT, "تحميل تطبيق دليلك لتغذية الرضع");
		final String shareBody = "https://play.google.com/store/apps/details?id=com.teltenor.redaaa";
		share1.putExtra(Intent.EXTRA_TEXT, shareBody);

		// The Uri is built from the path rather than from the stream, so the receiving app reads
		// whatever file is at that location when it opens it.
		Uri uri = Uri.fromFile(new File(path));
		share1.putExtra(Intent.EXTRA_STREAM, uri);

		startActivity(Intent.createChooser(share1, "Share"));
	}

}
