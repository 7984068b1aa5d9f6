/*
 * Tests the weekly reminder chain under Robolectric: each test registers a child through
 * ChildInfoTest's helpers, then fires the scheduled alarm, sends a boot broadcast or starts
 * MyAlarmService by hand. posted() then runs the main looper and reads back the single
 * notification, and also checks which activity its tap opens. assertAdvice compares the
 * notification with the advice row for a week, read from DataBaseHelper. The last test drives
 * AgeCalculation directly with dates a whole number of months back, so the day, week and month
 * counts can be checked as fixed numbers.
 */
package com.teltenor.redaaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The weekly reminder (Receiver), the boot request, MyAlarmService and the age arithmetic. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** The only notification posted; a tap on it starts the activity of the given class. */
	private Notification posted(Class<?> opens) throws Exception {
		// Runs the work that the alarm, broadcast or service queued on the main looper, so the
		// notification exists before it is counted.
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Exactly one notification is required, so a second post under a new id fails every test
		// that calls this.
		assertEquals(1, shadowOf(nm).getAllNotifications().size());
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		// Firing the content PendingIntent records the started activity on the application's
		// shadow, which the next line pops and checks.
		n.contentIntent.send();
		assertEquals(opens.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		return n;
	}

	private String advice(int week) {
		// Scans every advice row and returns the first whose week matches; the AssertionError
		// makes a missing week fail with its number instead of comparing against null.
		for (adviceBean row : new DataBaseHelper(app).getAdviceButtons()) {
			if (row.getWeekNo() == week) return row.getAdviceDesc();
		}
		throw new AssertionError("no advice for week " + week);
	}

	private void assertAdvice(Notification n, int week) {
		String title = n.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
		// Every U+0651 is removed from the title before comparing, so a title that differs from
		// app_name only by that character still passes.
		assertEquals(app.getString(R.string.app_name), title.replace("\u0651", ""));
		assertEquals(advice(week), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	@Test
	public void theScheduledAlarmPostsTheAdviceOfTheChildsWeekOpeningAdvice() throws Exception {
		ChildInfoTest.register("سارة", ChildInfoTest.born(2));
		// Takes the first alarm the AlarmManager shadow holds, which registering the child is
		// expected to have scheduled.
		ChildInfoTest.alarms().fireAlarm(ChildInfoTest.alarms().getScheduledAlarms().get(0));
		// 60 days: (60 + 1) / 7 + 1 is week 9.
		assertAdvice(posted(adviceActivity.class), 9);
	}

	@Test
	public void bootAsksForTheChildsAgeOpeningTheBirthDateForm() throws Exception {
		// Sent before any child is registered, so the prompt must appear even with no birth date
		// stored.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		posted(child_info2.class);
		ChildInfoTest.register("سارة", ChildInfoTest.born(2));
		// posted() again demands a count of one, so this second prompt must replace the first one
		// rather than add to it.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		Notification n = posted(child_info2.class);
		// Even with a known age of week 9, the boot notification is not that week's advice.
		assertNotEquals(advice(9), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	@Test
	public void startedServiceSetsADailyAlarmAndPostsThisWeeksAdvice() throws Exception {
		ChildInfoTest.register("سارة", ChildInfoTest.born(2));
		Intent start = new Intent(app, MyAlarmService.class);
		// buildService does not consult the manifest, so this resolve is what proves that
		// MyAlarmService is declared there.
		assertNotNull(app.getPackageManager().resolveService(start, 0));
		// Calls onCreate and then onStartCommand with flags 0 and start id 1, in the order the
		// system uses.
		Robolectric.buildService(MyAlarmService.class, start).create().startCommand(0, 1);
		// 8 whole weeks: 8 % 7 + 7 days until the first daily alarm.
		ChildInfoTest.assertAlarm(AlarmManager.INTERVAL_DAY, 8);
		assertAdvice(posted(adviceActivity.class), 9);
	}

	@Test
	public void pastTheAdviceWeeksNothingIsPostedAndTheServiceStillSetsItsAlarm() throws Exception {
		// 390 days: week 56 of 52.
		ChildInfoTest.register("سارة", ChildInfoTest.born(13));
		ChildInfoTest.alarms().fireAlarm(ChildInfoTest.alarms().getScheduledAlarms().get(0));
		Robolectric.buildService(MyAlarmService.class).create().startCommand(0, 1);
		// posted() is not used here, so the looper is idled by hand before the count of zero is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		// 55 whole weeks: 55 % 7 + 7 days until the first daily alarm.
		ChildInfoTest.assertAlarm(AlarmManager.INTERVAL_DAY, 13);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(0, shadowOf(nm).getAllNotifications().size());
	}

	@Test
	public void ageCountsThirtyDayMonthsAndNumbersTheWeeksFromOne() {
		// months back, days the birth day lies after today's, age in days, week, whole months + 1
		int[][] cases = { { 0, 0, 0, 1, 1 }, { 1, 25, 5, 1, 1 }, { 1, 24, 6, 2, 1 }, { 3, 5, 85, 13, 3 },
				{ 11, 0, 330, 48, 12 }, { 12, 0, 360, 52, 1 }, { 12, 1, 359, 52, 12 } };
		for (int[] c : cases) {
			String[] b = ChildInfoTest.born(c[0]);
			AgeCalculation age = new AgeCalculation();
			age.getCurrentDate();
			// born() gives day, month and year at indexes 0, 1 and 2; the day is moved c[1] days
			// later to shorten the age.
			age.setDateOfBirth(Integer.parseInt(b[2]), Integer.parseInt(b[1]), Integer.parseInt(b[0]) + c[1]);
			age.calcualteYear();
			age.calcualteMonth();
			// Worked row {3, 5, 85, 13, 3}: three 30-day months less 5 days is 85 days, (85 + 1) /
			// 7 + 1 is week 13, and 2 whole months + 1 is 3. Row {12, 0, 360, ...} shows that the
			// month resets to 1 once a full year is counted.
			age.calcualteDay();
			assertEquals("" + c[2], age.getDay());
			assertEquals("" + c[3], age.getWeek());
			assertEquals("" + c[4], age.getMonth());
			// getAge is the age in days over seven, for example 85 / 7.0, about 12.14.
			assertEquals(c[2] / 7.0, age.getAge(), 1e-9);
		}
	}
}
