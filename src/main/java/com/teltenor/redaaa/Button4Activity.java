/*
 * Shows an Arabic text screen that steps through one of three string lists at a time. The purple,
 * green and pink buttons pick a list by setting focus, reset that list's index to 0, show its
 * first item and swap the colour images of the next, prev and text background views. next_click
 * and prev_click read focus to choose a list and move the matching index by one. They hide an
 * arrow by setting its image alpha to 0 when there is no item in that direction. clickButton
 * captures the window as a PNG and sends it with a store link through a share chooser.
 */
package com.teltenor.redaaa;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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

public class Button4Activity extends Activity {
	
	/**
	 * Eleven items (indexes 0 to 10), used when focus is 0. onCreate shows this list first, and
	 * purpleBtn_click selects it again.
	 */
	String[] rightArray = { "الإعتصار يستخدم لتقليل احتقان الثدي أو لزيادة إدرار الحليب أو لإرضاع الطفل بحليب الثدي عن طريق زجاجة إرضاع." ,
	                        "العصر عند الإحساس بإمتلاء الثدي و الحاجة للإرضاع ",
	                        "العصر كل ساعتين الى أربع ساعات خلال اليوم و مرة واحدة أثناء الليل .",
	                        "الاعتصار بين وجبات الإرضاع مرات عديدة كلما أمكن  لحفظ حليب إضافي و تعد فترة الصباح وقتاً جيداً.",
	                        " الاعتصار من الثدي الثاني إذا كان الطفل يرضع من جانب واحد فقط .",
	                        "اعتصار حليب اضافي و حفظه لفترة أسبوعين على الأقل قبل تاريخ العودة للعمل او قبل السفر .",
	                        "غسل اليدين  بالماء والصابون وتجهيز علب  نظيفة لتجميع الحليب .",
	                        "يستخدم الحليب المعتصر بعد تدفئتة",
	                        "تعلم العصر باليد  أفضل  بالضغط على الثدي للدخل جهة اصدر ثم الضغط على قنوات الحليب الموجوده اسفل الهالة السمراء في الثدي." ,
	                        "يوفر الاعتصار لفترة تتراوح ما بين 20-30  دقيقة كمية كافية من الحليب" ,
	                        "عند استخدام المضخات يجب التأكد من وضع المضخة جيداً على الثدي بحيث لا يسمح بدخول هواء بين المضخة و الثدي " };
	
	/**
	 * Nine items (indexes 0 to 8), used when focus is 1 and selected by greenBtn_click.
	 */
	String[] badArray = { "قلة الاعتصار يؤثر في إدرار الحليب بشكل سلبي ",
			              "يوجد مادة في الثدي تقلل أو تثبط إفراز الحليب عند ترك الحليب بدون تفريغ بالرضاعة أو الإعتصار .",
			              "قد لا يعمل منعكس الاوكسيتوسين عند الإعتصار بنفس درجة عمله أثناء الرضاعة لذا تحتاج الأم إلى تنبية الهرمون ",
			              "يجب عدم ترك الحليب المعتصر بدون كتابة تاريخ الاعتصار عليه .وعدم تركه في درجة حرارة الغرفة لفترة لا  تزيد عن 6 ساعات ",
			              "البيئة و الأدوات غير النظيفة قد تسبب في ضرر الطفل لإحتمال تعرض الحليب للتلوث ",
			              "تسخين الحليب في الميكرويف قد يؤدي لرفع درجة حرارته الذي قد يسبب لسع او حرق للرضيع عند الرضاعة ",
			              "الضغط على الحلمة أو أعتصارها  لا يؤدي لإفراز الحليب بل قد يؤذيها ",
			              "الإعتصار لمدة دقائق اقل من 20 دقيقة  لا تمكن من الكمية الكافية " ,
			              "حدوث ألم  عند الإعتصار باليد او بالمضخة يعني ان هناك خطأ في الطريق " };
	
