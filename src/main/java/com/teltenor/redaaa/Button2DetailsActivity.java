/*
 * Shows one step of an illustrated, four-group instruction sequence in Arabic. onCreate reads the
 * stored positionNumber string and decodes it into a group (positionNo) and a 1-based step
 * (count), then fills the header, the step text and the step image. prevEvent and nextEvent move
 * count through the current group's title array and pick the matching drawable by name. They wrap
 * around at both ends by parking count on 0 or on the array length plus one. positionNo and count
 * are the only state these three methods share, and if the preference matched no known code
 * positionNo stays 0 and both handlers do nothing. clickButton separately saves a screenshot of
 * the window as a PNG and offers it through a share chooser.
 */
package com.teltenor.redaaa;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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
import java.io.OutputStream;

/**
 * LoadPreferences is not defined here and resolves through SuperActivity, so the decoding in
 * onCreate depends on what that method returns for the key.
 */
public class Button2DetailsActivity extends SuperActivity {

	/**
	 * Selected group, 1 to 4. It indexes positionHeader as positionNo - 1 and chooses which title
	 * array and which mX_subY images the handlers use. It stays 0 when the preference held no
	 * known code, and then prevEvent and nextEvent match no branch and change nothing.
	 */
	public int positionNo;
	/**
	 * 1-based step within the current group, so the text shown is titles[count - 1]. Besides
	 * 1..length it takes two parked values that still mean the step on screen: 0 after Next
	 * reaches the last step, and length + 1 after Previous reaches step 1. Each handler turns a
	 * parked value back into a real index before moving. For group 1, which has 7 steps, the
	 * parked values are 0 and 8.
	 */
	public int count = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before every findViewById below, because those lookups search this layout and
		// would return null without it.
		setContentView(R.layout.activity_button2_details);


		// tx is the step text, txNote the group header and tx1 the screen title. prevEvent and
		// nextEvent later update the same view as tx, through a local they call txNote.
		TextView tx = (TextView) findViewById(R.id.button22Title22);
		TextView txNote = (TextView) findViewById(R.id.detailsNote);
		TextView tx1 = (TextView) findViewById(R.id.headerTitle);

		// One asset font is loaded once and applied to all three text views.
		Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/GE SS Unique Light.ttf");
		tx.setTypeface(custom_font);
		tx1.setTypeface(custom_font);
		txNote.setTypeface(custom_font);

		tx1.setText(getResources().getString(R.string.button2));
		Button button = (Button) findViewById(R.id.appIcon);
		// The icon and the back button both just call onBackPressed, so they close this screen the
		// same way.
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		Button buttonBack = (Button) findViewById(R.id.back);
		buttonBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		/*
		 * titles
		 */

		 final String[] positionHeader = {
								getResources().getString(R.string.button2Title1),
								getResources().getString(R.string.button2Title2),
								getResources().getString(R.string.button2Title3),
								getResources().getString(R.string.button2Title4)
						};
		 
