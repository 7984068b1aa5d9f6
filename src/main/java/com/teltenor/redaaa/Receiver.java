/*
 * Runs on each broadcast this receiver gets: it loads the advice texts and the stored birth date
 * from the database, works out the child's age and week, and posts that week's advice as a
 * notification that opens adviceActivity. After a device boot it also posts a notification that
 * opens child_info2. onReceive refills the fields db, adviceDesc and age on every call before
 * using them. It hands the texts to showNotification and showChildInfo, which build notifications
 * the same way and differ only in the screen they open.
 */
package com.teltenor.redaaa;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import java.io.IOException;
import java.util.Calendar;
import java.util.Vector;

public class Receiver extends BroadcastReceiver {

	
	/**
	 * Serves both as the PendingIntent request code and as the notification id, so each post
	 * replaces the notification this app already shows under that id. On boot the child-info
	 * prompt therefore replaces the advice notification posted just before it.
	 */
	Integer reqCode = 0;
	DataBaseHelper db ;
    String adviceDesc[];
    private AgeCalculation  age = null;

	@Override
	public void onReceive(Context context, Intent intent) {
	    db = new DataBaseHelper(context);

		try {
			db.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}

        //call to DB--------------------------------------------------------------------------------
        Vector<adviceBean> adviceVector = db.getAdviceButtons();
        // One slot per advice row, in the order getAdviceButtons returns them. An empty result
        // gives an empty array, so no week passes the range check below.
        adviceDesc =new String[adviceVector.size()];
        for (int i = 0 ; i < adviceVector.size();i++){
            adviceDesc[i] = adviceVector.elementAt(i).getAdviceDesc();

        }

        Vector<ChildBean> childInfo = db.getChildInfo();
        System.out.println("1111111111");

        // With no child row there is no age, so no advice is posted; a boot still asks for the age.
        if (childInfo.isEmpty()) {
            if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
                showChildInfo(context, "\u0627\u0644\u0631\u062c\u0627\u0621 \u0627\u062f\u062e\u0627\u0644 \u0639\u0645\u0631 \u0637\u0641\u0644\u0643 ");
            }
            return;
        }

        // Only the first child row is used. The birth fields are stored as strings, so parseInt
        // throws on non-numeric text.
        Integer d= Integer.parseInt(childInfo.elementAt(0).getBDday());
        Integer m= Integer.parseInt(childInfo.elementAt(0).getBDmonth());
        Integer y= Integer.parseInt(childInfo.elementAt(0).getBDyear());
        age = new AgeCalculation();
        age.getCurrentDate();
        age.setDateOfBirth(y,m,d);
        calculateAge();

        int plus = (int) (age.getAge()%7);

        Calendar c = Calendar.getInstance();
        if ((int)age.getAge()!=0) {
            c.add(Calendar.DAY_OF_MONTH, plus);
        }
        System.out.println("222222222222");
        // getWeek returns text, and parseInt throws NumberFormatException if it is not a plain
        // integer, which ends onReceive before any notification is posted.
        Integer weekNo = Integer.parseInt(age.getWeek());
        Double childAge = age.getAge();
        System.out.println(childAge + "");
        System.out.println(weekNo.doubleValue()+"         "+childAge);
        // Week numbers are 1-based and adviceDesc is 0-based, so week 3 shows adviceDesc[2]. A week
        // outside the advice rows has no advice to post.
        if (weekNo >= 1 && weekNo <= adviceDesc.length) {
            showNotification(context,adviceDesc[weekNo-1]);
        }

        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            showChildInfo(context, "\u0627\u0644\u0631\u062c\u0627\u0621 \u0627\u062f\u062e\u0627\u0644 \u0639\u0645\u0631 \u0637\u0641\u0644\u0643 ");
        }
    }

    /**
     * Runs the year, month and day calculations on age in that order and prints the result;
     * onReceive sets the current date and birth date on age before calling it.
     */
    private void calculateAge() {
        age.calcualteYear();
        age.calcualteMonth();
        age.calcualteDay();
        System.out.println(age.getResult());
    }

    public void showNotification( Context context,String advice ){
        Intent intent = new Intent(context,adviceActivity.class);
        PendingIntent pi= PendingIntent.getActivity(context, reqCode, intent, 0);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle("\u062f\u0644\u064a\u0644\u0643 \u0644\u062a\u063a\u0630\u064a\u0629 \u0627\u0644\u0631\u0636\u0651\u0639")
                        .setContentText(advice);

        mBuilder.setContentIntent(pi);
        // DEFAULT_ALL turns on the default sound, vibration and lights, and auto-cancel removes
        // the notification once the user taps it.
        mBuilder.setDefaults(Notification.DEFAULT_ALL);
        mBuilder.setAutoCancel(true);


        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(reqCode, mBuilder.build());


    }

    /**
     * Builds the same notification as showNotification with the given text, but tapping it opens
     * child_info2 instead of adviceActivity.
     */
    public void showChildInfo(Context context , String advice){

        Intent intent = new Intent(context,child_info2.class);
        PendingIntent pi= PendingIntent.getActivity(context, reqCode, intent, 0);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle("\u062f\u0644\u064a\u0644\u0643 \u0644\u062a\u063a\u0630\u064a\u0629 \u0627\u0644\u0631\u0636\u0651\u0639")
                        .setContentText(advice);

        mBuilder.setContentIntent(pi);
        mBuilder.setDefaults(Notification.DEFAULT_ALL);
        mBuilder.setAutoCancel(true);

        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(reqCode, mBuilder.build());
    }

}