	/**
	 * Ten items (indexes 0 to 9), used when focus is 2 and selected by pinkBtn_click.
	 */
	String[] anyArray = { "تعمل الرضاعة ( تلقم ورضاعة الطفل للثدي)  على تحفيز عمل هرمون البرولاكتين فيعمل على الفص الأمامي للغده النخامية في المخ لتكوين الحليب ." ,
			              "يتم تجميع الحليب( المصنع ) في الغدد  الحليبية في الثدي تمهيداً لإفرازة اثناء الرضاعة أو الاعتصار ." ,
			              "يعمل هرمون الاوكسيتوسين من الفص الخلفي للغده النخامية على تدفق اللبن من الثدي قبل الرضاعة أو الإعتصار و أثناءهما ." ,
			              "يتم تنبية منعكس الاوكسيتوسين عن طريق ثقة الأم بنفسها على قدرتها على العصر ، تنبيه  الحلمة ، الأسترخاء ، تذكر رضيعها " ,
			              "يتم حفظ  الحليب المعتصر داخل  الثلاجة لإستخدامه خلال خمسة ايام او في الفريزر لإستخدامه خلال   1-3 شهر ولأكثر من ذلك يتم حفظه في الفريرز العميق " ,
			              "العصر و التخزين في ظروف سليمة يحفظ الحليب آمن لتغذية الرضيع ",
			              "افضل طريقة لتدفئة العبوه  و ضعها في درجة حرارة الغرفة أو وضعها تحت الماء الجاري" ,
			              "الضغط على الهاله من جميع الجوانب للتأكد من الإعتصار من كافة  قنوات الحليب ",
			              "لإعتصار في الأيام الأولى بعد الولادة  قد يوفر كميات قليلة من الحليب حتى يبدأ  إدرار الحليب مع استمرار الرضاعة أو الاعتصار " ,
			              "تنبية منعكس الاوكسيتوسين مع الطريقة الصحيحة للعصر تؤدي للنتائج المرجوه وتعتاد الأم بسرعة على العملية  " };
	
	/**
	 * count1, count2 and count3 are the current indexes into rightArray, badArray and anyArray.
	 * next_click and prev_click only step them inside 0 to length-1, so array access stays in
	 * bounds.
	 */
	Integer count1 = 0;
	Integer count2 = 0;
	Integer count3 = 0;
    /**
     * 0 selects rightArray, 1 selects badArray and 2 selects anyArray. Any other value falls to
     * the default case in next_click and prev_click, so both do nothing.
     */
    Integer focus = 0;
    
	/**Called when the user clicks the pink button */
	public void pinkBtn_click(View view) 
	{
		// The image is looked up by resource name at run time rather than by an R constant. The
		// name given must therefore exist as a drawable in this package.
		Drawable drawable = getResources().getDrawable 
				(getResources().getIdentifier("pink_next", "drawable", getPackageName()));
	    ImageView next = (ImageView)findViewById(R.id.nextButtonColor);
	    next.setImageDrawable(drawable);
	    ImageView prev = (ImageView)findViewById(R.id.prevButtonColor);
		drawable = getResources().getDrawable 
				(getResources().getIdentifier("pink_prev", "drawable", getPackageName()));
	    prev.setImageDrawable(drawable);	 
	    
	    ImageView bg = (ImageView)findViewById(R.id.textBG);
		drawable = getResources().getDrawable 
				(getResources().getIdentifier("pink_bg", "drawable", getPackageName()));
	    bg.setBackgroundDrawable(drawable);
	    
	    // Shows item 0 of the pink list and resets count3 to match. The first next_click then
	    // moves to index 1, and prev starts hidden because there is no earlier item.
	    TextView tx = (TextView)findViewById(R.id.button4Contant);
	    tx.setText(anyArray[0]);
	    tx.setTextColor(Color.parseColor("#a55d79"));
	    count3 = 0;
	    // Setting focus to 2 routes later next and prev clicks to anyArray and count3.
	    focus = 2 ;
	    next.setAlpha(255);
	    prev.setAlpha(0);
	}
	