		 // Step texts for the four groups, with 7, 5, 4 and 5 entries, all ending with the same
		 // sentence. prevEvent and nextEvent build their own copies of these arrays, and their
		 // parked count values are tied to these lengths. An edit to one copy therefore has to be
		 // made to all three, and to the matching image branches, or the text shown will depend on
		 // how the step was reached.
		 final String[] position1Title = {
								"دعمي طفلك على وسادة على جانبك.",
								"احرصي على تدعيم ثديك بوضع اربعة أصابع أسفلة  ووضع الإبهام فوقه لتشكيل حرف C",
								"تأكدى من وضع أصابعك خلف الهالة ، المنطقة الداكنة حول الحلمة.",
								"قومي بحمل الطفل أسفل ذراعك،ضعي راحة يدك على الجزء العلوي من ظهر طفلك. بين عظمي الكتفين تحكمي في رفع رأس طفلك لأعلى إلى ثديك .",
								"إرفعى طفلك لأعلى ثديك.",
								"حفزي شفتى طفلك بحلمة ثديك وانتظري حتى يفتح فمه بشكل واسع.",
								"يجب ان تكون الام مرتاحة مستنده الظهر مرتخية الأكتاف غير منحنية للأمام للإرضاع "
						};
		 final String[] position2Title = {
								"ضعى طفلك على وسادة عبر حجرك بحيث يكون مواجهاً لمستوى الثدي .",
								"احرصي على تدعيم ثديك باليد على ذلك الجانب مع وضع أصابعك وإبهامك بالأسفل على شكل حرف u.",
								"ضعي ساقي طفلك أسفل الذراع المقابل للثدى الذي سيرضع منه.",
								"دعمي رأس طفلك وظهره بذراعك ويدك التي تكون أسفل ساقي طفلك .",
								"يجب ان تكون الام مرتاحة مستنده الظهر مرتخية الأكتاف غير منحنية للأمام للإرضاع "
						};
		 final String[] position3Title = {
								"ضعي طفلك على جانبه مع جعل بطنه تواجهك، بإستخدام وسائد بحيث يكون وجهه مقابل  الثدي. ",
								"ضعي رأس طفلك على ساعدك.",
								"دعمي ظهر طفلك وأمسكى جزءه السفلي بيدك بحيث يكون مستقيم وكامل الجسم مدعوم .",
								"يجب ان تكون الام مرتاحة مستنده الظهر مرتخية الأكتاف غير منحنية للأمام للإرضاع "
						};
		 final String[] position4Title = {
								"اتخذي وضعاً مريحاً من خلال الاستلقاء على نفس جانب الثدى الذى ستُرضعين منه.",
								"استخدمي وسائد للتدعيم .",
								"ضعي طفلك على جانبه مع جعله مواجهاً لثديك.",
								"امسكي طفلك مع جعل قاعدة رأسه منحني ذراعك.",
								"يجب ان تكون الام مرتاحة مستنده الظهر مرتخية الأكتاف غير منحنية للأمام للإرضاع "
						};
		 
		final ImageView stepImage = (ImageView) findViewById(R.id.redDetailsNote);
		// Final and assigned at most once, by whichever branch matches. When none matches it stays
		// unassigned, which compiles because it is never read afterwards.
		final Drawable drawable;

