/*
 * Shows a month-by-month infant feeding guide on one screen: a month field, a food category, an
 * example text and a picture, all taken from per-month Food arrays. The field focus holds the
 * month whose array is on screen, and each monthN counter holds which entry of that array is
 * shown. The typed month (doneEditing), the month arrows (nextMonth, prevMonth) and the food
 * arrows (nextFood, prevFood) all read and write these same fields and then redraw the same four
 * views. Months 1 to 5 share food1, and a typed 2 to 5 is rewritten to 1. Arrows are shown or
 * hidden by setting alpha to 255 or 0, and the share button saves a screenshot as a PNG and offers
 * it through a send chooser.
 */
package com.teltenor.redaaa;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The public methods below that take a single View have the signature Android requires for
 * android:onClick handlers named in a layout, and nothing in this class calls them directly.
 */
public class Button5Activity extends Activity {

	/**
	 * Index into food12 of the entry now shown; the counters below do the same for their arrays. A
	 * month's counter is set back to 0 whenever that month is entered, so browsing always restarts
	 * at the first entry.
	 */
	Integer month12 = 0;
	Integer month11 = 0;
	Integer month10 = 0;
	Integer month9 = 0;
	Integer month8 = 0;
	Integer month7 = 0;
	Integer month6 = 0;
	Integer month5 = 0;
	Integer month4 = 0;
	Integer month3 = 0;
	Integer month2 = 0;
	Integer month1 = 0;
	/**
	 * Month whose array is on screen; it starts at 12 to match the screen that onCreate draws, and
	 * every arrow handler switches on it.
	 */
	Integer focus  = 12;

	/**
	 * The constructor takes (category, image name, example), so the middle string is a drawable
	 * resource name looked up with getIdentifier at display time; a name with no matching drawable
	 * gives id 0 and getDrawable then throws. food1, food6 and food12 hold one entry each, so
	 * their food arrows have nothing to step to.
	 */
	Food [] food1 = new Food[] {new Food("حليب الأم", "food1_image01", "حليب الأم\nهو الغذاء المثالي "),};
	Food [] food6 = new Food[] {new Food("حليب الأم", "food1_image02", "حليب الأم\nهو الغذاء المثالي "),};
	/**
	 * food7 to food11 hold two entries each that share category and example text and differ only
	 * in the image, so the food arrows change just the picture for these months.
	 */
	Food [] food7 = new Food[] {new Food("طعام سائل شبه صلب", "food02_image", "ارز او خضار نشوية\n١-٢ مرات يوميا "),new Food("طعام سائل شبه صلب", "food03_image", "ارز او خضار نشوية\n١-٢ مرات يوميا "),};
	Food [] food8 = new Food[] {new Food("طعام ناعم مهروس", "food04_image", "تضاف خضار أو فواكه\n٢-٣ مرات يوميا"),new Food("طعام ناعم مهروس", "food05_image", "تضاف خضار أو فواكه\n٢-٣ مرات يوميا"),};
	Food [] food9 = new Food[] {new Food("طعام مبشور و قطع صغيرة", "food06_image", " تضاف اللحوم\n٣-٤ مرات يوميا"),new Food("طعام مبشور و قطع صغيرة", "food07_image", " تضاف اللحوم\n٣-٤ مرات يوميا"),};
	Food [] food10 = new Food[] {new Food("قطع صغيرة و طويله", "food08_image", "يضاف القمح و منتجات الألبان\n٣-٤ مرات يوميا"),new Food("قطع صغيرة و طويله", "food09_image", "يضاف القمح و منتجات الألبان\n٣-٤ مرات يوميا"),};
	Food [] food11 = new Food[] {new Food("قطع متوسطة و طويلة", "food010_image", "جميع الاغذيه ماعدا صفار\nالبيض و العسل  والمكسرات"),new Food("قطع متوسطة و طويلة", "food011_image", "جميع الاغذيه ماعدا صفار\nالبيض و العسل  والمكسرات"),};
	Food [] food12 = new Food[] {new Food("جميع الأطعمة", "food012_image", "أغذية الاسرة ")};