	/**Called when the user clicks the green button */
	public void greenBtn_click(View view) 
	{

	    ImageView next = (ImageView)findViewById(R.id.nextButtonColor);
		Drawable drawable = getResources().getDrawable 
				(getResources().getIdentifier("green_next", "drawable", getPackageName()));
	    next.setImageDrawable(drawable);
	    
	    ImageView prev = (ImageView)findViewById(R.id.prevButtonColor);
		drawable = getResources().getDrawable 
				(getResources().getIdentifier("green_prev", "drawable", getPackageName()));
	    prev.setImageDrawable(drawable);
	    
	    ImageView bg = (ImageView)findViewById(R.id.textBG);
		drawable = getResources().getDrawable 
				(getResources().getIdentifier("green_bg", "drawable", getPackageName()));
	    bg.setBackgroundDrawable(drawable);
	    
	    TextView tx = (TextView)findViewById(R.id.button4Contant);
	    // Each colour button resets only its own index. Counters left over from other lists are
	    // never read until their own button resets them.
	    tx.setText(badArray[0]);
	    tx.setTextColor(Color.parseColor("#677d18"));
	    count2 = 0;
	    focus = 1 ;
	    next.setAlpha(255);
	    prev.setAlpha(0);
	}
	
	/**Called when the user clicks the purple button */
	public void purpleBtn_click(View view) 
	{
	    ImageView next = (ImageView)findViewById(R.id.nextButtonColor);
		Drawable drawable = getResources().getDrawable 
				(getResources().getIdentifier("purple_next", "drawable", getPackageName()));
	    next.setImageDrawable(drawable);
	    
	    ImageView prev = (ImageView)findViewById(R.id.prevButtonColor);
		drawable = getResources().getDrawable 
				(getResources().getIdentifier("purple_prev", "drawable", getPackageName()));
	    prev.setImageDrawable(drawable);
	    
	    ImageView bg = (ImageView)findViewById(R.id.textBG);
		drawable = getResources().getDrawable 
				(getResources().getIdentifier("purple_bg", "drawable", getPackageName()));
	    bg.setBackgroundDrawable(drawable);
	    
	    TextView tx = (TextView)findViewById(R.id.button4Contant);
	    // Resets count1 and focus to the same state onCreate sets up, so pressing purple returns
	    // to the first screen's list and position.
	    tx.setText(rightArray[0]);
	    tx.setTextColor(Color.parseColor("#614d9f"));
	    count1 = 0;
	    focus = 0 ;
	    next.setAlpha(255);
	    prev.setAlpha(0);
	}
	
	
    /**
     * Moves one item forward in the list chosen by focus and shows it. Both arrows are made
     * visible, and next is hidden when the new index is the last one.
     */
    public void next_click(View v)
    {
    	switch(focus)
    	{
    		case 0 : {
    			// Example: rightArray has 11 items, so the step only happens while count1 < 10.
    			// Going from 9 to 10 shows item 10 and hides next.
    			if ( count1 < rightArray.length - 1 )
		  		     {
    		    		 count1 = count1 + 1;
				    	 TextView tx = (TextView)findViewById(R.id.button4Contant);
				    	 tx.setText(rightArray[count1]);
						 ImageView next = (ImageView)findViewById(R.id.nextButtonColor);
						 ImageView prev = (ImageView)findViewById(R.id.prevButtonColor);
						 next.setAlpha(255);
						 prev.setAlpha(255);
						 if ( count1 == rightArray.length - 1 )
						 {
							 next.setAlpha(0); 
						 }
			    	     // This break leaves the switch, so the code below runs only when the
			    	     // index was already at the last item.
			    	     break;
		  		     }
		  		     // Reached only when count1 is already 10. The index stays the same, and the
		  		     // arrows are set again to next hidden and prev shown.
		  		     ImageView next = (ImageView)findViewById(R.id.nextButtonColor);
		   		     ImageView prev = (ImageView)findViewById(R.id.prevButtonColor);
			    	 next.setAlpha(0);
			    	 prev.setAlpha(255);
			    	 break;
    		}
    		case 1 : {
    			// badArray has 9 items, so the last index is 8 and count2 stops there.
    			if ( count2 < badArray.length - 1 )
	  		     {
				    	 count2 = count2 + 1;
				    	 TextView tx = (TextView)findViewById(R.id.button4Contant);
				    	 tx.setText(badArray[count2]);
						 ImageView next = (ImageView)findViewById(R.id.nextButtonColor);
						 ImageView prev = (ImageView)findViewById(R.id.prevButtonColor);
						 next.setAlpha(255);
						 prev.setAlpha(255);
	  		    		 if ( count2 == badArray.length - 1 )
	  		    		 {
		  		    		 next.setAlpha(0); 
	  		    		 }
		    	     break;
	  		     }
		  		     ImageView next = (ImageView)findViewById(R.id.nextButtonColor);
		   		     ImageView prev = (ImageView)findViewById(R.id.prevButtonColor);
			    	 next.setAlpha(0);
			    	 prev.setAlpha(255);
			    	 break;
    		}
    		case 2 : {
    			// anyArray has 10 items, so the last index is 9 and count3 stops there.
    			if ( count3 < anyArray.length - 1 )
	  		     {
				    	 count3 = count3 + 1;
				    	 TextView tx = (TextView)findViewById(R.id.button4Contant);
				    	 tx.setText(anyArray[count3]);
						 ImageView next = (ImageView)findViewById(R.id.nextButtonColor);
						 ImageView prev = (ImageView)findViewById(R.id.prevButtonColor);
						 next.setAlpha(255);
						 prev.setAlpha(255);
						 if ( count3 == anyArray.length - 1 )
						 {
							 next.setAlpha(0); 
						 }
		    	     break;
	  		     }
		  		     ImageView next = (ImageView)findViewById(R.id.nextButtonColor);
		   		     ImageView prev = (ImageView)findViewById(R.id.prevButtonColor);
			    	 next.setAlpha(0);
			    	 prev.setAlpha(255);
			    	 break;
    		}
    		default :
    			break;
    	}
    }
    
