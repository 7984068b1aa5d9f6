/*
 * Presents 21 numbered entries and lets the user step through them one at a time; each entry is a
 * title, two contrasting texts and a matching pair of icons. The field count is the only state the
 * handlers share. onCreate sets it to 0 and shows entry 0, while next_Click and prev_Click move it
 * by one within 0..20, redraw the title, both texts and both icons, and toggle the nextOrange and
 * prevOrange arrows at the ends. Each handler rebuilds its arrays from string resources and
 * literals on every call, so the arrays stay index-aligned only because they are written out in
 * the same order. clickButton does not use count: it captures the window as a PNG and offers it
 * through the system share chooser.
 */
package com.teltenor.redaaa;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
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
 * The click handlers each take a single View and are public, the signature that layout onClick
 * attributes bind to; nothing inside this class calls them.
 */
public class Button3Activity extends Activity {
	/**
	 * Zero-based index of the entry on screen, so 0 maps to the resources ending in 1 and 20 to
	 * those ending in 21. It is not written to savedInstanceState, and onCreate sets it back to 0,
	 * so a recreated activity starts again at the first entry.
	 */
	int count =0;
	/**
	 * The bound check below uses only incorrectText.length, so an entry added to one array must be
	 * added at the same position in correctText, correctIcon, incorrectIcon and title; otherwise
	 * indexing one of them throws ArrayIndexOutOfBoundsException.
	 */
	public void next_Click(View view){
		String correctText[] ={
				getResources().getString(R.string.correctText1),
				getResources().getString(R.string.correctText2),
				getResources().getString(R.string.correctText3),
				getResources().getString(R.string.correctText4),
				getResources().getString(R.string.correctText5),
				getResources().getString(R.string.correctText6),
				getResources().getString(R.string.correctText7),
				getResources().getString(R.string.correctText8),
				getResources().getString(R.string.correctText9),
				getResources().getString(R.string.correctText10),
				getResources().getString(R.string.correctText11),
				getResources().getString(R.string.correctText12),
				getResources().getString(R.string.correctText13),
				getResources().getString(R.string.correctText14),
				getResources().getString(R.string.correctText15),
				getResources().getString(R.string.correctText16),
				getResources().getString(R.string.correctText17),
				getResources().getString(R.string.correctText18),
				getResources().getString(R.string.correctText19),
				getResources().getString(R.string.correctText20),
				getResources().getString(R.string.correctText21), 
				};
		String incorrectText[] = {
				getResources().getString(R.string.incorrectText1),
				getResources().getString(R.string.incorrectText2),
				getResources().getString(R.string.incorrectText3),
				getResources().getString(R.string.incorrectText4),
				getResources().getString(R.string.incorrectText5),
				getResources().getString(R.string.incorrectText6),
				getResources().getString(R.string.incorrectText7),
				getResources().getString(R.string.incorrectText8),
				getResources().getString(R.string.incorrectText9),
				getResources().getString(R.string.incorrectText10),
				getResources().getString(R.string.incorrectText11),
				getResources().getString(R.string.incorrectText12),
				getResources().getString(R.string.incorrectText13),
				getResources().getString(R.string.incorrectText14),
				getResources().getString(R.string.incorrectText15),
				getResources().getString(R.string.incorrectText16),
				getResources().getString(R.string.incorrectText17),
				getResources().getString(R.string.incorrectText18),
				getResources().getString(R.string.incorrectText19),
				getResources().getString(R.string.incorrectText20),
				getResources().getString(R.string.incorrectText21),
				};
		// These are drawable resource names rather than ids, resolved by name at display time, so
		// entry N (counting from 1) needs drawables named correct_iconN and incorrect_iconN in
		// this package.
		String correctIcon[] = {
				"correct_icon1",
				"correct_icon2",
				"correct_icon3",
				"correct_icon4",
				"correct_icon5",
				"correct_icon6",
				"correct_icon7",
				"correct_icon8",
				"correct_icon9",
				"correct_icon10",
				"correct_icon11",
				"correct_icon12",
				"correct_icon13",
				"correct_icon14",
				"correct_icon15",
				"correct_icon16",
				"correct_icon17",
				"correct_icon18",
				"correct_icon19",
				"correct_icon20",
				"correct_icon21"
				};
		String incorrectIcon[] = {
				"incorrect_icon1",
				"incorrect_icon2",
				"incorrect_icon3",
				"incorrect_icon4",
				"incorrect_icon5",
				"incorrect_icon6",
				"incorrect_icon7",
				"incorrect_icon8",
				"incorrect_icon9",
				"incorrect_icon10",
				"incorrect_icon11",
				"incorrect_icon12",
				"incorrect_icon13",
				"incorrect_icon14",
				"incorrect_icon15",
				"incorrect_icon16",
				"incorrect_icon17",
				"incorrect_icon18",
				"incorrect_icon19",
				"incorrect_icon20",
				"incorrect_icon21"
				};
		// The titles are literals in code rather than string resources and are repeated in
		// prev_Click and onCreate, so an edit to one copy must be made in all three to keep titles
		// consistent while navigating. The blank lines after the first entry add no elements; the
		// array holds 21.
		String title[] = {
				"عدم كفاية الحليب",
				
				
				"حاجة الرضيع  للماء",
				"تغذية الأم و تكوين الحليب",
				"معدة الرضيع وحاجتة من الحليب ",
				"أهمية اللبأ",
				"الرضاعة و الحمل",
				"الفرق بين حليب الأم والحليب الصناعي ",
				"علاقة صغر الأم وحجم الثدي  بالرضاعة الطبيعية ",
				"الرضاعة الطبيعية وتهدل الصدر عند المرأه ",
				"الرضاعة الطبيعية و الحياة الاجتماعية ",
				"الرضاعة الطبيعية و مرض الرضيع ",
				"تشقق الحلمة وكيفية تجنبه ",
				"العناية بالحلمة",
				"تهيئة الحلمة للرضاعة",
				"مزايا حليب الأم ",
				"طريقة زيادة إدرار الحليب",
				"الرضاعة وعمل الأم",
				"استعداد الرضيع لبدء الأغذية التكميلية",
				"متى يكون الطفل مستعد لتناول الأغذية ؟",
				"حليب النمو هل يحتاجة الطفل",
				"حالة الأم الغذائية و القدر على الرضاعة"
				};
		
		// Here tx is the incorrect-text view and tx2 the correct-text view, the reverse of the
		// naming in onCreate; image1 is icon1 and image is icon2.
		TextView titleText = (TextView) findViewById(R.id.button33Title);
		TextView tx2 = (TextView) findViewById(R.id.correctTitle);
		TextView tx = (TextView) findViewById(R.id.inCorrectTitle);
		ImageView image1 = (ImageView) findViewById(R.id.icon1);
		ImageView image = (ImageView) findViewById(R.id.icon2);
		// With 21 entries the bound is 20. A click at count 19 moves to 20 and leaves nextOrange
		// fully visible; only the next click, finding 20 not below 20, takes the else branch,
		// which hides nextOrange, keeps prevOrange and leaves count and the display unchanged.
		if(count<incorrectText.length-1){
			// count is incremented before indexing. For example, count 4 becomes 5 and shows
			// correctText6, incorrectText6, correct_icon6, incorrect_icon6 and the sixth title.
			count = count +1;
			titleText.setText(title[count]);
		tx.setText(incorrectText[count]);
		tx2.setText(correctText[count]);
		// Resets both text views to the top, so the new entry does not open scrolled partway down.
		tx.scrollTo(0, 0);
		tx2.scrollTo(0, 0);
		// getIdentifier looks the name up under the drawable type in this app's package and
		// returns 0 when there is no such resource. getDrawable then throws
		// Resources.NotFoundException, after count and both texts have already been updated but
		// before the icons and arrows change.
		Drawable draw = getResources().getDrawable(getResources().getIdentifier(incorrectIcon[count], "drawable", getPackageName()));
		  image.setImageDrawable(draw);
		  Drawable draw1 = getResources().getDrawable(getResources().getIdentifier(correctIcon[count], "drawable", getPackageName()));
		  image1.setImageDrawable(draw1);
		  ((ImageView) findViewById(R.id.nextOrange)).setAlpha(255);
			((ImageView) findViewById(R.id.prevOrange)).setAlpha(255);}
		else{
			((ImageView) findViewById(R.id.nextOrange)).setAlpha(0);
			((ImageView) findViewById(R.id.prevOrange)).setAlpha(255);}

	}
	/**
	 * Moves back one entry, mirroring next_Click with its own copies of the arrays. At count 0
	 * nothing is redrawn: prevOrange is hidden and nextOrange shown.
	 */
	public void prev_Click(View view){
		String correctText[] ={
				getResources().getString(R.string.correctText1),
				getResources().getString(R.string.correctText2),
				getResources().getString(R.string.correctText3),
				getResources().getString(R.string.correctText4),
				getResources().getString(R.string.correctText5),
				getResources().getString(R.string.correctText6),
				getResources().getString(R.string.correctText7),
				getResources().getString(R.string.correctText8),
				getResources().getString(R.string.correctText9),
				getResources().getString(R.string.correctText10),
				getResources().getString(R.string.correctText11),
				getResources().getString(R.string.correctText12),
				getResources().getString(R.string.correctText13),
				getResources().getString(R.string.correctText14),
				getResources().getString(R.string.correctText15),
				getResources().getString(R.string.correctText16),
				getResources().getString(R.string.correctText17),
				getResources().getString(R.string.correctText18),
				getResources().getString(R.string.correctText19),
				getResources().getString(R.string.correctText20),
				getResources().getString(R.string.correctText21), 
				};
		String incorrectText[] = {
				getResources().getString(R.string.incorrectText1),
				getResources().getString(R.string.incorrectText2),
				getResources().getString(R.string.incorrectText3),
				getResources().getString(R.string.incorrectText4),
				getResources().getString(R.string.incorrectText5),
				getResources().getString(R.string.incorrectText6),
				getResources().getString(R.string.incorrectText7),
				getResources().getString(R.string.incorrectText8),
				getResources().getString(R.string.incorrectText9),
				getResources().getString(R.string.incorrectText10),
				getResources().getString(R.string.incorrectText11),
				getResources().getString(R.string.incorrectText12),
				getResources().getString(R.string.incorrectText13),
				getResources().getString(R.string.incorrectText14),
				getResources().getString(R.string.incorrectText15),
				getResources().getString(R.string.incorrectText16),
				getResources().getString(R.string.incorrectText17),
				getResources().getString(R.string.incorrectText18),
				getResources().getString(R.string.incorrectText19),
				getResources().getString(R.string.incorrectText20),
				getResources().getString(R.string.incorrectText21),
				};
		String correctIcon[] = {
				"correct_icon1",
				"correct_icon2",
				"correct_icon3",
				"correct_icon4",
				"correct_icon5",
				"correct_icon6",
				"correct_icon7",
				"correct_icon8",
				"correct_icon9",
				"correct_icon10",
				"correct_icon11",
				"correct_icon12",
				"correct_icon13",
				"correct_icon14",
				"correct_icon15",
				"correct_icon16",
				"correct_icon17",
				"correct_icon18",
				"correct_icon19",
				"correct_icon20",
				"correct_icon21"
				};
		String incorrectIcon[] = {
				"incorrect_icon1",
				"incorrect_icon2",
				"incorrect_icon3",
				"incorrect_icon4",
				"incorrect_icon5",
				"incorrect_icon6",
				"incorrect_icon7",
				"incorrect_icon8",
				"incorrect_icon9",
				"incorrect_icon10",
				"incorrect_icon11",
				"incorrect_icon12",
				"incorrect_icon13",
				"incorrect_icon14",
				"incorrect_icon15",
				"incorrect_icon16",
				"incorrect_icon17",
				"incorrect_icon18",
				"incorrect_icon19",
				"incorrect_icon20",
				"incorrect_icon21"
				};
		String title[] = {
				"عدم كفاية الحليب",
				
				
				"حاجة الرضيع  للماء",
				"تغذية الأم و تكوين الحليب",
				"معدة الرضيع وحاجتة من الحليب ",
				"أهمية اللبأ",
				"الرضاعة و الحمل",
				"الفرق بين حليب الأم والحليب الصناعي ",
				"علاقة صغر الأم وحجم الثدي  بالرضاعة الطبيعية ",
				"الرضاعة الطبيعية وتهدل الصدر عند المرأه ",
				"الرضاعة الطبيعية و الحياة الاجتماعية ",
				"الرضاعة الطبيعية و مرض الرضيع ",
				"تشقق الحلمة وكيفية تجنبه ",
				"العناية بالحلمة",
				"تهيئة الحلمة للرضاعة",
				"مزايا حليب الأم ",
				"طريقة زيادة إدرار الحليب",
				"الرضاعة وعمل الأم",
				"استعداد الرضيع لبدء الأغذية التكميلية",
				"متى يكون الطفل مستعد لتناول الأغذية ؟",
				"حليب النمو هل يحتاجة الطفل",
				"حالة الأم الغذائية و القدر على الرضاعة"
				};
		
		TextView titleText = (TextView) findViewById(R.id.button33Title);
		TextView tx2 = (TextView) findViewById(R.id.correctTitle);
		TextView tx = (TextView) findViewById(R.id.inCorrectTitle);
		ImageView image1 = (ImageView) findViewById(R.id.icon1);
		ImageView image = (ImageView) findViewById(R.id.icon2);
		// The arrow update lags here as it does in next_Click. Going from 1 to 0 leaves prevOrange
		// visible, and only a further click at 0 hides it. Because count is only decremented when
		// nonzero, it never goes below 0.
		if(count!=0){
			count = count-1;
			titleText.setText(title[count]);
		tx.setText(incorrectText[count]);
		tx2.setText(correctText[count]);
		tx.scrollTo(0, 0);
		tx2.scrollTo(0, 0);
		// Here incorrectIcon holds the incorrect_iconN names and is shown in icon2. correctIcon is
		// shown in icon1.
		Drawable draw = getResources().getDrawable(getResources().getIdentifier(incorrectIcon[count], "drawable", getPackageName()));
		  image.setImageDrawable(draw);
		  Drawable draw1 = getResources().getDrawable(getResources().getIdentifier(correctIcon[count], "drawable", getPackageName()));
		  image1.setImageDrawable(draw1);
		  ((ImageView) findViewById(R.id.nextOrange)).setAlpha(255);
			((ImageView) findViewById(R.id.prevOrange)).setAlpha(255);}
		else {
			((ImageView) findViewById(R.id.nextOrange)).setAlpha(255);
			((ImageView) findViewById(R.id.prevOrange)).setAlpha(0);}

	}
	/**
	 * Builds the first screen: it inflates the layout, applies two asset fonts, shows entry 0 and
	 * the header string, and resets count.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_button3);
		
		// Only index 0 of these short arrays is read here. It names the same resources,
		// correctText1 and incorrectText1, that prev_Click shows on returning to 0, so the first
		// entry looks the same either way.
		String correctText[] ={
				getResources().getString(R.string.correctText1),
				getResources().getString(R.string.correctText2),
				getResources().getString(R.string.correctText3),
				getResources().getString(R.string.incorrectText4) 
				};
		String incorrectText[] = {
				getResources().getString(R.string.incorrectText1),
				getResources().getString(R.string.incorrectText2),
				getResources().getString(R.string.incorrectText3),
				getResources().getString(R.string.incorrectText4)
				};
		String title[] = {
				"عدم كفاية الحليب",
				
				
				"حاجة الرضيع  للماء",
				"تغذية الأم و تكوين الحليب",
				"معدة الرضيع وحاجتة من الحليب ",
				"أهمية اللبأ",
				"الرضاعة و الحمل",
				"الفرق بين حليب الأم والحليب الصناعي ",
				"علاقة صغر الأم وحجم الثدي  بالرضاعة الطبيعية ",
				"الرضاعة الطبيعية وتهدل الصدر عند المرأه ",
				"الرضاعة الطبيعية و الحياة الاجتماعية ",
				"الرضاعة الطبيعية و مرض الرضيع ",
				"تشقق الحلمة وكيفية تجنبه ",
				"العناية بالحلمة",
				"تهيئة الحلمة للرضاعة",
				"مزايا حليب الأم ",
				"طريقة زيادة إدرار الحليب",
				"الرضاعة وعمل الأم",
				"استعداد الرضيع لبدء الأغذية التكميلية",
				"متى يكون الطفل مستعد لتناول الأغذية ؟",
				"حليب النمو هل يحتاجة الطفل",
				"حالة الأم الغذائية و القدر على الرضاعة"
				};
		// In this method tx is correctTitle and tx2 is inCorrectTitle, swapped relative to the
		// click handlers. tx3 is the header, which the handlers never change.
		TextView tx3 = (TextView) findViewById(R.id.headerTitle);
		TextView tx1 = (TextView) findViewById(R.id.button33Title);
		TextView tx = (TextView) findViewById(R.id.correctTitle);
		TextView tx2 = (TextView) findViewById(R.id.inCorrectTitle);
		// Both fonts are loaded from the assets folder by path on each onCreate. The bold face
		// goes to the header and title, the regular face to both body texts.
		Typeface  custom_font = Typeface.createFromAsset(getAssets(), "fonts/GE SS Unique Bold.ttf");
		Typeface  custom_font1 = Typeface.createFromAsset(getAssets(), "fonts/AdobeArabic-Regular.ttf");
		tx.setTypeface(custom_font1);
		tx2.setTypeface(custom_font1);
		tx1.setTypeface(custom_font);
		tx3.setTypeface(custom_font);
		tx2.setText(incorrectText[0]);
		tx.setText(correctText[0]);
		tx1.setText(title[0]);
		tx3.setText(getResources().getString(R.string.button3));
		// Of the two body texts, only correctTitle gets ScrollingMovementMethod here, which lets
		// the user drag its text when it is longer than the view.
		tx.setMovementMethod(new ScrollingMovementMethod());
		// count is set back to 0 to match the entry just shown. prevOrange is hidden because
		// nothing precedes entry 0; nextOrange keeps whatever alpha the layout gives it.
		count =0;
		((ImageView) findViewById(R.id.prevOrange)).setAlpha(0);
		// appIcon acts as a back control. onBackPressed is not overridden here, so the default
		// Activity behavior finishes this screen.
		Button button = (Button)findViewById(R.id.appIcon);
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				onBackPressed();
			}
		});
	}
	// Saves a screenshot of the screen and shares it together with the store link
	public void clickButton(View v){
		// The file name is fixed and sits at the root of external storage, so each share
		// overwrites the previous image; the same path is rebuilt below for the stream Uri.
		String mPath = Environment.getExternalStorageDirectory().toString() + "/" + "img.png";
		// The decor view's root covers the whole window, so the capture includes everything drawn
		// in it, not just the content layout.
		View v1 = getWindow().getDecorView().getRootView();
		v1.setDrawingCacheEnabled(true);
		// The drawing cache is copied into a new bitmap so the captured image is kept after the
		// cache is turned off on the next line.
		Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
		v1.setDrawingCacheEnabled(false);
		OutputStream fout = null;
		File imageFile = new File(mPath);
		try {
		fout = new FileOutputStream(imageFile);
		// PNG is lossless, so compress ignores the quality value of 90.
		bitmap.compress(Bitmap.CompressFormat.PNG, 90, fout);
		fout.flush();
		fout.close();
		}catch (FileNotFoundException e){
		// Write failures are only printed. The method still shares the path, so the attachment may
		// be missing or may be an image left by an earlier share.
		e.printStackTrace();}catch(IOException ex){
		ex.printStackTrace();}
		
		// ACTION_SEND with type image/png carries a subject, the link as EXTRA_TEXT and the file
		// Uri as EXTRA_STREAM. createChooser shows the apps that accept this intent under the
		// label "Share".
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                
                shareIntent.setType("image/png");			
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "تحميل تطبيق دليلك لتغذية الرضع");
		String shareMessage = "https://play.google.com/store/apps/details?id=com.teltenor.redaaa";
		shareIntent.putExtra(Intent.EXTRA_TEXT,shareMessage );
		shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(mPath)));
		startActivity(Intent.createChooser(shareIntent, "Share"));

		}

}