	/**
	 * Draws the month-12 state: fonts applied, food12[0] shown, both food arrows hidden because
	 * food12 has one entry, and the previous-month arrow shown while the next-month arrow is
	 * hidden because 12 is the last month. It then wires the keyboard Done action and the back
	 * button.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_button5);

		// All three font assets must exist under assets/fonts. The Light face goes to the header
		// and food texts, Two Bold to the month field, and Unique Bold to the age and blue title.
		Typeface custom_font = Typeface.createFromAsset(this.getAssets(), "fonts/GE SS Unique Bold.ttf");				
		Typeface custom_font1 = Typeface.createFromAsset(this.getAssets(), "fonts/GE SS Unique Light.ttf");				
		Typeface custom_font2 = Typeface.createFromAsset(this.getAssets(), "fonts/GE SS Two Bold.ttf");				

		TextView tx1 = (TextView)findViewById(R.id.month);
		tx1.setTypeface(custom_font2);
		// The month is written in Arabic-Indic digits. Integer.parseInt accepts these because
		// Character.digit recognises any Unicode decimal digit, so doneEditing can read this text
		// back as 12.
		tx1.setText("١٢");

		TextView tx11 = (TextView)findViewById(R.id.age);
		tx11.setTypeface(custom_font);

		TextView tx12 = (TextView)findViewById(R.id.blueTitle);
		tx12.setTypeface(custom_font);

		TextView tx13 = (TextView)findViewById(R.id.headerTitle);
		tx13.setTypeface(custom_font1);
		tx13.setText(this.getResources().getString(R.string.button5));

		TextView tx14 = (TextView)findViewById(R.id.foodCat);
		tx14.setText(food12[0].foodCat);
		tx14.setTypeface(custom_font1);

		TextView tx15 = (TextView)findViewById(R.id.foodExample);
		tx15.setTypeface(custom_font1);
		tx15.setText(food12[0].foodExample);

		ImageView image = (ImageView)findViewById(R.id.foodImage); 
		// Resolves the drawable by its name at runtime and sets it as the view's background rather
		// than its image content; every redraw in this class uses the same pattern.
		Drawable drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food12[0].foodImage, "drawable", this.getPackageName()));
		image.setBackgroundDrawable(drawable);

		// Keeps focus in step with the month just drawn, so the first arrow press starts from
		// month 12.
		focus = 12;


		ImageView prev = (ImageView) findViewById(R.id.prevFood);
		// Alpha 0 only makes an arrow invisible; it stays in the layout and still takes clicks.
		// This is why each handler checks its bounds before moving instead of relying on the arrow
		// being hidden.
		prev.setAlpha(0);
		ImageView next = (ImageView) findViewById(R.id.nextFood);
		next.setAlpha(0);

		ImageView prevMonth = (ImageView) findViewById(R.id.prevMonth);
		prevMonth.setAlpha(255);
		ImageView nextMonth = (ImageView) findViewById(R.id.nextMonth);
		nextMonth.setAlpha(0);

		// Same view as tx1, cast again to EditText, so R.id.month must be an EditText in the
		// layout or this cast throws.
		final EditText edittext = (EditText) findViewById (R.id.month);
		edittext.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {  
				// Only the Done action is consumed by returning true; any other action returns
				// false and gets the default handling.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					doneEditing();
					hideKeyboard(edittext);

					return true;
				}
				return false;
			}
		});



		//Back Button at <
		final Button button = (Button) findViewById(R.id.appIcon);
		// onBackPressed by default finishes this activity and returns to the previous screen.
		button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});

	}


	/**
	 * Uses the field's window token to find which window's soft keyboard to close; flag 0 means no
	 * special hide conditions.
	 */
	private void hideKeyboard (EditText et) {
		InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(et.getWindowToken(), 0);

	}