    /**
     * Mirror of next_click: it moves one item back, shows both arrows, then hides prev when the
     * index reaches 0.
     */
    public void prev_click(View v)
    {
    	switch(focus)
    	{
		 	case 0 : {
		 		// Example: with count1 at 1, the index drops to 0, item 0 is shown and prev is
		 		// hidden, while next stays visible.
		 		if ( count1 != 0 )
	  		     {
		    	     count1 = count1 - 1;
			    	 TextView tx = (TextView)findViewById(R.id.button4Contant);
			    	 tx.setText(rightArray[count1]);
					 ImageView next = (ImageView)findViewById(R.id.nextButtonColor);
					 ImageView prev = (ImageView)findViewById(R.id.prevButtonColor);
					 next.setAlpha(255);
					 prev.setAlpha(255);
					 if ( count1 == 0 )
					 {
						 prev.setAlpha(0); 
					 }
					 break;
	  		     }
			  		     // Reached only when the index is already 0. Nothing moves, and prev stays
			  		     // hidden.
			  		     ImageView next = (ImageView)findViewById(R.id.nextButtonColor);
			   		     ImageView prev = (ImageView)findViewById(R.id.prevButtonColor);
				    	 next.setAlpha(255);
				    	 prev.setAlpha(0);
				    	 break;
		 	}
		 	case 1 : {
		 		if ( count2 != 0 )
	  		     {
		    		 count2 = count2 - 1;
			    	 TextView tx = (TextView)findViewById(R.id.button4Contant);
			    	 tx.setText(badArray[count2]);
					 ImageView next = (ImageView)findViewById(R.id.nextButtonColor);
					 ImageView prev = (ImageView)findViewById(R.id.prevButtonColor);
					 next.setAlpha(255);
					 prev.setAlpha(255);
					 if ( count2 == 0 )
					 {
						 prev.setAlpha(0); 
					 }
					 break;
	  		     }
			  		     ImageView next = (ImageView)findViewById(R.id.nextButtonColor);
			   		     ImageView prev = (ImageView)findViewById(R.id.prevButtonColor);
				    	 next.setAlpha(255);
				    	 prev.setAlpha(0);
				    	 break;
		 	}
		 	case 2 : {
		 		if ( count3 != 0 )
	  		     {
		    		 count3 = count3 - 1;
			    	 TextView tx = (TextView)findViewById(R.id.button4Contant);
			    	 tx.setText(anyArray[count3]);
					 ImageView next = (ImageView)findViewById(R.id.nextButtonColor);
					 ImageView prev = (ImageView)findViewById(R.id.prevButtonColor);
					 next.setAlpha(255);
					 prev.setAlpha(255);
					 if ( count3 == 0 )
					 {
						 prev.setAlpha(0); 
					 }
					 break;
	  		     }
			  		     ImageView next = (ImageView)findViewById(R.id.nextButtonColor);
			   		     ImageView prev = (ImageView)findViewById(R.id.prevButtonColor);
				    	 next.setAlpha(255);
				    	 prev.setAlpha(0);
				    	 break;
		 	}
		 	default :
		 		break;
    	}
    }
	
