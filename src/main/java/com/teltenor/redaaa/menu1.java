/*
 * Serves as the main menu screen. Each button handler opens another screen, and all the menu
 * labels share one bundled font. A screenshot of the window can be shared as a PNG. On creation,
 * if Wi-Fi, mobile or any active network is connected, an AsyncTask reads served version numbers
 * off the UI thread. For each served version newer than the local one, it fetches five data sets
 * and, only if every fetch succeeds, empties and refills the local tables. The inner task's fetch
 * methods share the yourJsonStringUrl and dataJsonArr fields, and each overwrites both before use.
 */
package com.teltenor.redaaa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class menu1 extends Activity {

	JSONArray dbVersion = null;
	private static String url = "http://content.example/BACH/dbVersion/";
	private static final String TAG_dbVersion = "dbVersion";
	/**
	 * JSON key read from each entry of the served "datas" array in the version fetches.
	 */
	private static final String TAG_versionNo = "versionNo";
	
	/**
	 * Each handler starts a new screen without finishing this one, so the menu stays on the back
	 * stack and Back returns here.
	 */
	public void button1_click(View view)
	{
		Intent i = new Intent(this,Button1Activity.class);
		startActivity(i);
	}	
	
	public void button22_click(View view)
	{
		Intent i = new Intent(this,Button22Activity.class);
		startActivity(i);
	}
	
	public void button3_click(View view)
	{
		Intent i = new Intent(this,Button3Activity.class);
		startActivity(i);
	}
	
	public void button4_click(View view)
	{
		Intent i = new Intent(this,Button4Activity.class);
		startActivity(i);
	}
	
	public void button5_click(View view)
	{
		Intent i = new Intent(this,Button5Activity.class);
		startActivity(i);
	}
	
	public void button6_click(View view)
	{
		Intent i = new Intent(this,Button6Activity.class);
		startActivity(i);
	}
	
	public void pdf1_click(View view)
	{
		Intent i = new Intent(this,PDF1Activity.class);
		startActivity(i);
	}
	
	public void pdf2_click(View view)
	{
		Intent i = new Intent(this,PDF2Activity.class);
		startActivity(i);
	}
	
	public void reg_click(View view)
	{
		Intent i = new Intent(this,child_info.class);
		startActivity(i);
	}
	
	public void advice_click(View view)
	{
		Intent i = new Intent(this,adviceActivity.class);
		startActivity(i);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		
		// All ten labels reuse one Typeface loaded from assets; createFromAsset throws if the font
		// file is absent from the APK.
		TextView tx=(TextView)findViewById(R.id.button1);
		
		Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/GE SS Unique Bold.ttf");		
		tx.setTypeface(custom_font);
		
		TextView tx1=(TextView)findViewById(R.id.button2Text);	
		tx1.setTypeface(custom_font);
		
		TextView tx2=(TextView)findViewById(R.id.button3Text);	
		tx2.setTypeface(custom_font);
		
		TextView tx3=(TextView)findViewById(R.id.button4Text);	
		tx3.setTypeface(custom_font);
		
		TextView tx4=(TextView)findViewById(R.id.button5Text);	
		tx4.setTypeface(custom_font);
		
		TextView tx5=(TextView)findViewById(R.id.button6);	
		tx5.setTypeface(custom_font);
		
		TextView tx6=(TextView)findViewById(R.id.buttonAdvice);	
		tx6.setTypeface(custom_font);
		
		TextView tx7=(TextView)findViewById(R.id.pdf1Text);	
		tx7.setTypeface(custom_font);
		
		TextView tx8=(TextView)findViewById(R.id.pdf2Text);	
		tx8.setTypeface(custom_font);
		
		TextView tx9=(TextView)findViewById(R.id.reg1Text);	
		tx9.setTypeface(custom_font);
		// The update check runs only when some network is connected; offline, no fetch is
		// attempted and the stored content is left as it is.
		if(hasConnection(this))
		 {
			 new AsyncTaskParseJson().execute();
		 }
	}
	/**
	 * Tries Wi-Fi, then mobile, then whatever network the system reports as active, and returns
	 * true at the first connected one. getNetworkInfo gives null for a type the device lacks,
	 * hence each null test; a tablet with no mobile radio still returns true on Wi-Fi.
	 */
	public static boolean hasConnection(Context context) {
		   ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		   NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		   if (wifiNetwork != null && wifiNetwork.isConnected()) {
		     return true;
		   }

		   NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		   if (mobileNetwork != null && mobileNetwork.isConnected()) {
		     return true;
		   }

		   NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		   if (activeNetwork != null && activeNetwork.isConnected()) {
		     return true;
		   }
		   return false;
		}
	
	/**
	 * Captures the whole window by turning on the root view's drawing cache, copying it into a new
	 * Bitmap and then turning the cache off. The copy stays valid after the cache is released.
	 */
	public void clickButton( View v ){
	    String mPath = Environment.getExternalStorageDirectory().toString() + "/" + "img.png";
	    View v1 = getWindow().getDecorView().getRootView();
	    v1.setDrawingCacheEnabled(true);
	    Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
	    v1.setDrawingCacheEnabled(false);
	    // Writes img.png at the top of external storage, replacing any earlier file; the quality
	    // value 90 has no effect for lossless PNG. A write failure is only printed, and the share
	    // sheet still opens with the same file Uri.
	    File imageFile = new File(mPath);
	    OutputStream fout;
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
	    // The send intent carries the image stream plus a subject and a text message;
	    // createChooser makes the user pick the target app each time.
	    Intent share = new Intent(Intent.ACTION_SEND);
	    share.setType("image/png");
	    share.putExtra(Intent.EXTRA_SUBJECT, "تحميل تطبيق دليلك لتغذية الرضع");
	    String shareMessage = "https://play.google.com/store/apps/details?id=com.teltenor.redaaa";
	    share.putExtra(Intent.EXTRA_TEXT, shareMessage);
	    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(mPath)));
	    startActivity(Intent.createChooser(share, "Share"));
	}
	
	/**
	 * Non-static, so its methods can open DataBaseHelper with the enclosing Activity as Context.
	 * The fetch and update methods run on the background thread of doInBackground, which calls
	 * them through CheckForUpdate.
	 */
	public class AsyncTaskParseJson extends AsyncTask<String, String, String> {

	     final String TAG = "AsyncTaskParseJson.java";
	       
	     /**
	      * Starts as the version service; each fetch method sets it to its own endpoint before
	      * fetching, so its value is always the last endpoint used.
	      */
	     String yourJsonStringUrl = "http://content.example/BACH/service/"; 

	        
	        /**
	         * Overwritten by every fetch with the "datas" array of its reply and read right after,
	         * so no value carries over between calls.
	         */
	        JSONArray dataJsonArr = null;

	        @Override
	        protected void onPreExecute() {

	        }

	        @Override
	        protected String doInBackground(String... arg0) {

	            try {
	                          
	             // instantiate our json parser
	                JSONParser jParser = new JSONParser();
	                
	                JSONObject json = jParser.getJSONFromUrl(yourJsonStringUrl);
	                // Every service wraps its rows in a "datas" array; a reply without it throws
	                // JSONException, which ends the loop with only the error printed.
	                dataJsonArr = json.getJSONArray("datas");
	                for (int i = 0; i < dataJsonArr.length(); i++) {
	                    JSONObject c = dataJsonArr.getJSONObject(i);
	                    String versionNo = c.getString(TAG_versionNo);
	                    // versionNo must be a decimal integer string: "3" parses to 3, while "3.0"
	                    // throws NumberFormatException, which this catch does not cover.
	                    Integer NoVersion = Integer.parseInt(versionNo);
	                    // Each served entry triggers its own comparison against the local version,
	                    // so a list of several entries can start several full downloads.
	                    CheckForUpdate(NoVersion);
	                    }

	            } catch (JSONException e) {
	                e.printStackTrace();
	            }

	            // Always returns null; nothing reads the result, since onPostExecute is empty.
	            return null;

	        }
	        
	        @Override
	        protected void onPostExecute(String strFromDoInBg) {
	           
	        }

	        // Reads only the first server version entry
	        protected DbVersionBean dbver()
	        {
	        	try
	            { 

	          // instantiate our json parser
	             JSONParser jParser = new JSONParser();
	                
	             JSONObject json = jParser.getJSONFromUrl(yourJsonStringUrl);
	             dataJsonArr = json.getJSONArray("datas");
	                // An empty "datas" array and a JSONException both end in null, so a caller
	                // cannot tell them apart.
	                if (dataJsonArr.length() > 0) {
	                    JSONObject c = dataJsonArr.getJSONObject(0);
	                    String versionNo = c.getString(TAG_versionNo);	
	                    DbVersionBean bean = new DbVersionBean();
	      	    	    bean.setdbVersion(versionNo);
	      	    	    return bean;
	                }

	            } catch (JSONException e) {
	                e.printStackTrace();
	            }
	        	return null;
	        }

	        protected Vector<DbVersionBean> dbVer()
	        {
	        	// Builds one bean per served entry, in reply order. A JSONException anywhere
	        	// discards the partial list and returns null, which CheckForUpdate treats as a
	        	// failed fetch.
	        	Vector<DbVersionBean> vector = new Vector<DbVersionBean>();
	        	try
	            { 

	          // instantiate our json parser
	             JSONParser jParser = new JSONParser();
	             // Resets the shared URL field, which earlier fetches may have pointed at their
	             // own service.
	             yourJsonStringUrl = "http://content.example/BACH/service/";
	                
	             JSONObject json = jParser.getJSONFromUrl(yourJsonStringUrl);
	             dataJsonArr = json.getJSONArray("datas");
	                for (int i = 0; i < dataJsonArr.length(); i++) {
	                    JSONObject c = dataJsonArr.getJSONObject(i);
	                    String versionNo = c.getString(TAG_versionNo);	
	                    DbVersionBean bean = new DbVersionBean();
	      	    	    bean.setdbVersion(versionNo);
	      	    	    vector.add(bean);
	                }

	            } catch (JSONException e) {
	                e.printStackTrace();
	                return null;
	            }
	        	     	    
	        	
	        	return vector;
	        }
       
       protected Vector<Pdf1Bean> dbPdf1()
       {
       	    // Each entry must have both pdfName and pdfLink; a missing key makes the whole fetch
       	    // return null rather than a partial vector.
       	    Vector<Pdf1Bean> vector = new Vector<Pdf1Bean>();
       		 try
             {
            
        	    // instantiate our json parser
             JSONParser jParser1 = new JSONParser();
     		yourJsonStringUrl = "http://content.example/BACH/service3/";

     		
     		JSONObject json1 = jParser1.getJSONFromUrl(yourJsonStringUrl);

             // Getting JSON Array from URL
             dataJsonArr = json1.getJSONArray("datas");
             for (int i = 0; i < dataJsonArr.length(); i++) {
                 JSONObject c = dataJsonArr.getJSONObject(i);
                 String pdfName = c.getString("pdfName");
      	         String pdfLink = c.getString("pdfLink");
      	         Pdf1Bean bean = new Pdf1Bean();
      	         bean.setpdfName(pdfName);
      	         bean.setpdfLink(pdfLink);
      	         vector.add(bean);
             }

         } catch (JSONException e) {
             e.printStackTrace();
             return null;
         }
         return vector;
       }
       
       protected Vector<Pdf2Bean> dbPdf2()
       {
    	   // Same shape as dbPdf1, but against a separate service and filling Pdf2Bean objects.
    	   Vector<Pdf2Bean> vector = new Vector<Pdf2Bean>();
    		 try
             {
            
          // instantiate our json parser
            JSONParser jParser2 = new JSONParser();
    	    yourJsonStringUrl = "http://content.example/BACH/service4/";

    	   
            JSONObject json2 = jParser2.getJSONFromUrl(yourJsonStringUrl);
            // Getting JSON Array from URL
            dataJsonArr = json2.getJSONArray("datas");
            for (int i = 0; i < dataJsonArr.length(); i++) {
                JSONObject c = dataJsonArr.getJSONObject(i);
                String pdfName2 = c.getString("pdfName");
     	        String pdfLink2 = c.getString("pdfLink");
     	        Pdf2Bean bean = new Pdf2Bean();
     	       bean.setpdfName(pdfName2);
     	       bean.setpdfLink(pdfLink2);
     	       vector.add(bean);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
			return vector;

       }
       protected Vector<PdfContactsBean> dbContants() 
       {
      	 // Copies four string fields per entry into a PdfContactsBean; any missing key turns the
      	 // whole result into null.
      	 Vector<PdfContactsBean> vector = new Vector<PdfContactsBean>();
    	 try
          {
         
    	        // instantiate our json parser
    	 JSONParser jParser3 = new JSONParser();
    		yourJsonStringUrl = "http://content.example/BACH/service2/";
    	 	
    	 
    	JSONObject json3 = jParser3.getJSONFromUrl(yourJsonStringUrl);

    	     // Getting JSON Array from URL
    	 dataJsonArr = json3.getJSONArray("datas");
    	 for (int i = 0; i < dataJsonArr.length(); i++) {
    	      JSONObject c = dataJsonArr.getJSONObject(i);
    	       String button1 = c.getString("button1Contant");
    	       String button2 = c.getString("button2Contant");
    	       String pdf1 = c.getString("pdf1Contant");
    	       String pdf2 = c.getString("pdf2Contant");
    	      	PdfContactsBean bean = new PdfContactsBean();
    	      bean.setBtn1Text(button1);
    	      	bean.setBtn2Text(button2);
    	      	bean.setPdfContent1(pdf1);
    	      	bean.setPdfContent2(pdf2);
    	      	vector.add(bean);
    	      }

    	  } catch (JSONException e) {
    	      e.printStackTrace();
    	      return null;
    	  }
             return vector;
       }   
       
       protected Vector<adviceBean> dbAdvice() 
       {
      	 Vector<adviceBean> vector = new Vector<adviceBean>();
    	 try
          {
         
    	        // instantiate our json parser
    	 JSONParser jParser3 = new JSONParser();
    		yourJsonStringUrl = "http://content.example/BACH/service5/";
    	 	
    	 
    	JSONObject json3 = jParser3.getJSONFromUrl(yourJsonStringUrl);

    	     // Getting JSON Array from URL
    	 dataJsonArr = json3.getJSONArray("datas");
    	 for (int i = 0; i < dataJsonArr.length(); i++) {
    	      JSONObject c = dataJsonArr.getJSONObject(i);
    	      String weekNo = c.getString("weekNo");	      
              String adviceDesc = c.getString("adviceDesc");
	          adviceBean bean = new adviceBean();
    	      // weekNo arrives as a string and is stored as an int: "12" becomes 12. A non-numeric
    	      // value throws NumberFormatException, which falls outside the JSONException catch.
    	      bean.setWeekNo(Integer.parseInt(weekNo));
    	      bean.setAdviceDesc(adviceDesc);
    	      vector.add(bean);
    	     }

    	  } catch (JSONException e) {
    	      e.printStackTrace();
    	      return null;
    	  }
             return vector;
       }   
       
       /**
        * Repeats the version comparison before writing, so a direct call with an older or equal
        * NoVersion leaves local data untouched.
        */
       protected void UpgradeDB(Integer NoVersion, Vector<DbVersionBean> dbVer, Vector<Pdf1Bean> pdf1versions ,Vector<Pdf2Bean> pdf2versions, Vector<PdfContactsBean> ContantsVersions,Vector<adviceBean> AdvicevsVersions)
       {
    	   DataBaseHelper db = new DataBaseHelper(menu1.this);
    	   try {
    				 // Prepares the local database before any query; an IOException is only
    				 // printed and the method continues.
    				 db.createDataBase();
    		    } catch (IOException e) {
    			e.printStackTrace();
    		    }finally
    		     {
    		      db.close();
    		     }
    	   
    	   // Only the first local version row decides the comparison; any further rows are
    	   // ignored.
    	   Vector<DbVersionBean> vector = db.getlocalVersion();
    	   System.out.println("pdfVector size="+vector.size());
    	    	    	
    	   // With no version row the local content counts as version 0, older than any served.
    	   String locVer = vector.isEmpty() ? "0" : vector.elementAt(0).getdbVersion();
    	   Integer locVersion = Integer.parseInt(locVer);
    	    	    	 
           // Example: local 2 and served 3 triggers the rebuild, while served 2 or 1 skips it.
           if(locVersion < NoVersion)
           {
     	         
           	   // All five tables are emptied before any insert, so afterwards they hold exactly
           	   // the served rows with no leftovers.
           	   db.deleteversion();    	            
         	   db.deletePdf1();
       	       db.deletePdf2();    	        	       	        	     
       	       db.deletePdfContants();
       	       db.deleteAdvice();
             	     
  	           // Rows are inserted in fetched order; an empty vector leaves its table empty.
  	           for(Integer i=0; i<pdf1versions.size(); i++)
    		   {
    		        //********   ADDING DATA FROM ONLINE DB INTO LOCAL DB*************
                    db.addPdf1(pdf1versions.elementAt(i));
    		   }
  	           for(Integer i=0;i<pdf2versions.size();i++)
  	           {
  	        	db.addPdf2(pdf2versions.elementAt(i));
  	           }
    	     
    	          for(Integer i=0; i<ContantsVersions.size(); i++)
  		       {
  		           //********   ADDING DATA FROM ONLINE DB INTO LOCAL DB*************
                     db.addPdfContants(ContantsVersions.elementAt(i));
  		       }
    	          // Storing the served version means later checks compare against it and skip the
    	          // download while the served version stays the same.
    	          for(Integer i=0; i<dbVer.size(); i++)
   		      {
    		        db.addVersion(dbVer.elementAt(i));
   		      }
    	          for(Integer i=0; i<AdvicevsVersions.size(); i++)
    	          {
    	        	  db.addAdvice(AdvicevsVersions.elementAt(i));
    	          }
    	        	        
   	    	   
            }
       }
       
       protected void CheckForUpdate(Integer NoVersion)
       {
    	   
    	   // Same local-version lookup as UpgradeDB, done first so the five network fetches happen
    	   // only when an upgrade is due.
    	   DataBaseHelper db = new DataBaseHelper(menu1.this);
    	   try {
    				 db.createDataBase();
    		    } catch (IOException e) {
    			e.printStackTrace();
    		    }finally
    		     {
    		      db.close();
    		     }
    	   
    	   Vector<DbVersionBean> vector = db.getlocalVersion();
    	   // Debug output of the number of local version rows, printed to standard output.
    	   System.out.println("pdfVector size="+vector.size());
    	    	    	
    	   // With no version row the local content counts as version 0, older than any served.
    	   String locVer = vector.isEmpty() ? "0" : vector.elementAt(0).getdbVersion();
    	   Integer locVersion = Integer.parseInt(locVer);
    	    	    	 
           // The < operator unboxes both Integers, so 2 < 3 compares values, not references.
           if(locVersion < NoVersion)
           {
     	      // The five fetches run one after another as separate network requests; all of them
     	      // run even if an earlier one already returned null.
     	      Vector<DbVersionBean> dbVer = dbVer();
    	      Vector<Pdf1Bean> pdf1versions = dbPdf1();
    	      Vector<Pdf2Bean> pdf2versions = dbPdf2();
    	      Vector<PdfContactsBean> ContantsVersions = dbContants();
    	      Vector<adviceBean> AdvicevsVersions = dbAdvice();
    	      
    	      // A fetch that failed gives null: the local content stays until all of it can be had.
    	      if (dbVer != null && pdf1versions != null && pdf2versions != null && ContantsVersions != null && AdvicevsVersions != null)
    	      	UpgradeDB(NoVersion, dbVer, pdf1versions,pdf2versions, ContantsVersions, AdvicevsVersions);     	     
            }
       }
         
}
}
