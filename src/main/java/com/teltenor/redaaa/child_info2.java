/*
 * Runs the same save-and-remind flow as child_info, but for the birth date only: the saved bean
 * never gets a name or gender. onCreate prepares the fonts, the back button and the database
 * helper, and does not fill the fields from stored data. doneClick validates day, month and year
 * through checkValidty. Then addDatatoDB replaces stored child data, works out the age with
 * AgeCalculation and schedules a weekly broadcast to Receiver before the move to menu1.
 * clickButton saves a screenshot of the window and opens a share chooser with it.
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
import android.widget.TextView;

import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Vector;

public class child_info2 extends SuperActivity
{

	
	ProgressDialog prgDialog;
	RequestParams params = new RequestParams();
	String regId = "" ;
	AsyncTask<Void, Void, String> createRegIdTask;
	DataBaseHelper db;
	/**
	 * Null until addDatatoDB creates it; calculateAge uses it directly and relies on it being set.
	 */
	private AgeCalculation age = null;
	Context applicationContext ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
	
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.child_info2);
		
		TextView tx = (TextView)findViewById(R.id.childText1s);
		TextView tx2 = (TextView)findViewById(R.id.childText3s);
		
		TextView tx4 = (TextView)findViewById(R.id.DBdays);
		TextView tx5 = (TextView)findViewById(R.id.DBmonths);
		TextView tx6 = (TextView)findViewById(R.id.DByears);
		
		Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/GE SS Unique Light.ttf");
		
		tx.setTypeface(custom_font);
		tx2.setTypeface(custom_font);
		
		tx4.setTypeface(custom_font);
		tx5.setTypeface(custom_font);
		tx6.setTypeface(custom_font);
		
		Button button = (Button)findViewById(R.id.appIcon);
		
		button.setOnClickListener(new View.OnClickListener() {
	
		        @Override
		        public void onClick(View v) {
		        	
		            onBackPressed();
		        }
		    });
		
		db = new DataBaseHelper(this);
		
		// close runs whether or not createDataBase throws; an IOException is only printed, and
		// addDatatoDB later uses the same helper.
		try {
			db.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
		
	}
	
	private void addDatatoDB(){
		
		TextView tx4 =(TextView)findViewById(R.id.DBdays);
		TextView tx5 = (TextView)findViewById(R.id.DBmonths);
		TextView tx6 = (TextView)findViewById(R.id.DByears);
		
		ChildBean childbean = new  ChildBean();
		
		childbean.setBDday(tx4.getText().toString());
		childbean.setBDmonth(tx5.getText().toString());
		childbean.setBDyear(tx6.getText().toString());
		// The combined date is year-month-day as typed, with no padding: day 9, month 11 and year
		// 2021 give 2021-11-9.
		childbean.setBD(tx6.getText().toString()+"-"+tx5.getText().toString()+"-"+tx4.getText().toString());
		
		// Stored child data is deleted before the insert, and the numbers below are parsed from
		// element 0 of what is read back rather than from the fields.
		db.deleteChild();
		
		db.addChild(childbean);
		
		Vector<ChildBean> childInfo = db.getChildInfo();
		
		Integer day = Integer.parseInt(childInfo.elementAt(0).getBDday());
		Integer month = Integer.parseInt(childInfo.elementAt(0).getBDmonth());
		Integer year = Integer.parseInt(childInfo.elementAt(0).getBDyear());
		
		age = new AgeCalculation();
		// The current date and birth date are set before calculateAge runs its steps on this
		// object.
		age.getCurrentDate();
		age.setDateOfBirth(year, month, day);
		this.calculateAge();
		
		// getAge cut to int, modulo 7, gives the days until the first alarm; if getAge gave 15,
		// startday is 1, so the first alarm is tomorrow at the current time of day.
		int startday = (int)age.getAge()%7 ;
		
		Calendar c = Calendar.getInstance();
		
		// With an age of zero the first alarm is set for the current moment.
		if((int)age.getAge()!=0){
			c.add(Calendar.DATE, startday);
		}
		
		// weekly reminder, offset by the child's age in days
		 Integer REQUEST_CODE = 0;
		 Intent intent = new Intent(this, Receiver.class);
	     // Request code 0 and the same intent on every save make this PendingIntent match earlier
	     // ones, so an earlier alarm is replaced rather than doubled.
	     PendingIntent pendingIntent = PendingIntent.getBroadcast(this, REQUEST_CODE,intent, 0);
	     AlarmManager am = ( AlarmManager) getSystemService(Context.ALARM_SERVICE);
	     System.out.println("11111111111");
	     am.set(AlarmManager.RTC_WAKEUP,  c.getTime().getTime(), pendingIntent);
	     
	     System.out.println("222222222222");
	     // setRepeating with the same PendingIntent replaces the one-shot alarm above, leaving an
	     // alarm every seven days from the start time.
	     am.setRepeating(AlarmManager.RTC_WAKEUP, c.getTime().getTime(), AlarmManager.INTERVAL_DAY * 7 , pendingIntent);
		
	}
	
	  /**
	   * Runs the year, month and day steps in that order and prints the result; it needs age
	   * already built by addDatatoDB.
	   */
	  private void calculateAge() {
	    	age.calcualteYear();
	    	age.calcualteMonth();
	    	age.calcualteDay();
	    	System.out.println(age.getResult());
	    }
	  
	private boolean checkValidty(){
		// The result starts as valid. A day outside 1 to 31, a month outside 1 to 12 or a year
		// shorter than four characters makes it false, and only the first failing field is marked.
		boolean valid = true ;
		
		TextView tx4 =(TextView)findViewById(R.id.DBdays);
		TextView tx5 = (TextView)findViewById(R.id.DBmonths);
		TextView tx6 = (TextView)findViewById(R.id.DByears);
		
		Calendar c = Calendar.getInstance();
		
		System.out.println(""+tx6.getText().toString()+"--"+tx5.getText().toString()+"--"+tx4.getText().toString()+"------"+c.getTime().getYear()+"--"+c.getTime().getMonth()+"--"+c.getTime().getDay());

		// An empty day stops the or-chain before parseInt; a day of 0 or 32 fails here.
		if(tx4.getText().toString().length() == 0 || Integer.parseInt(tx4.getText().toString())>31 || Integer.parseInt(tx4.getText().toString()) <1){
			tx4.setError("*");
			valid = false;
		}
		else if(tx5.getText().toString().length() == 0 || Integer.parseInt(tx5.getText().toString())>12 || Integer.parseInt(tx5.getText().toString()) <1){
			tx4.setError(null);
			tx5.setError("*");
			valid = false;
			
		}
		else if(tx6.getText().toString().length() == 0 || tx6.getText().toString().length() <4){
			// The year is judged by length only, so 2021 and 12345 both pass while 21 fails.
			tx4.setError(null);
			tx5.setError(null);
			tx6.setError("*");
			valid = false;
		}
		return valid;
	}
	
    public void clickButton(View v){
    	
	     
        // The screenshot goes to img.png at the external storage root and overwrites any earlier
        // file there.
        String mPath = Environment.getExternalStorageDirectory().toString() + "/" + "img.png";

        View rootView = getWindow().getDecorView().getRootView();
        // The cache is on only while getDrawingCache renders the decor view into a bitmap.
        rootView.setDrawingCacheEnabled(true);

        Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
        rootView.setDrawingCacheEnabled(false);

        File imageFile = new File(mPath);

        OutputStream fout;
        try {
            // Open and write failures are printed and not rethrown, so the chooser still opens
            // with the same path; the quality of 90 is ignored for lossless PNG.
            fout = new FileOutputStream(imageFile);
            // The image is saved as PNG, as its name says.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fout);
            fout.flush();
            fout.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

	     
	    // The share intent carries a fixed subject, a fixed link as text and the screenshot file
	    // URI, and the user picks the target app from the chooser.
	    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
	    shareIntent.setType("image/png");
	    shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "تحميل تطبيق دليلك لتغذية الرضع");
	    String shareMessage = "https://play.google.com/store/apps/details?id=com.teltenor.redaaa";
	    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
	    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(mPath)));
	    startActivity(Intent.createChooser(shareIntent, "Share"));
    }
     
    public void doneClick(View view) 
    {

  
    	// Saving and navigation happen only when day, month and year pass the checks.
    	if(checkValidty()){
    		
    		
    		addDatatoDB();
 		   goToActivity(this, menu1.class);
        	
    	}
        
    }

	
}