    /**
     * Loads the layout and applies one asset font to the header, content and title views. It shows
     * rightArray item 0 and sets the state that purpleBtn_click also sets.
     */
    @Override
	protected void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_button4);
		
		TextView tx = (TextView)findViewById(R.id.headerTitle);
		// A single Typeface is created once and shared by all three text views.
		Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/GE SS Unique Light.ttf");
	    tx.setTypeface(custom_font);
		tx.setText(getResources().getString(R.string.button4));
		
		TextView tx1 = (TextView)findViewById(R.id.button4Contant);
		// A scrolling movement method lets longer items scroll inside the content view.
		tx1.setMovementMethod(new ScrollingMovementMethod());
	    tx1.setTypeface(custom_font);
	    tx1.setText(rightArray[0]);
	    
		TextView tx2 = (TextView)findViewById(R.id.button4Title);
	    tx2.setTypeface(custom_font);
	    
		// Matches the rightArray item shown above. count1 keeps its field value of 0, and prev is
		// hidden because no earlier item exists.
		focus = 0;
		ImageView prev = (ImageView)findViewById(R.id.prevButtonColor);
		prev.setAlpha(0);
		
		Button button = (Button)findViewById(R.id.appIcon);
		// The app icon button acts as a back action by calling onBackPressed.
		button.setOnClickListener( new View.OnClickListener()
        {
    	   @Override
    	   public void onClick(View v)
    	   {
    		   onBackPressed();
    	    
    	   }
       });
		
	}
    
    /** Saves a screenshot of the screen and shares it together with the store link */
    public void clickButton(View v)
    {
    	
	    // The screenshot is always written to the same file name in external storage, so each
	    // share overwrites the previous image.
	    String mPath = Environment.getExternalStorageDirectory().toString() + "/" + "img.png";
	    View v1 = getWindow().getDecorView().getRootView();
	    // The drawing cache is turned on only long enough to copy the root view into a Bitmap,
	    // then turned off again.
	    v1.setDrawingCacheEnabled(true);
	    Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
	    v1.setDrawingCacheEnabled(false);
	    File imageFile = new File(mPath);
	    OutputStream fout;
	    try
	    {
	        fout = new FileOutputStream(imageFile);
	        // PNG is lossless, so Android ignores the quality value of 90 here.
	        bitmap.compress(Bitmap.CompressFormat.PNG, 90, fout);
	        fout.flush();
	        fout.close();

	    }
	    catch (FileNotFoundException e)
	    {
	        e.printStackTrace();
	    }
	    catch (IOException e)
	    {
	        e.printStackTrace();
	    }
	    Intent shareIntent = new Intent(Intent.ACTION_SEND);
	    shareIntent.setType("image/png");
	    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "تحميل تطبيق دليلك لتغذية الرضع");
	    String shareMessage = "https://play.google.com/store/apps/details?id=com.teltenor.redaaa";
	    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
	    // The stream extra points at the same file that was written above, as a file URI.
	    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(mPath)));
    	startActivity(Intent.createChooser(shareIntent,"Share"));
    }

}