		// The preference is a step code. A single digit 1 to 7 selects group 1; a two-digit code
		// uses the tens digit 1, 2 or 3 for groups 2, 3 or 4 and the ones digit for the step.
		// Example: "23" gives positionNo 3 and count 3, so the header is positionHeader[2], the
		// text position3Title[2] and the image m3_sub1. Any other string, such as "8" or "16",
		// matches no branch and leaves the views with their layout defaults.
		String pos = LoadPreferences("positionNumber", this);
		// Prints only whether the code is "1", as true or false, to standard output; it has no
		// effect on the screen.
		System.out.println(pos.equalsIgnoreCase("1"));
		if (pos.equalsIgnoreCase("1")) {
			positionNo = 1;
			count = 1;
			// Images are looked up by name at run time through getIdentifier. A name with no
			// drawable yields 0, and getDrawable then throws Resources.NotFoundException, so every
			// name in this file must be an existing drawable resource.
			drawable = getResources().getDrawable(
					getResources().getIdentifier("m1_sub1", "drawable",
							getPackageName()));
			stepImage.setImageDrawable(drawable);
			// Every branch sets the header from positionNo - 1 and the text from count - 1, so
			// both fields are 1-based here, as the handlers expect.
			txNote.setText(positionHeader[positionNo - 1]);
			tx.setText(position1Title[count - 1]);
		} else if (pos.equalsIgnoreCase("2")) {
			positionNo = 1;
			count = 2;
			drawable = getResources().getDrawable(
					getResources().getIdentifier("m1_sub2", "drawable",
							getPackageName()));
			stepImage.setImageDrawable(drawable);
			txNote.setText(positionHeader[positionNo - 1]);
			tx.setText(position1Title[count - 1]);
		} else if (pos.equalsIgnoreCase("3")) {
			positionNo = 1;
			count = 3;
			drawable = getResources().getDrawable(
					getResources().getIdentifier("m1_sub3", "drawable",
							getPackageName()));
			stepImage.setImageDrawable(drawable);
			txNote.setText(positionHeader[positionNo - 1]);
			tx.setText(position1Title[count - 1]);
		} else if (pos.equalsIgnoreCase("4")) {
			positionNo = 1;
			count = 4;
			drawable = getResources().getDrawable(
					getResources().getIdentifier("m1_sub4", "drawable",
							getPackageName()));
			stepImage.setImageDrawable(drawable);
			txNote.setText(positionHeader[positionNo - 1]);
			tx.setText(position1Title[count - 1]);
		} else if (pos.equalsIgnoreCase("5")) {
			positionNo = 1;
			count = 5;
			// Step 5 of group 1 shows m1_sub1, the same image prevEvent and nextEvent pick for
			// count 5.
			drawable = getResources().getDrawable(
					getResources().getIdentifier("m1_sub1", "drawable",
							getPackageName()));
			stepImage.setImageDrawable(drawable);
			txNote.setText(positionHeader[positionNo - 1]);
			tx.setText(position1Title[count - 1]);
		} else if (pos.equalsIgnoreCase("6")) {
			positionNo = 1;
			count = 6;
			drawable = getResources().getDrawable(
					getResources().getIdentifier("m1_sub6", "drawable",
							getPackageName()));
			stepImage.setImageDrawable(drawable);
			txNote.setText(positionHeader[positionNo - 1]);
			tx.setText(position1Title[count - 1]);
		} else if (pos.equalsIgnoreCase("7")) {
			positionNo = 1;
			count = 7;
			drawable = getResources().getDrawable(
					getResources().getIdentifier("m1_sub7", "drawable",
							getPackageName()));
			stepImage.setImageDrawable(drawable);
			txNote.setText(positionHeader[positionNo - 1]);
			tx.setText(position1Title[count - 1]);
		} else if (pos.equalsIgnoreCase("11")) {
			positionNo = 2;
			count = 1;
			drawable = getResources().getDrawable(
					getResources().getIdentifier("m2_sub1", "drawable",
							getPackageName()));
			stepImage.setImageDrawable(drawable);
			txNote.setText(positionHeader[positionNo - 1]);
			tx.setText(position2Title[count - 1]);
		} else if (pos.equalsIgnoreCase("12")) {
			positionNo = 2;
			count = 2;
			drawable = getResources().getDrawable(
					getResources().getIdentifier("m2_sub2", "drawable",
							getPackageName()));
			stepImage.setImageDrawable(drawable);
			txNote.setText(positionHeader[positionNo - 1]);
			tx.setText(position2Title[count - 1]);
		} else if (pos.equalsIgnoreCase("13")) {
			positionNo = 2;
			count = 3;
			drawable = getResources().getDrawable(
					getResources().getIdentifier("m2_sub3", "drawable",
							getPackageName()));
			stepImage.setImageDrawable(drawable);
			txNote.setText(positionHeader[positionNo - 1]);
			tx.setText(position2Title[count - 1]);
		} else if (pos.equalsIgnoreCase("14")) {
			positionNo = 2;
			count = 4;
			// Step 4 of group 2 shows m2_sub3, as the handlers do for that step.
			drawable = getResources().getDrawable(
					getResources().getIdentifier("m2_sub3", "drawable",
							getPackageName()));
			stepImage.setImageDrawable(drawable);
			txNote.setText(positionHeader[positionNo - 1]);
			tx.setText(position2Title[count - 1]);
		} else if (pos.equalsIgnoreCase("15")) {
			positionNo = 2;
			count = 5;
			drawable = getResources().getDrawable(
					getResources().getIdentifier("m2_sub5", "drawable",
							getPackageName()));
			stepImage.setImageDrawable(drawable);
			txNote.setText(positionHeader[positionNo - 1]);
			tx.setText(position2Title[count - 1]);
		} else if (pos.equalsIgnoreCase("21")) {
			positionNo = 3;
			count = 1;
			drawable = getResources().getDrawable(
					getResources().getIdentifier("m3_sub1", "drawable",
							getPackageName()));
			stepImage.setImageDrawable(drawable);
			txNote.setText(positionHeader[positionNo - 1]);
			tx.setText(position3Title[count - 1]);
		} else if (pos.equalsIgnoreCase("22")) {
			positionNo = 3;
			count = 2;
			drawable = getResources().getDrawable(
					getResources().getIdentifier("m3_sub2", "drawable",
							getPackageName()));
			stepImage.setImageDrawable(drawable);
			txNote.setText(positionHeader[positionNo - 1]);
			tx.setText(position3Title[count - 1]);
		} else if (pos.equalsIgnoreCase("23")) {
			positionNo = 3;
			count = 3;
			// Step 3 of group 3 shows m3_sub1, matching the handlers.
			drawable = getResources().getDrawable(
					getResources().getIdentifier("m3_sub1", "drawable",
							getPackageName()));
			stepImage.setImageDrawable(drawable);
			txNote.setText(positionHeader[positionNo - 1]);
			tx.setText(position3Title[count - 1]);
		} else if (pos.equalsIgnoreCase("24")) {
			positionNo = 3;
			count = 4;
			drawable = getResources().getDrawable(
					getResources().getIdentifier("m3_sub4", "drawable",
							getPackageName()));
			stepImage.setImageDrawable(drawable);
			txNote.setText(positionHeader[positionNo - 1]);
			tx.setText(position3Title[count - 1]);
		} else if (pos.equalsIgnoreCase("31")) {
			positionNo = 4;
			count = 1;
			drawable = getResources().getDrawable(
					getResources().getIdentifier("m4_sub1", "drawable",
							getPackageName()));
			stepImage.setImageDrawable(drawable);
			txNote.setText(positionHeader[positionNo - 1]);
			tx.setText(position4Title[count - 1]);
		} else if (pos.equalsIgnoreCase("32")) {
			positionNo = 4;
			count = 2;
			drawable = getResources().getDrawable(
					getResources().getIdentifier("m4_sub2", "drawable",
							getPackageName()));
			stepImage.setImageDrawable(drawable);
			txNote.setText(positionHeader[positionNo - 1]);
			tx.setText(position4Title[count - 1]);
		} else if (pos.equalsIgnoreCase("33")) {
			positionNo = 4;
			count = 3;
			drawable = getResources().getDrawable(
					getResources().getIdentifier("m4_sub3", "drawable",
							getPackageName()));
			stepImage.setImageDrawable(drawable);
			txNote.setText(positionHeader[positionNo - 1]);
			tx.setText(position4Title[count - 1]);
		} else if (pos.equalsIgnoreCase("34")) {
			positionNo = 4;
			count = 4;
			drawable = getResources().getDrawable(
					getResources().getIdentifier("m4_sub4", "drawable",
							getPackageName()));
			stepImage.setImageDrawable(drawable);
			txNote.setText(positionHeader[positionNo - 1]);
			tx.setText(position4Title[count - 1]);
		} else if (pos.equalsIgnoreCase("35")) {
			positionNo = 4;
			count = 5;
			// Step 5 of group 4 shows m4_sub1, matching the handlers.
			drawable = getResources().getDrawable(
					getResources().getIdentifier("m4_sub1", "drawable",
							getPackageName()));
			stepImage.setImageDrawable(drawable);
			txNote.setText(positionHeader[positionNo - 1]);
			tx.setText(position4Title[count - 1]);
		}

	}

	/**
	 * Moves one step back in the current group, updating the step text and image. For each group
	 * it unparks 0 to the last index, steps down, and if that lands on 1 it shows step 1 and parks
	 * count at length + 1, so the next press wraps to the last step. Trace for group 1: count 3
	 * becomes 2 and shows step 2 with m1_sub2; count 2 becomes 1, shows step 1 and sets 8; another
	 * press turns 8 into 7 and shows step 7.
	 */
	public void prevEvent(View view) {
		// Same texts as onCreate uses, rebuilt on every press.
		final String[] position1Title = {
				"دعمي طفلك على وسادة على جانبك.",
				"احرصي على تدعيم ثديك بوضع اربعة أصابع أسفلة  ووضع الإبهام فوقه لتشكيل حرف C",
				"تأكدى من وضع أصابعك خلف الهالة ، المنطقة الداكنة حول الحلمة.",
				"قومي بحمل الطفل أسفل ذراعك،ضعي راحة يدك على الجزء العلوي من ظهر طفلك. بين عظمي الكتفين تحكمي في رفع رأس طفلك لأعلى إلى ثديك .",
				"إرفعى طفلك لأعلى ثديك.",
				"حفزي شفتى طفلك بحلمة ثديك وانتظري حتى يفتح فمه بشكل واسع.",
				"يجب ان تكون الام مرتاحة مستنده الظهر مرتخية الأكتاف غير منحنية للأمام للإرضاع " };
		final String[] position2Title = {
				"ضعى طفلك على وسادة عبر حجرك بحيث يكون مواجهاً لمستوى الثدي .",
				"احرصي على تدعيم ثديك باليد على ذلك الجانب مع وضع أصابعك وإبهامك بالأسفل على شكل حرف u.",
				"ضعي ساقي طفلك أسفل الذراع المقابل للثدى الذي سيرضع منه.",
				"دعمي رأس طفلك وظهره بذراعك ويدك التي تكون أسفل ساقي طفلك .",
				"يجب ان تكون الام مرتاحة مستنده الظهر مرتخية الأكتاف غير منحنية للأمام للإرضاع " };
		final String[] position3Title = {
				"ضعي طفلك على جانبه مع جعل بطنه تواجهك، بإستخدام وسائد بحيث يكون وجهه مقابل  الثدي. ",
				"ضعي رأس طفلك على ساعدك.",
				"دعمي ظهر طفلك وأمسكى جزءه السفلي بيدك بحيث يكون مستقيم وكامل الجسم مدعوم .",
				"يجب ان تكون الام مرتاحة مستنده الظهر مرتخية الأكتاف غير منحنية للأمام للإرضاع " };
		final String[] position4Title = {
				"اتخذي وضعاً مريحاً من خلال الاستلقاء على نفس جانب الثدى الذى ستُرضعين منه.",
				"استخدمي وسائد للتدعيم .",
				"ضعي طفلك على جانبه مع جعله مواجهاً لثديك.",
				"امسكي طفلك مع جعل قاعدة رأسه منحني ذراعك.",
				"يجب ان تكون الام مرتاحة مستنده الظهر مرتخية الأكتاف غير منحنية للأمام للإرضاع " };

		final ImageView stepImage = (ImageView) findViewById(R.id.redDetailsNote);
		Drawable drawable;
		// This is R.id.button22Title22, the view onCreate calls tx, so only the step text changes
		// here. The group header in detailsNote keeps what onCreate set.
		final TextView txNote = (TextView) findViewById(R.id.button22Title22);

		// The four group tests are separate ifs, but none of them changes positionNo, so at most
		// one runs per press.
		if (positionNo == 1) {
			// 0 marks the last step after a forward wrap
			if (count == 0) {
				// Example: from the parked 0 this gives 7, the decrement below makes it 6, and
				// step 6 is shown.
				count = position1Title.length;
			}
			// count is 1 without a park when step 1 was reached by onCreate or by nextEvent
			// wrapping from the parked last step. The else branch then only re-shows step 1 and
			// parks count, so the wrap to the last step takes a second press.
			if (count != 1) {
				count--;
				txNote.setText(position1Title[count - 1]);
				drawable = null;
				// Setting count to 8 inside this test does not disturb the tests below, which look
				// only for 2 to 7, so the m1_sub1 image chosen here is kept.
				if (count == 1) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m1_sub1", "drawable",
									getPackageName()));
					// 8 is the length plus one. nextEvent turns it back into 1 and then 2, and
					// this method turns it into 7.
					count = 8;
				}
				if (count == 2) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m1_sub2", "drawable",
									getPackageName()));
				}
				if (count == 3) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m1_sub3", "drawable",
									getPackageName()));
				}
				if (count == 4) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m1_sub4", "drawable",
									getPackageName()));
				}
				// count 5 uses m1_sub1, the same image onCreate shows for code "5".
				if (count == 5) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m1_sub1", "drawable",
									getPackageName()));
				}
				if (count == 6) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m1_sub6", "drawable",
									getPackageName()));
				}
				if (count == 7) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m1_sub7", "drawable",
									getPackageName()));
				}
				stepImage.setImageDrawable(drawable);
			} else {
				txNote.setText(position1Title[count - 1]);
				drawable = getResources().getDrawable(
						getResources().getIdentifier("m1_sub1", "drawable",
								getPackageName()));
				count = 8;
				stepImage.setImageDrawable(drawable);
			}
		}

		// Group 2 has five steps, so its parked values are 0 and 6.
		if (positionNo == 2) {
			if (count == 0) {
				// Example: 0 becomes 5, the decrement makes it 4, and step 4 is shown with
				// m2_sub3.
				count = position2Title.length;
			}
			if (count != 1) {
				count--;
				txNote.setText(position2Title[count - 1]);
				drawable = null;
				if (count == 1) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m2_sub1", "drawable",
									getPackageName()));
					// 6 is the length plus one; it is set only after the text for step 1 has been
					// shown.
					count = 6;
				}
				if (count == 2) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m2_sub2", "drawable",
									getPackageName()));
				}
				if (count == 3) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m2_sub3", "drawable",
									getPackageName()));
				}
				// Steps 3 and 4 of group 2 share the m2_sub3 image.
				if (count == 4) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m2_sub3", "drawable",
									getPackageName()));
				}
				if (count == 5) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m2_sub5", "drawable",
									getPackageName()));
				}
				stepImage.setImageDrawable(drawable);
			} else {
				txNote.setText(position2Title[count - 1]);
				drawable = getResources().getDrawable(
						getResources().getIdentifier("m2_sub1", "drawable",
								getPackageName()));
				count = 6;
				stepImage.setImageDrawable(drawable);
			}
		}

		// Group 3 has four steps, so its parked values are 0 and 5.
		if (positionNo == 3) {
			if (count == 0) {
				count = position3Title.length;
			}
			if (count != 1) {
				count--;
				txNote.setText(position3Title[count - 1]);
				drawable = null;
				if (count == 1) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m3_sub1", "drawable",
									getPackageName()));
					count = 5;
				}
				if (count == 2) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m3_sub2", "drawable",
									getPackageName()));
				}
				// Step 3 of group 3 shows m3_sub1, the same image as step 1.
				if (count == 3) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m3_sub1", "drawable",
									getPackageName()));
				}
				if (count == 4) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m3_sub4", "drawable",
									getPackageName()));
				}

				stepImage.setImageDrawable(drawable);
			} else {
				txNote.setText(position3Title[count - 1]);
				drawable = getResources().getDrawable(
						getResources().getIdentifier("m3_sub1", "drawable",
								getPackageName()));
				count = 5;
				stepImage.setImageDrawable(drawable);
			}
		}

		// Group 4 has five steps, so its parked values are 0 and 6.
		if (positionNo == 4) {
			if (count == 0) {
				count = position4Title.length;
			}
			if (count != 1) {
				count--;
				txNote.setText(position4Title[count - 1]);
				drawable = null;
				if (count == 1) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m4_sub1", "drawable",
									getPackageName()));
					count = 6;
				}
				if (count == 2) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m4_sub2", "drawable",
									getPackageName()));
				}
				if (count == 3) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m4_sub3", "drawable",
									getPackageName()));
				}
				if (count == 4) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m4_sub4", "drawable",
									getPackageName()));
				}
				// Step 5 of group 4 shows m4_sub1, the same image as step 1.
				if (count == 5) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m4_sub1", "drawable",
									getPackageName()));
				}

				stepImage.setImageDrawable(drawable);
			} else {
				txNote.setText(position4Title[count - 1]);
				drawable = getResources().getDrawable(
						getResources().getIdentifier("m4_sub1", "drawable",
								getPackageName()));
				count = 6;
				stepImage.setImageDrawable(drawable);
			}

		}

	}

	/**
	 * Mirror of prevEvent: it unparks length + 1 to 1, steps up, and when that reaches the last
	 * step it parks count at 0, so the next press goes to step 1. Trace for group 2: count 4
	 * becomes 5, shows step 5 with m2_sub5 and sets 0. The next press turns 0 into 1 and shows
	 * step 1 with m2_sub1. From the park 6, a press turns 6 into 1 and then 2, showing step 2.
	 */
	public void nextEvent(View view) {

		final String[] position1Title = {
				"دعمي طفلك على وسادة على جانبك.",
				"احرصي على تدعيم ثديك بوضع اربعة أصابع أسفلة  ووضع الإبهام فوقه لتشكيل حرف C",
				"تأكدى من وضع أصابعك خلف الهالة ، المنطقة الداكنة حول الحلمة.",
				"قومي بحمل الطفل أسفل ذراعك،ضعي راحة يدك على الجزء العلوي من ظهر طفلك. بين عظمي الكتفين تحكمي في رفع رأس طفلك لأعلى إلى ثديك .",
				"إرفعى طفلك لأعلى ثديك.",
				"حفزي شفتى طفلك بحلمة ثديك وانتظري حتى يفتح فمه بشكل واسع.",
				"يجب ان تكون الام مرتاحة مستنده الظهر مرتخية الأكتاف غير منحنية للأمام للإرضاع " };
		final String[] position2Title = {
				"ضعى طفلك على وسادة عبر حجرك بحيث يكون مواجهاً لمستوى الثدي .",
				"احرصي على تدعيم ثديك باليد على ذلك الجانب مع وضع أصابعك وإبهامك بالأسفل على شكل حرف u.",
				"ضعي ساقي طفلك أسفل الذراع المقابل للثدى الذي سيرضع منه.",
				"دعمي رأس طفلك وظهره بذراعك ويدك التي تكون أسفل ساقي طفلك .",
				"يجب ان تكون الام مرتاحة مستنده الظهر مرتخية الأكتاف غير منحنية للأمام للإرضاع " };
		final String[] position3Title = {
				"ضعي طفلك على جانبه مع جعل بطنه تواجهك، بإستخدام وسائد بحيث يكون وجهه مقابل  الثدي. ",
				"ضعي رأس طفلك على ساعدك.",
				"دعمي ظهر طفلك وأمسكى جزءه السفلي بيدك بحيث يكون مستقيم وكامل الجسم مدعوم .",
				"يجب ان تكون الام مرتاحة مستنده الظهر مرتخية الأكتاف غير منحنية للأمام للإرضاع " };
		final String[] position4Title = {
				"اتخذي وضعاً مريحاً من خلال الاستلقاء على نفس جانب الثدى الذى ستُرضعين منه.",
				"استخدمي وسائد للتدعيم .",
				"ضعي طفلك على جانبه مع جعله مواجهاً لثديك.",
				"امسكي طفلك مع جعل قاعدة رأسه منحني ذراعك.",
				"يجب ان تكون الام مرتاحة مستنده الظهر مرتخية الأكتاف غير منحنية للأمام للإرضاع " };

		final ImageView stepImage = (ImageView) findViewById(R.id.redDetailsNote);
		Drawable drawable;
		final TextView txNote = (TextView) findViewById(R.id.button22Title22);

		if (positionNo == 1) {
			// A count past the end marks the first step after a backward wrap
			if (count > position1Title.length) {
				// Because of the increment below, Next from the parked step 1 shows step 2, not
				// step 1 again.
				count = 1;
			}
			// count equals the length without a park when the last step was reached by onCreate,
			// such as code "7", or by prevEvent wrapping from step 1. The else branch then
			// re-shows the last step and parks 0, so reaching step 1 takes a second press.
			if (count < position1Title.length) {
				count++;
				txNote.setText(position1Title[count - 1]);
				drawable = null;
				// count is 1 here only when it was 0 before the increment, which happens after
				// leaving the parked last step.
				if (count == 1) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m1_sub1", "drawable",
									getPackageName()));
				}
				if (count == 2) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m1_sub2", "drawable",
									getPackageName()));
				}
				if (count == 3) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m1_sub3", "drawable",
									getPackageName()));
				}
				if (count == 4) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m1_sub4", "drawable",
									getPackageName()));
				}
				if (count == 5) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m1_sub1", "drawable",
									getPackageName()));
				}
				if (count == 6) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m1_sub6", "drawable",
									getPackageName()));
				}
				if (count == 7) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m1_sub7", "drawable",
									getPackageName()));
					// The park comes after the image is chosen, and count == 7 is the last test,
					// so no later branch sees the 0.
					count = 0;
				}
				stepImage.setImageDrawable(drawable);
			} else {
				txNote.setText(position1Title[count - 1]);
				drawable = getResources().getDrawable(
						getResources().getIdentifier("m1_sub7", "drawable",
								getPackageName()));
				count = 0;
				stepImage.setImageDrawable(drawable);
			}
		}

		// Group 2 uses the parked values 6 and 0.
		if (positionNo == 2) {
			if (count > position2Title.length) {
				count = 1;
			}
			if (count < position2Title.length) {
				count++;
				txNote.setText(position2Title[count - 1]);
				drawable = null;
				if (count == 1) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m2_sub1", "drawable",
									getPackageName()));
				}
				if (count == 2) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m2_sub2", "drawable",
									getPackageName()));
				}
				if (count == 3) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m2_sub3", "drawable",
									getPackageName()));
				}
				if (count == 4) {
					// Step 4 reuses m2_sub3, matching prevEvent and onCreate.
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m2_sub3", "drawable",
									getPackageName()));
				}
				if (count == 5) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m2_sub5", "drawable",
									getPackageName()));
					// Parking at 0 comes last, after the m2_sub5 image is chosen.
					count = 0;

				}
				stepImage.setImageDrawable(drawable);
			} else {
				txNote.setText(position2Title[count - 1]);
				drawable = getResources().getDrawable(
						getResources().getIdentifier("m2_sub5", "drawable",
								getPackageName()));
				count = 0;
				stepImage.setImageDrawable(drawable);
			}
		}

		// Group 3 uses the parked values 5 and 0.
		if (positionNo == 3) {
			if (count > position3Title.length) {
				count = 1;
			}
			if (count < position3Title.length) {
				count++;
				txNote.setText(position3Title[count - 1]);
				drawable = null;
				if (count == 1) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m3_sub1", "drawable",
									getPackageName()));
				}
				if (count == 2) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m3_sub2", "drawable",
									getPackageName()));
				}
				// Step 3 shows m3_sub1, matching prevEvent and onCreate.
				if (count == 3) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m3_sub1", "drawable",
									getPackageName()));
				}
				if (count == 4) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m3_sub4", "drawable",
									getPackageName()));
					// After this the next press gives 1, showing step 1 with m3_sub1.
					count = 0;
				}
				stepImage.setImageDrawable(drawable);
			} else {
				txNote.setText(position3Title[count - 1]);
				drawable = getResources().getDrawable(
						getResources().getIdentifier("m3_sub4", "drawable",
								getPackageName()));
				count = 0;
				stepImage.setImageDrawable(drawable);
			}
		}

		// Group 4 uses the parked values 6 and 0.
		if (positionNo == 4) {
			if (count > position4Title.length) {
				count = 1;
			}
			if (count < position4Title.length) {
				count++;
				txNote.setText(position4Title[count - 1]);
				drawable = null;
				if (count == 1) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m4_sub1", "drawable",
									getPackageName()));
				}
				if (count == 2) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m4_sub2", "drawable",
									getPackageName()));
				}
				if (count == 3) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m4_sub3", "drawable",
									getPackageName()));
				}
				if (count == 4) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m4_sub4", "drawable",
									getPackageName()));
				}
				// Step 5 shows m4_sub1, so the last step and the first step display the same
				// image.
				if (count == 5) {
					drawable = getResources().getDrawable(
							getResources().getIdentifier("m4_sub1", "drawable",
									getPackageName()));
					count = 0;
				}

				stepImage.setImageDrawable(drawable);
			} else {
				txNote.setText(position4Title[count - 1]);
				drawable = getResources().getDrawable(
						getResources().getIdentifier("m4_sub1", "drawable",
								getPackageName()));
				count = 0;
				stepImage.setImageDrawable(drawable);
			}

		}
	}

	
	
	
	/*
	 * 
	 * share button
	 */
	public void clickButton(View v)
    {
        // The screenshot is always written to img.png directly under the external storage
        // directory, replacing the file from any earlier share.
        String mPath = Environment.getExternalStorageDirectory().toString() + "/" + "img.png";
        //create bitmap screen capture
        View v1 = getWindow().getDecorView().getRootView();
        // Enabling the cache first makes getDrawingCache build a capture of the whole window, and
        // the bitmap is copied from it before caching is switched off again.
        v1.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
        v1.setDrawingCacheEnabled(false);

        OutputStream fout = null;
        File imageFile = new File(mPath);

        try {
            fout = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fout);
            fout.flush();
            fout.close();

        } catch (FileNotFoundException e) {
            // Write failures are only printed. The share below still runs and points at whatever
            // file exists at mPath, if any.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The intent carries the image type, a subject, the store page link as text and the saved
        // file as the stream.
        Intent shareIntent = new Intent(Intent.ACTION_SEND); 
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "تحميل تطبيق دليلك لتغذية الرضع");

        String shareMessage = "https://play.google.com/store/apps/details?id=com.teltenor.redaaa";
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        // This Uri is a file: URI for the same path written above.
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(mPath)));
        // The chooser lets the user pick the receiving app, under the title "Share".
        startActivity(Intent.createChooser(shareIntent, "Share")); 
        
    }


}