	/**
	 * Parses the typed month, picks the array for it, resets that month's index to 0 and redraws.
	 * Before the switch, every arrow except previous-food is made visible; each branch then hides
	 * the arrows that do not apply, since a freshly entered month is always at its first entry.
	 */
	private void doneEditing () {
		EditText edittext = (EditText) findViewById (R.id.month);
		TextView foodCat = (TextView) findViewById(R.id.foodCat); 
		TextView foodExample = (TextView) findViewById(R.id.foodExample); 
		ImageView image = (ImageView)findViewById(R.id.foodImage); 


		ImageView prev = (ImageView) findViewById(R.id.prevFood);
		prev.setAlpha(0);
		ImageView next = (ImageView) findViewById(R.id.nextFood);
		next.setAlpha(255);
		ImageView prevMonth = (ImageView) findViewById(R.id.prevMonth);
		prevMonth.setAlpha(255);
		ImageView nextMonth = (ImageView) findViewById(R.id.nextMonth);
		nextMonth.setAlpha(255);

		int month;
		try {
			// Both "12" and "١٢" parse to 12, while text with spaces or letters throws and falls
			// to -1 below. "13" parses to 13 and then takes the snap-back branch.
			month = Integer.parseInt(edittext.getText().toString());
		} catch (NumberFormatException e) {
			// empty or non-numeric input is treated as out of range
			month = -1;
		}
		// Anything above 12 or below 1 snaps back to month 12.
		if ((month > 12) || month < 1){
			focus = 12;
			month12 = 0;
			foodCat.setText(food12[0].foodCat);
			foodExample.setText(food12[0].foodExample);
			Drawable drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food12[0].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			// Month 12 is the last, so the next-month arrow is hidden, and its one entry has no next.
			nextMonth.setAlpha(0);
			next.setAlpha(0);
			// Writes twelve back into the field so it agrees with focus; for example, typing 0 or
			// 15 ends with the field showing twelve and food12[0] on screen.
			edittext.setText("١٢");
		} else{
			Drawable drawable;
			switch (month) {



			// Month 1 is the first month, so the previous-month arrow is hidden, and food1 has one
			// entry, so next-food is hidden too. The typed text is left as entered.
			case 1 :
				focus = 1;
				month1 = 0;
				foodCat.setText(food1[0].foodCat);
				foodExample.setText(food1[0].foodExample);
				drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food1[0].foodImage, "drawable", this.getPackageName()));
				image.setBackgroundDrawable(drawable);
				prevMonth = (ImageView) findViewById(R.id.prevMonth);
				prevMonth.setAlpha(0);
				next = (ImageView) findViewById(R.id.nextFood);
				next.setAlpha(0);
				break; 


			// Months 2 to 5 have no array of their own and are shown as month 1, with the field
			// rewritten to match; for example, typing 4 shows one in the field and food1[0] below.
			case 2 :
				((TextView)findViewById(R.id.month)).setText("١");
				focus = 1;
				month1 = 0;
				foodCat.setText(food1[0].foodCat);
				foodExample.setText(food1[0].foodExample);
				drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food1[0].foodImage, "drawable", this.getPackageName()));
				image.setBackgroundDrawable(drawable);
				next.setAlpha(0);
				prevMonth.setAlpha(0);
				break;

			case 3 :
				((TextView)findViewById(R.id.month)).setText("١");
				focus = 1;
				month1 = 0;
				foodCat.setText(food1[0].foodCat);
				foodExample.setText(food1[0].foodExample);
				drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food1[0].foodImage, "drawable", this.getPackageName()));
				image.setBackgroundDrawable(drawable);
				next.setAlpha(0);
				prevMonth.setAlpha(0);
				break;

			case 4 :
				((TextView)findViewById(R.id.month)).setText("١");
				focus = 1;
				month1 = 0;
				foodCat.setText(food1[0].foodCat);
				foodExample.setText(food1[0].foodExample);
				drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food1[0].foodImage, "drawable", this.getPackageName()));
				image.setBackgroundDrawable(drawable);
				next.setAlpha(0);
				prevMonth.setAlpha(0);
				break;


			case 5 :
				((TextView)findViewById(R.id.month)).setText("١");
				focus = 1;
				month1 = 0;
				foodCat.setText(food1[0].foodCat);
				foodExample.setText(food1[0].foodExample);
				drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food1[0].foodImage, "drawable", this.getPackageName()));
				image.setBackgroundDrawable(drawable);
				next.setAlpha(0);
				prevMonth.setAlpha(0);
				break;  

			// food6 has a single entry, so next-food is hidden. Both month arrows stay visible
			// from the setup before the switch.
			case 6 :
				focus = 6;
				month6 = 0;
				foodCat.setText(food6[0].foodCat);
				foodExample.setText(food6[0].foodExample);
				drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food6[0].foodImage, "drawable", this.getPackageName()));
				image.setBackgroundDrawable(drawable);
				next.setAlpha(0);
				break; 

			// food7 has two entries, so next-food stays visible from the setup and previous-food
			// stays hidden at index 0. The field keeps the text exactly as typed, for example
			// ASCII "7".
			case 7:
				focus = 7;
				month7 = 0;
				foodCat.setText(food7[0].foodCat);
				foodExample.setText(food7[0].foodExample);
				drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food7[0].foodImage, "drawable", this.getPackageName()));
				image.setBackgroundDrawable(drawable);
				break;

			case 8:
				focus = 8;
				month8 = 0;
				foodCat.setText(food8[0].foodCat);
				foodExample.setText(food8[0].foodExample);
				drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food8[0].foodImage, "drawable", this.getPackageName()));
				image.setBackgroundDrawable(drawable);
				break;

			case 9:
				focus = 9;
				month9 = 0;
				foodCat.setText(food9[0].foodCat);
				foodExample.setText(food9[0].foodExample);
				drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food9[0].foodImage, "drawable", this.getPackageName()));
				image.setBackgroundDrawable(drawable);
				break;


			case 10:
				focus = 10;
				month10 = 0;
				foodCat.setText(food10[0].foodCat);
				foodExample.setText(food10[0].foodExample);
				drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food10[0].foodImage, "drawable", this.getPackageName()));
				image.setBackgroundDrawable(drawable);
				break;

			case 11:
				focus = 11;
				month11 = 0;
				foodCat.setText(food11[0].foodCat);
				foodExample.setText(food11[0].foodExample);
				drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food11[0].foodImage, "drawable", this.getPackageName()));
				image.setBackgroundDrawable(drawable);
				break;


			// Same screen as the out-of-range branch, but the field keeps the typed text instead
			// of being rewritten.
			case 12:
				focus = 12;
				month12 = 0;
				foodCat.setText(food12[0].foodCat);
				foodExample.setText(food12[0].foodExample);
				drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food12[0].foodImage, "drawable", this.getPackageName()));
				image.setBackgroundDrawable(drawable);
				nextMonth.setAlpha(0);
				next.setAlpha(0);
				break;

			}

		}

	}

	/**
	 * Inner, non-static class, so each instance holds a reference to the enclosing activity. Its
	 * private fields are still read directly by the outer class's methods because Java lets a
	 * nested class and its outer class reach each other's private members.
	 */
	public class Food {
		private String foodCat;
		private String foodExample;
		private String foodImage;

		/**
		 * The argument order (cat, img, ex) differs from the field order. Swapping the last two
		 * would send example text to getIdentifier and a file name to the screen.
		 */
		public Food(String cat, String img, String ex) {
			this.foodCat = cat;
			this.foodExample = ex;
			this.foodImage = img;
		}

	}

	/**
	 * Steps the index of focus's month forward by one and redraws that entry. The check against
	 * length-1 means a press on the last entry changes nothing, which matters because hidden
	 * arrows can still be tapped. Both food arrows are made visible first, and each case then
	 * hides them as its array requires.
	 */
	@SuppressLint("NewApi")
	public void nextFood(View view)
	{
		TextView foodCat = (TextView) findViewById(R.id.foodCat); 
		TextView foodExample = (TextView) findViewById(R.id.foodExample); 
		ImageView image = (ImageView)findViewById(R.id.foodImage); 


		ImageView prev = (ImageView) findViewById(R.id.prevFood);
		prev.setAlpha(255);
		ImageView next = (ImageView) findViewById(R.id.nextFood);
		next.setAlpha(255);

		// Focus 1 to 3 steps through food1 with month1, and focus 4 to 6 steps through food6 with
		// month6; focus 7 to 12 each use their own array and counter.
		switch (focus) {

		case 1 : 
			// With food1 of length 1 the test is 0 < 0, which is false, so nothing is redrawn and
			// the index stays 0.
			if (month1 < (food1.length-1))  	{month1 ++; 	
			foodCat.setText(food1[month1].foodCat);
			foodExample.setText(food1[month1].foodExample);
			Drawable drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food1[month1].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			}
			if (month1 == food1.length-1) {next.setAlpha(0); prev.setAlpha(0);}
			if (food1.length == 1){next.setAlpha(0); prev.setAlpha(0);}
			// Runs unconditionally, so for this case both food arrows always end hidden whatever
			// the two checks above found; cases 2 to 6 end the same way.
			next.setAlpha(0); prev.setAlpha(0);
			break;

		case 2 : 
			if (month1 < (food1.length-1))  	{month1 ++; 	
			foodCat.setText(food1[month1].foodCat);
			foodExample.setText(food1[month1].foodExample);
			Drawable drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food1[month1].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			}
			if (month1 == food1.length-1) {next.setAlpha(0); prev.setAlpha(0);}
			if (food1.length == 1){next.setAlpha(0); prev.setAlpha(0);}
			next.setAlpha(0); prev.setAlpha(0);
			break;

		case 3 : 
			if (month1 < (food1.length-1))  	{month1 ++; 	
			foodCat.setText(food1[month1].foodCat);
			foodExample.setText(food1[month1].foodExample);
			Drawable drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food1[month1].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			}
			if (month1 == food1.length-1) {next.setAlpha(0); prev.setAlpha(0);}
			if (food1.length == 1){next.setAlpha(0); prev.setAlpha(0);}
			next.setAlpha(0); prev.setAlpha(0);
			break;


		case 4: 
			if (month6 < (food6.length-1))  	{month6 ++; 	
			foodCat.setText(food6[month6].foodCat);
			foodExample.setText(food6[month6].foodExample);
			Drawable drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food6[month6].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			}
			if (month6 == food6.length) {next.setAlpha(0); prev.setAlpha(0);}
			if (food6.length == 1){next.setAlpha(0); prev.setAlpha(0);}
			next.setAlpha(0); prev.setAlpha(0);
			break;

		case 5: 
			if (month6 < (food6.length-1))  	{month6 ++; 	
			foodCat.setText(food6[month6].foodCat);
			foodExample.setText(food6[month6].foodExample);
			Drawable drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food6[month6].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			}
			if (month6 == food6.length) {next.setAlpha(0); prev.setAlpha(0);}
			if (food6.length == 1){next.setAlpha(0); prev.setAlpha(0);}
			next.setAlpha(0); prev.setAlpha(0);
			break;

		case 6: 
			if (month6 < (food6.length-1))  	{month6 ++; 	
			foodCat.setText(food6[month6].foodCat);
			foodExample.setText(food6[month6].foodExample);
			Drawable drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food6[month6].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			}
			if (month6 == food6.length) {next.setAlpha(0); prev.setAlpha(0);}
			if (food6.length == 1){next.setAlpha(0); prev.setAlpha(0);}
			next.setAlpha(0); prev.setAlpha(0);
			break;


		case 7:  
			// Worked example: month7 = 0 and food7 has length 2, so 0 < 1 and month7 becomes 1,
			// showing food7[1]. Then 1 == 1 hides next-food, while previous-food stays visible
			// from the top of the method so the user can step back.
			if (month7 < (food7.length-1))  {month7 ++; 
			foodCat.setText(food7[month7].foodCat);
			foodExample.setText(food7[month7].foodExample);
			Drawable drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food7[month7].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);

			}
			if (month7 == food7.length-1) next.setAlpha(0);
			break;

		case 8:  
			if (month8 < (food8.length-1))  {month8 ++;
			foodCat.setText(food8[month8].foodCat);
			foodExample.setText(food8[month8].foodExample);
			Drawable drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food8[month8].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			}
			// Same two-entry pattern as case 7: reaching index 1 hides next-food, and a second
			// press fails the bound check and only leaves next-food hidden again.
			if (month8 == food8.length-1) {next.setAlpha(0); }

			break;

		case 9:  
			if (month9 < (food9.length-1))  {month9 ++;
			foodCat.setText(food9[month9].foodCat);
			foodExample.setText(food9[month9].foodExample);
			Drawable drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food9[month9].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			}
			if (month9 == food9.length-1) {next.setAlpha(0); }

			break;


		case 10:  
			if (month10 < (food10.length-1)) {month10 ++; 
			foodCat.setText(food10[month10].foodCat);
			foodExample.setText(food10[month10].foodExample);
			Drawable drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food10[month10].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			}
			if (month10 == food10.length-1) {next.setAlpha(0); }

			break;


		case 11:   
			if (month11 < (food11.length-1))  {month11 ++;
			foodCat.setText(food11[month11].foodCat);
			foodExample.setText(food11[month11].foodExample);
			Drawable drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food11[month11].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			}
			if (month11 == food11.length-1) {next.setAlpha(0); }

			break;

			
		// food12 has one entry, so the index stays 0 and both food arrows end hidden, matching the
		// onCreate state.
		case 12:   
			if (month12 < (food12.length-1))  {month12 ++;
			foodCat.setText(food12[month12].foodCat);
			foodExample.setText(food12[month12].foodExample);
			Drawable drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food12[month12].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			}
			if (month12 == food12.length-1) {next.setAlpha(0); prev.setAlpha(0);}

			break;
		}



	}


	/**
	 * Mirror of nextFood: steps focus's index back by one and stops at 0, so a press at the first
	 * entry only adjusts the arrows. It uses the same focus-to-array mapping as nextFood.
	 */
	public void prevFood(View view)
	{
		TextView foodCat = (TextView) findViewById(R.id.foodCat); 
		TextView foodExample = (TextView) findViewById(R.id.foodExample); 
		ImageView image = (ImageView)findViewById(R.id.foodImage); 

		ImageView prev = (ImageView) findViewById(R.id.prevFood);
		prev.setAlpha(255);
		ImageView next = (ImageView) findViewById(R.id.nextFood);
		next.setAlpha(255);

		switch (focus) {

		case 1 : 
			if (month1 != 0){	month1 --; 	
			foodCat.setText(food1[month1].foodCat);
			foodExample.setText(food1[month1].foodExample);
			Drawable drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food1[month1].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			}
			// At index 0 of the single-entry food1 there is nothing in either direction, so both
			// food arrows are hidden.
			if (month1 == 0){prev.setAlpha(0); next.setAlpha(0);}
			
			break;

		case 2 : 
			if (month1 != 0){	month1 --; 	
			foodCat.setText(food1[month1].foodCat);
			foodExample.setText(food1[month1].foodExample);
			Drawable drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food1[month1].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			}
			if (month1 == 0){prev.setAlpha(0); next.setAlpha(0);}
			
			break;

		case 3 : 
			if (month1 != 0){	month1 --; 	
			foodCat.setText(food1[month1].foodCat);
			foodExample.setText(food1[month1].foodExample);
			Drawable drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food1[month1].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			}
			if (month1 == 0){prev.setAlpha(0); next.setAlpha(0);}
			
			break;

		case 4 : 
			if (month6 != 0){	month6 --; 	
			foodCat.setText(food6[month6].foodCat);
			foodExample.setText(food6[month6].foodExample);
			Drawable drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food6[month6].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			}
			// food6 also has one entry, so index 0 hides both food arrows just as food1 does.
			if (month6 == 0){prev.setAlpha(0); next.setAlpha(0);}
			
			break;

		case 5 : 
			if (month6 != 0){	month6 --; 	
			foodCat.setText(food6[month6].foodCat);
			foodExample.setText(food6[month6].foodExample);
			Drawable drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food6[month6].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			}
			if (month6 == 0){prev.setAlpha(0); next.setAlpha(0);}
			
			break;


		case 6 : 
			if (month6 != 0){	month6 --; 	
			foodCat.setText(food6[month6].foodCat);
			foodExample.setText(food6[month6].foodExample);
			Drawable drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food6[month6].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			}
			if (month6 == 0){prev.setAlpha(0); next.setAlpha(0);}
			
			break;

		case 7:  
			if (month7 != 0){ month7 --; 
			foodCat.setText(food7[month7].foodCat);
			foodExample.setText(food7[month7].foodExample);
			Drawable drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food7[month7].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			}
			// Only previous-food is hidden here; next-food stays visible from the top of the
			// method so the user can step forward again. Example: month7 = 1 goes to 0, food7[0]
			// is redrawn and previous-food is hidden.
			if (month7 == 0){ prev.setAlpha(0);}
			break;

		case 8:  
			if (month8 != 0){ month8 --; 
			foodCat.setText(food8[month8].foodCat);
			foodExample.setText(food8[month8].foodExample);
			Drawable drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food8[month8].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			}
			if (month8 == 0){ prev.setAlpha(0);}
			break;

		case 9:  
			if (month9 != 0) {month9 --; 
			foodCat.setText(food9[month9].foodCat);
			foodExample.setText(food9[month9].foodExample);
			Drawable drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food9[month9].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			}
			if (month9 == 0){ prev.setAlpha(0);}
			break;



		case 10:  
			if (month10 != 0) {month10 --; 
			foodCat.setText(food10[month10].foodCat);
			foodExample.setText(food10[month10].foodExample);
			Drawable drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food10[month10].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			}
			if (month10 == 0){ prev.setAlpha(0);}
			break;

		case 11: 
			if (month11 != 0) {month11 --; 
			foodCat.setText(food11[month11].foodCat);
			foodExample.setText(food11[month11].foodExample);
			Drawable drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food11[month11].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			}
			if (month11 == 0){ prev.setAlpha(0);}
			break;
			
		case 12: 
			if (month12 != 0) {month12 --; 
			foodCat.setText(food12[month12].foodCat);
			foodExample.setText(food12[month12].foodExample);
			Drawable drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food12[month12].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			}
			// food12's only entry is index 0, so both arrows are hidden, matching the screen after
			// onCreate.
			if (month12 == 0){ prev.setAlpha(0); next.setAlpha(0);}
			break;

		
		}


	}


	/**
	 * Moves focus to the next month that has content: any of 1 to 5 goes to 6, and 6 to 11 go up
	 * by one. Each case resets the new month's index to 0, writes the month in Arabic-Indic digits
	 * so doneEditing can parse it again, and redraws entry 0. Focus 12 matches no case, so only
	 * the two food-arrow settings below take effect.
	 */
	@SuppressLint("NewApi")
	public void nextMonth(View view)
	{
		TextView edittext = (TextView) findViewById (R.id.month);
		TextView foodCat = (TextView) findViewById(R.id.foodCat); 
		TextView foodExample = (TextView) findViewById(R.id.foodExample); 
		ImageView image = (ImageView)findViewById(R.id.foodImage); 
		ImageView prev = (ImageView) findViewById(R.id.prevFood);
		// Entering a month always lands on index 0, so previous-food starts hidden and next-food
		// visible; single-entry months hide next-food again in their case.
		prev.setAlpha(0);
		ImageView next = (ImageView) findViewById(R.id.nextFood);
		next.setAlpha(255);

		Drawable drawable;
		switch (focus) {

		case 1: 
			// Months 1 to 5 share food1, so the next month with its own array is 6.
			focus = 6;
			month6 = 0;
			edittext.setText("٦");
			foodCat.setText(food6[0].foodCat);
			foodExample.setText(food6[0].foodExample);
			drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food6[0].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);

			ImageView prevM = (ImageView) findViewById(R.id.prevMonth);
			prevM.setAlpha(255);
			ImageView nextM = (ImageView) findViewById(R.id.nextMonth);
			nextM.setAlpha(255);
			next.setAlpha(0);
			image.setAlpha(0);

			break;

		case 2: 
			focus = 6;
			month6 = 0;
			edittext.setText("٦");
			foodCat.setText(food6[0].foodCat);
			foodExample.setText(food6[0].foodExample);
			drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food6[0].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);

			prevM = (ImageView) findViewById(R.id.prevMonth);
			prevM.setAlpha(255);
			nextM = (ImageView) findViewById(R.id.nextMonth);
			nextM.setAlpha(255);
			next.setAlpha(0);
			image.setAlpha(0);
			break;

		case 3: 
			focus = 6;
			month6 = 0;
			edittext.setText("٦");
			foodCat.setText(food6[0].foodCat);
			foodExample.setText(food6[0].foodExample);
			drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food6[0].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);

			prevM = (ImageView) findViewById(R.id.prevMonth);
			prevM.setAlpha(255);
			nextM = (ImageView) findViewById(R.id.nextMonth);
			nextM.setAlpha(255);
			next.setAlpha(0);
			image.setAlpha(0);
			break;

		case 4:
			focus = 6;
			month6 = 0;
			edittext.setText("٦");
			foodCat.setText(food6[0].foodCat);
			foodExample.setText(food6[0].foodExample);
			drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food6[0].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);

			prevM = (ImageView) findViewById(R.id.prevMonth);
			prevM.setAlpha(255);
			nextM = (ImageView) findViewById(R.id.nextMonth);
			nextM.setAlpha(255);
			next.setAlpha(0);
			image.setAlpha(0);
			break;


		case 5: 
			focus = 6;
			month6 = 0;
			edittext.setText("٦");
			foodCat.setText(food6[0].foodCat);
			foodExample.setText(food6[0].foodExample);
			drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food6[0].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);

			prevM = (ImageView) findViewById(R.id.prevMonth);
			prevM.setAlpha(255);
			nextM = (ImageView) findViewById(R.id.nextMonth);
			nextM.setAlpha(255);
			next.setAlpha(0);
			image.setAlpha(0);
			break;


		// food7 has two entries, so next-food is left visible from the top of the method.
		case 6 : 
			focus = 7;
			month7 = 0;
			edittext.setText("٧");
			foodCat.setText(food7[0].foodCat);
			foodExample.setText(food7[0].foodExample);
			drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food7[0].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			prevM = (ImageView) findViewById(R.id.prevMonth);
			prevM.setAlpha(255);
			nextM = (ImageView) findViewById(R.id.nextMonth);
			nextM.setAlpha(255);
			break;

		case 7:  
			focus = 8;
			month8 = 0;
			edittext.setText("٨");
			foodCat.setText(food8[0].foodCat);
			foodExample.setText(food8[0].foodExample);
			drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food8[0].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);

			prevM = (ImageView) findViewById(R.id.prevMonth);
			prevM.setAlpha(255);
			nextM = (ImageView) findViewById(R.id.nextMonth);
			nextM.setAlpha(255);
			break;

		case 8:  
			focus = 9;
			month9 = 0;
			edittext.setText("٩");
			foodCat.setText(food9[0].foodCat);
			foodExample.setText(food9[0].foodExample);
			drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food9[0].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);

			prevM = (ImageView) findViewById(R.id.prevMonth);
			prevM.setAlpha(255);
			nextM = (ImageView) findViewById(R.id.nextMonth);
			nextM.setAlpha(255);
			break;

		case 9:  
			focus = 10;
			month10 = 0;
			edittext.setText("١٠");
			foodCat.setText(food10[0].foodCat);
			foodExample.setText(food10[0].foodExample);
			drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food10[0].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);

			prevM = (ImageView) findViewById(R.id.prevMonth);
			prevM.setAlpha(255);
			nextM = (ImageView) findViewById(R.id.nextMonth);
			nextM.setAlpha(255);
			break;


		case 10:  
			focus = 11;
			month11 = 0;
			edittext.setText("١١");
			foodCat.setText(food11[0].foodCat);
			foodExample.setText(food11[0].foodExample);
			drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food11[0].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);

			prevM = (ImageView) findViewById(R.id.prevMonth);
			prevM.setAlpha(255);
			nextM = (ImageView) findViewById(R.id.nextMonth);
			nextM.setAlpha(255);
			break;


		// Month 12 is the last, so the next-month arrow is hidden; food12 has one entry, so
		// next-food is hidden as well.
		case 11: 
			focus = 12;
			month12 = 0;
			edittext.setText("١٢");
			foodCat.setText(food12[0].foodCat);
			foodExample.setText(food12[0].foodExample);
			drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food12[0].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);

			prevM = (ImageView) findViewById(R.id.prevMonth);
			prevM.setAlpha(255);
			nextM = (ImageView) findViewById(R.id.nextMonth);
			nextM.setAlpha(0);
			next.setAlpha(0);
			image.setAlpha(0);
			break;

		}


	}

	/**
	 * Moves focus back a month: 7 to 12 go down by one, and 2 to 6 go straight to month 1 because
	 * months 2 to 5 have no arrays of their own. Focus 1 matches a case that only adjusts the
	 * arrows, since there is no earlier month. The same reset-to-0, write-digits and redraw steps
	 * as nextMonth apply.
	 */
	@SuppressLint("NewApi")
	public void prevMonth(View view)
	{
		TextView edittext = (TextView) findViewById (R.id.month);
		TextView foodCat = (TextView) findViewById(R.id.foodCat); 
		TextView foodExample = (TextView) findViewById(R.id.foodExample); 
		ImageView image = (ImageView)findViewById(R.id.foodImage); 
		ImageView prev = (ImageView) findViewById(R.id.prevFood);
		// The month entered is shown at index 0, so previous-food starts hidden.
		prev.setAlpha(0);
		ImageView next = (ImageView) findViewById(R.id.nextFood);
		next.setAlpha(255);

		Drawable drawable;
		switch (focus) {
		// Already at the first month, so nothing is redrawn; only the previous-month arrow is
		// hidden and the next-month arrow is shown.
		case 1: 		
			ImageView prevM = (ImageView) findViewById(R.id.prevMonth);
			prevM.setAlpha(0);
			ImageView nextM = (ImageView) findViewById(R.id.nextMonth);
			nextM.setAlpha(255);
			break;

		// Back to month 1, the first month, so the previous-month arrow is hidden; food1 has one
		// entry, so next-food is hidden as well.
		case 2: 
			focus = 1;
			month1 = 0;
			edittext.setText("١");
			foodCat.setText(food1[0].foodCat);
			foodExample.setText(food1[0].foodExample);
			drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food1[0].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			prevM = (ImageView) findViewById(R.id.prevMonth);
			prevM.setAlpha(0);
			nextM = (ImageView) findViewById(R.id.nextMonth);
			nextM.setAlpha(255);
			next.setAlpha(0);
			break;

		case 3: 
			focus = 1;
			month1 = 0;
			edittext.setText("١");
			foodCat.setText(food1[0].foodCat);
			foodExample.setText(food1[0].foodExample);
			drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food1[0].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			prevM = (ImageView) findViewById(R.id.prevMonth);
			prevM.setAlpha(255);
			nextM = (ImageView) findViewById(R.id.nextMonth);
			nextM.setAlpha(255);
			next.setAlpha(0);
			break;

		case 4: 
			focus = 1;
			month1 = 0;
			edittext.setText("١");
			foodCat.setText(food1[0].foodCat);
			foodExample.setText(food1[0].foodExample);
			drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food1[0].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			prevM = (ImageView) findViewById(R.id.prevMonth);
			prevM.setAlpha(255);
			nextM = (ImageView) findViewById(R.id.nextMonth);
			nextM.setAlpha(255);
			next.setAlpha(0);
			break;

		case 5: 
			focus = 1;
			month1 = 0;
			edittext.setText("١");
			foodCat.setText(food1[0].foodCat);
			foodExample.setText(food1[0].foodExample);
			drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food1[0].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			prevM = (ImageView) findViewById(R.id.prevMonth);
			prevM.setAlpha(255);
			nextM = (ImageView) findViewById(R.id.nextMonth);
			nextM.setAlpha(255);
			next.setAlpha(0);
			break;

		case 6: 
			focus = 1;
			month1 = 0;
			edittext.setText("١");
			foodCat.setText(food1[0].foodCat);
			foodExample.setText(food1[0].foodExample);
			drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food1[0].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			prevM = (ImageView) findViewById(R.id.prevMonth);
			prevM.setAlpha(0);
			nextM = (ImageView) findViewById(R.id.nextMonth);
			nextM.setAlpha(255);
			next.setAlpha(0);
			break;


		// Back to month 6; food6 has one entry, so next-food is hidden.
		case 7: 
			focus = 6;
			month6 = 0;
			edittext.setText("٦");
			foodCat.setText(food6[0].foodCat);
			foodExample.setText(food6[0].foodExample);
			drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food6[0].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			prevM = (ImageView) findViewById(R.id.prevMonth);
			prevM.setAlpha(255);
			nextM = (ImageView) findViewById(R.id.nextMonth);
			nextM.setAlpha(255);
			next.setAlpha(0);
			break;

		// Back to month 7; food7 has two entries, so next-food is left visible from the top of the
		// method.
		case 8:  
			focus = 7;
			month7 = 0;
			edittext.setText("٧");
			foodCat.setText(food7[0].foodCat);
			foodExample.setText(food7[0].foodExample);
			drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food7[0].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			prevM = (ImageView) findViewById(R.id.prevMonth);
			prevM.setAlpha(255);
			nextM = (ImageView) findViewById(R.id.nextMonth);
			nextM.setAlpha(255);
			break;

		case 9:  
			focus = 8;
			month8 = 0;
			edittext.setText("٨");
			foodCat.setText(food8[0].foodCat);
			foodExample.setText(food8[0].foodExample);
			drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food8[0].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			prevM = (ImageView) findViewById(R.id.prevMonth);
			prevM.setAlpha(255);
			nextM = (ImageView) findViewById(R.id.nextMonth);
			nextM.setAlpha(255);
			break;

		case 10:  
			focus = 9;
			month9 = 0;
			edittext.setText("٩");
			foodCat.setText(food9[0].foodCat);
			foodExample.setText(food9[0].foodExample);
			drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food9[0].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			prevM = (ImageView) findViewById(R.id.prevMonth);
			prevM.setAlpha(255);
			nextM = (ImageView) findViewById(R.id.nextMonth);
			nextM.setAlpha(255);
			break;

		case 11: 
			focus = 10;
			month10 = 0;
			edittext.setText("١٠");
			foodCat.setText(food10[0].foodCat);
			foodExample.setText(food10[0].foodExample);
			drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food10[0].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			prevM = (ImageView) findViewById(R.id.prevMonth);
			prevM.setAlpha(255);
			nextM = (ImageView) findViewById(R.id.nextMonth);
			nextM.setAlpha(255);
			break;


		// Leaving month 12 makes a later month available again, so the next-month arrow, hidden
		// while on 12, is shown.
		case 12: 
			focus = 11;
			month11 = 0;
			edittext.setText("١١");
			foodCat.setText(food11[0].foodCat);
			foodExample.setText(food11[0].foodExample);
			drawable = this.getResources().getDrawable(this.getResources().getIdentifier(food11[0].foodImage, "drawable", this.getPackageName()));
			image.setBackgroundDrawable(drawable);
			prevM = (ImageView) findViewById(R.id.prevMonth);
			prevM.setAlpha(255);
			nextM = (ImageView) findViewById(R.id.nextMonth);
			nextM.setAlpha(255);
			break;

		}


	}

	/**
	 * Layout click route to the same work that the keyboard Done action does in onCreate: parse
	 * and redraw first, then close the keyboard.
	 */
	public void DoneEditting(View view){
		doneEditing();
		hideKeyboard((EditText) findViewById (R.id.month));

	}


	//SHARE BUTTON
	public void clickButton(View v) {

		//---Share---
		String mPath = Environment.getExternalStorageDirectory().toString() + "/" + "img.png";
		//create bitmap screen capture

		View v1 = getWindow().getDecorView().getRootView();
		// The root view is drawn into its drawing cache only for the capture. The bitmap is taken
		// from the cache before the cache is turned off again.
		v1.setDrawingCacheEnabled(true);
		Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
		v1.setDrawingCacheEnabled(false);

		// Written at the root of external storage under a fixed name, so each share overwrites the
		// previous capture; the same path is given to the share intent below.
		File imageFile = new File(mPath);

		FileOutputStream fout;
		try {
			fout = new FileOutputStream(imageFile);
			// PNG ignores the quality 90. If opening or writing the file fails, the
			// exception is only printed and the share below still goes out with the same path.
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, fout);
			fout.flush();
			fout.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// ACTION_SEND with type image/png carries a subject, a text line and the saved file as
		// EXTRA_STREAM. The file URI is built from the same path the capture was written to.
		// createChooser asks the user to pick the receiving app each time rather than using a
		// default.
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/png");
		share.putExtra(Intent.EXTRA_SUBJECT, "تحميل تطبيق دليلك لتغذية الرضع");

		String shareMessage= "https://play.google.com/store/apps/details?id=com.teltenor.redaaa";
		share.putExtra(Intent.EXTRA_TEXT, shareMessage);
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(mPath)));
		startActivity(Intent.createChooser(share, "Share"));

	}

}
