/*
 * Lets the user enter a child's name, birth date and gender, saves them in place of any stored
 * child data, and schedules a weekly broadcast to Receiver. onCreate prepares the database helper
 * and fills the fields from the first stored record. maleClick and femaleClick keep the gender
 * field in step with the check marks. doneClick runs checkValidty first and calls addDatatoDB only
 * when it passes; that method stores the bean, works out the age through AgeCalculation and sets
 * the alarm before the move to menu1. clickButton is separate: it saves a screenshot of the window
 * and offers it through a share chooser.
 */
package com.teltenor.redaaa;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Vector;

public class child_info extends SuperActivity
{


	public static final String REG_ID = "regId";
	
    public static final String EMAIL_ID = "eMailId";
    Context applicationContext ;
	
	ProgressDialog prgDialog;
	RequestParams params = new RequestParams();
	EditText emailET ;
	String regId = "" ;
	AsyncTask<Void, Void, String> createRegIdTask;
	DataBaseHelper db;
	/**
	 * Null until addDatatoDB creates it; calculateAge uses it directly, so it is only called after
	 * that point.
	 */
	private AgeCalculation age = null;
	/**
	 * Gender that addDatatoDB saves; it starts as male and is changed by onCreate and the two
	 * click handlers.
	 */
	String gender = "male";
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
	
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.child_info);
		
		TextView tx = (TextView)findViewById(R.id.childText1);
		TextView tx2 = (TextView)findViewById(R.id.childText2);
		TextView tx3 = (TextView)findViewById(R.id.childName);
		
		TextView tx4 = (TextView)findViewById(R.id.DBday);
		TextView tx5 = (TextView)findViewById(R.id.DBmonth);
		TextView tx6 = (TextView)findViewById(R.id.DByear);
		
		TextView tx7 = (TextView)findViewById(R.id.childText3);
		TextView tx8 = (TextView)findViewById(R.id.childText4);
		
		Button male = (Button)findViewById(R.id.male);
		Button female = (Button)findViewById(R.id.female);
		
		// The font is loaded from assets once and applied to the labels, date fields and gender
		// buttons; the name field tx3 keeps its layout font.
		Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/GE SS Unique Light.ttf");
		
		tx.setTypeface(custom_font);
		tx2.setTypeface(custom_font);
		tx7.setTypeface(custom_font);
		tx8.setTypeface(custom_font);
		
		tx4.setTypeface(custom_font);
		tx5.setTypeface(custom_font);
		tx6.setTypeface(custom_font);
		
		male.setTypeface(custom_font);
		female.setTypeface(custom_font);
		
		Button button = (Button)findViewById(R.id.appIcon);
		
		button.setOnClickListener(new View.OnClickListener() {
	
		        @Override
		        public void onClick(View v) {
		        	
		            onBackPressed();
		        }
		    });
		
		db = new DataBaseHelper(this);
		

		// close runs whether or not createDataBase throws; on IOException the trace is printed and
		// the screen carries on with the same helper, which getChildInfo uses next.
		try {
			db.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
		
		// Only element 0 is shown; with an empty result the fields keep their layout text and
		// gender stays male.
		Vector<ChildBean> childInfo = db.getChildInfo();
		System.out.println("childInfo size="+childInfo.size());
		if(childInfo.size()>0){
			
			tx4.setText(childInfo.elementAt(0).getBDday());
			tx5.setText(childInfo.elementAt(0).getBDmonth());
			tx6.setText(childInfo.elementAt(0).getBDyear());
			tx3.setText(childInfo.elementAt(0).getName());
			
			String getG = childInfo.elementAt(0).getGender();
			
			// Any stored gender other than "female", null included, shows male as checked and keeps
			// the "male" default of the gender field; female sets the field to match what is shown.
			if("female".equals(getG)){
				gender = "female";
				female.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.checked, 0 );
				male.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.unchecked, 0 );
				
			}
			else{
				male.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.checked, 0 );
				female.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.unchecked, 0 );
				
			}
		}
		
	}
	
	private void addDatatoDB(){
		TextView tx3 = (TextView)findViewById(R.id.childName);
		TextView tx4 =(TextView)findViewById(R.id.DBday);
		TextView tx5 = (TextView)findViewById(R.id.DBmonth);
		TextView tx6 = (TextView)findViewById(R.id.DByear);
		
		ChildBean childbean = new  ChildBean();
		
		childbean.setName(tx3.getText().toString());
		
		childbean.setBDday(tx4.getText().toString());
		childbean.setBDmonth(tx5.getText().toString());
		childbean.setBDyear(tx6.getText().toString());
		// The combined date is year-month-day as typed, with no zero padding: day 5, month 3 and
		// year 2020 give 2020-3-5.
		childbean.setBD(tx6.getText().toString()+"-"+tx5.getText().toString()+"-"+tx4.getText().toString());
		childbean.setGender(gender);
		
		// Stored child data is deleted before the insert, and the numbers below are parsed from
		// element 0 of what is read back, not from the fields.
		db.deleteChild();
		
		db.addChild(childbean);
		
		Vector<ChildBean> childInfo = db.getChildInfo();
		
		Integer day = Integer.parseInt(childInfo.elementAt(0).getBDday());
		Integer month = Integer.parseInt(childInfo.elementAt(0).getBDmonth());
		Integer year = Integer.parseInt(childInfo.elementAt(0).getBDyear());
		
		// getCurrentDate and setDateOfBirth run before calculateAge, which calls the calculation
		// steps on this same object.
		age = new AgeCalculation();
		age.getCurrentDate();
		age.setDateOfBirth(year, month, day);
		this.calculateAge();
		
		// The offset is whatever getAge returns, cut to int, modulo 7; if getAge gave 10, startday
		// is 3 and the first alarm is three days from now at the current time of day.
		int startday = (int)age.getAge()%7 ;
		
		Calendar c = Calendar.getInstance();
		
		// With an age of zero the start time stays at the current moment.
		if((int)age.getAge()!=0){
			c.add(Calendar.DATE, startday);
		}
		
		// weekly reminder, offset by the child's age in days
		 Integer REQUEST_CODE = 0;
		 Intent intent = new Intent(this, Receiver.class);
	     // The same request code and intent are used on every save, so the PendingIntent matches
	     // earlier ones and AlarmManager replaces an earlier alarm instead of adding another.
	     PendingIntent pendingIntent = PendingIntent.getBroadcast(this, REQUEST_CODE,intent, 0);
	     AlarmManager am = ( AlarmManager) getSystemService(Context.ALARM_SERVICE);
	     System.out.println("11111111111");
	     am.set(AlarmManager.RTC_WAKEUP,  c.getTime().getTime(), pendingIntent);
	     
	     System.out.println("222222222222");
	     // setRepeating with the same PendingIntent replaces the one-shot alarm set just above, so
	     // what remains is an alarm every seven days from the start time.
	     am.setRepeating(AlarmManager.RTC_WAKEUP, c.getTime().getTime(), AlarmManager.INTERVAL_DAY * 7 , pendingIntent);
		
	}
	  /**
	   * Runs the year, month and day steps in that order and prints the result; age must already
	   * hold the birth date set in addDatatoDB.
	   */
	  private void calculateAge() {
	    	age.calcualteYear();
	    	age.calcualteMonth();
	    	age.calcualteDay();
	    	System.out.println(age.getResult());
	    }
	/**
	 * Checks name, day, month and year in that order, marks only the first failing field with "*"
	 * and clears the marks on the fields before it; valid becomes true only when every check
	 * passes.
	 */
	private boolean checkValidty(){
		boolean valid = false ;
		TextView tx3 = (TextView)findViewById(R.id.childName);
		
		TextView tx4 =(TextView)findViewById(R.id.DBday);
		TextView tx5 = (TextView)findViewById(R.id.DBmonth);
		TextView tx6 = (TextView)findViewById(R.id.DByear);
		
		Calendar c = Calendar.getInstance();
		
		System.out.println(""+tx6.getText().toString()+"--"+tx5.getText().toString()+"--"+tx4.getText().toString()+"------"+c.getTime().getYear()+"--"+c.getTime().getMonth()+"--"+c.getTime().getDay());

		if(tx3.getText().toString().length() == 0 ){
			tx3.setError("*");
			
		}
		else if(tx4.getText().toString().length() == 0 || Integer.parseInt(tx4.getText().toString())>31 || Integer.parseInt(tx4.getText().toString()) <1){
			tx3.setError(null);
			// An empty day stops the or-chain before parseInt; a day of 0 or 32 lands here and the
			// name mark is cleared.
			tx4.setError("*");
			
		}
		else if(tx5.getText().toString().length() == 0 || Integer.parseInt(tx5.getText().toString())>12 || Integer.parseInt(tx5.getText().toString()) <1){
			tx3.setError(null);
			tx4.setError(null);
			tx5.setError("*");
			
		}
		else if(tx6.getText().toString().length() == 0 || tx6.getText().toString().length() <4){
			// The year passes on length alone: 99 fails, while any text of four or more characters
			// passes with no range check.
			tx3.setError(null);
			tx4.setError(null);
			tx5.setError(null);
			tx6.setError("*");
			
		}
		else{
			valid =true;
		}
		return valid;
	}
	
    public void clickButton(View v){
    	
	     
        // The screenshot goes to img.png at the external storage root and overwrites any earlier
        // file with that name.
        String mPath = Environment.getExternalStorageDirectory().toString() + "/" + "img.png";

        View rootView = getWindow().getDecorView().getRootView();
        // The drawing cache is enabled only around getDrawingCache, which renders the whole decor
        // view into a bitmap.
        rootView.setDrawingCacheEnabled(true);

        Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
        rootView.setDrawingCacheEnabled(false);

        File imageFile = new File(mPath);

        OutputStream fout;
        try {
            // Exceptions from opening or writing are printed and not rethrown, so the chooser
            // below still opens with the same path; the quality of 90 has no effect for lossless
            // PNG.
            fout = new FileOutputStream(imageFile);
            // The image is written as PNG to the img.png path.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fout);
            fout.flush();
            fout.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

	     
	    // The share intent carries a fixed subject, a fixed link as text and the screenshot file
	    // URI; createChooser lets the user pick the target app.
	    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
	    shareIntent.setType("image/png");
	    shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "تحميل تطبيق دليلك لتغذية الرضع");
	    String shareMessage = "https://play.google.com/store/apps/details?id=com.teltenor.redaaa";
	    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
	    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(mPath)));
	    startActivity(Intent.createChooser(shareIntent, "Share"));
    }
    
    /**
     * Checks male, unchecks female and sets the gender that addDatatoDB will save; femaleClick
     * does the reverse.
     */
    public void maleClick(View view) 
    {
    	Button male = (Button)findViewById(R.id.male);
    	Button female= (Button)findViewById(R.id.female);
    	
    	male.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.checked, 0 );
    	female.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.unchecked, 0 );
    	gender="male";
    	
    }
    public void femaleClick(View view) 
    {
    	Button male = (Button)findViewById(R.id.male);
    	Button female= (Button)findViewById(R.id.female);
    	
    	female.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.checked, 0 );
    	male.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.unchecked, 0 );
    	
    	gender="female";
    }
    
    public void doneClick(View view) 
    {

  
    	// When checkValidty fails, nothing is saved and the screen stays, with the error mark
    	// showing which field to correct.
    	if(checkValidty()){
    		
    		
    		addDatatoDB();
 		   goToActivity(this, menu1.class);
        	
    	}
        
    }

	
}
