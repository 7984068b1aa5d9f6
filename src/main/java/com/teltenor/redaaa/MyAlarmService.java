package com.teltenor.redaaa;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import java.io.IOException;
import java.util.Calendar;
import java.util.Vector;

/**
 * On each start this service copies the database if needed, loads the advice texts and the child's
 * birth date, schedules a daily alarm to Receiver and shows the advice for the current week.
 */
public class MyAlarmService extends Service {
	private NotificationManager mManager;
	/**
	 * Used both as the PendingIntent request code and as the notification id. It stays 0, so each
	 * notification replaces the previous one.
	 */
	Integer reqCode = 0;

	DataBaseHelper db;
	String[] adviceDesc;

	@Override
	public IBinder onBind(Intent intent) {
		return null; //return null if you are not implementing this method
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
	}

	private AgeCalculation age = null;

	
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		Context context = this.getApplicationContext();
		db = new DataBaseHelper(context);
		try {
			db.createDataBase();

		} catch (IOException e) {
			e.printStackTrace();
		}
		finally {
			// Closing here does not affect the reads below, because each of them opens its own
			// connection.
			db.close();
		}
		Vector<adviceBean> adviceVector;
		adviceVector = db.getAdviceButtons();
		adviceDesc = new String[adviceVector.size()];
		
		for (int i = 0; i < adviceVector.size(); i++) {

			adviceDesc[i] = adviceVector.elementAt(i).getAdviceDesc();
			
		}
		
		//get date of birth from database
		Vector<ChildBean> childInfo = db.getChildInfo();
		// Needs a child_info row with numeric day, month and year: with no row there is no age to
		// schedule or advise by. An empty string throws here.
		if (childInfo.isEmpty())
			return;
		Integer d = Integer.parseInt(childInfo.elementAt(0).getBDday()), m = Integer
				.parseInt(childInfo.elementAt(0).getBDmonth()), y = Integer
				.parseInt(childInfo.elementAt(0).getBDyear());
		age = new AgeCalculation();

		age.getCurrentDate();

		// Arguments are given in year, month, day order.
		age.setDateOfBirth( y, m, d);

		calculateAge();
		

		// The cast applies before the modulo. For example, an age of 10 gives 10 % 7 + 7 = 10, so
		// the offset is 7 to 13 days for non-negative ages.
		int plus= (int) age.getAge()%7 + 7;
		
		Calendar c = Calendar.getInstance();
		// With an age of 0 there is no offset and the first alarm fires at the current time.
		if((int)age.getAge() != 0)
		c.add(Calendar.DAY_OF_MONTH, plus);
		
		
		long millsInOneDay = AlarmManager.INTERVAL_DAY;
		
		Intent myIntent = new Intent(context, Receiver.class);
		// Request code 0 with no flags reuses the same PendingIntent. The setRepeating call below
		// therefore replaces the alarm set just before it.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, myIntent, 0);

		AlarmManager alarmManager = (AlarmManager)context.getSystemService(ALARM_SERVICE);

		/** 
		tell the alarm service that fires a specific alarm (alarm notifier) at the time we set
		set() take 3 arguments, the alarm type, the time in milliseconds to trigger the alarm, 
		and a PendingIntent which is fired when the alarm is triggered.
		*/
		alarmManager.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pendingIntent);
		System.out.println("88888888888888888888888888888888888888888888888888888");

		/**
		Repeating
		setRepeating() is similar to **set()**, the difference is that the alarm will be fired repeatedly,
		when the Handset goes to sleep the alarm should still fires. 
		The last parameter is the time interval that will be repeated between both consecutive alarms 
		*/
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), millsInOneDay, pendingIntent);

		System.out.println("00000000000000000000000000000000000000000000000000000");

		
		Integer weekNo = Integer.parseInt(age.getWeek());
		
		// Only a weekNo between 1 and the number of advice rows has advice. For example, week 1
		// reads index 0.
		if (weekNo >= 1 && weekNo <= adviceDesc.length)
		showNotification(context, adviceDesc[weekNo -1 ]);

	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	
	public void showNotification(Context context, String advice) {
		Intent intent = new Intent(context, adviceActivity.class);
		PendingIntent pi = PendingIntent.getActivity(context, reqCode, intent, 0);
		
		NotificationCompat.Builder mBuilder =
		        new NotificationCompat.Builder(context)
		        .setSmallIcon(R.drawable.ic_launcher)
		        .setContentTitle("دليلك لتغذية الرضع")
		        .setContentText(advice);
		mBuilder.setContentIntent(pi);
		mBuilder.setDefaults(Notification.DEFAULT_ALL);
		mBuilder.setAutoCancel(true);
		NotificationManager mNotificationManager = 
		    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		
        // reqCode allows you to update the notification later on.
		mNotificationManager.notify(reqCode, mBuilder.build());}
	
	
	/**
	 * calculate year, month and date difference
	 */
	private void calculateAge()
	{
		// Year, month, then day, after setDateOfBirth and getCurrentDate.
		age.calcualteYear();
		age.calcualteMonth();
		age.calcualteDay();
		
	}
	
	
}
