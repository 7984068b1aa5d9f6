/*
 * The tests fill a form's fields, press the save control found by its label, and then check which
 * field carries the "*" error, whether menu1 started, what getChildInfo holds, and the single
 * alarm Robolectric records. Birth dates are built relative to today, so the age and alarm
 * arithmetic gives the same answer on any run.
 */
package com.teltenor.redaaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** Registering the child on child_info and child_info2, each field's check and the weekly alarm. */
@RunWith(RobolectricTestRunner.class)
public class ChildInfoTest {

	/**
	 * The field order (name, day, month, year) matches the order of the texts passed to fill.
	 */
	private static final int[] FORM = { R.id.childName, R.id.DBday, R.id.DBmonth, R.id.DByear };

	/** Day, month and year of a birth date k months of 30 days before today. */
	static String[] born(int k) {
		Calendar c = Calendar.getInstance();
		// Moves the month back k steps while keeping today's day.
		int m = c.get(Calendar.MONTH) + 1 - k, y = c.get(Calendar.YEAR);
		// Wraps months below 1 into the previous year; for example month 2 with k = 2 gives 0,
		// which becomes month 12 of the year before.
		for (; m < 1; m += 12) y--;
		return new String[] { "" + c.get(Calendar.DAY_OF_MONTH), "" + m, "" + y };
	}

	static void fill(Activity a, int[] ids, String... texts) {
		// Pairs ids and texts by index, so texts must have at least as many entries as ids.
		for (int i = 0; i < ids.length; i++) ((TextView) a.findViewById(ids[i])).setText(texts[i]);
	}

	/** Clicks the form's save button as a user would. */
	static void save(Activity a) {
		ArrayList<View> found = new ArrayList<>();
		// Finds the save control by its visible label and clicks the first match; with no match,
		// get(0) fails the test.
		a.getWindow().getDecorView().findViewsWithText(found, "حفظ", View.FIND_VIEWS_WITH_TEXT);
		assertTrue(found.get(0).performClick());
	}

	static child_info register(String name, String[] dmy) {
		child_info form = Robolectric.buildActivity(child_info.class).setup().get();
		fill(form, FORM, name, dmy[0], dmy[1], dmy[2]);
		save(form);
		assertEquals(menu1.class.getName(), opened(form));
		return form;
	}

	static String opened(Activity a) {
		// Fails with a NullPointerException when no activity was started.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	static ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
	}

	/** The one alarm set: to Receiver, waking, every interval, first in days from now. */
	static void assertAlarm(long interval, int days) {
		// Exactly one alarm must exist, so saving again has to replace the earlier one rather than
		// add another.
		assertEquals(1, alarms().getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm a = alarms().getScheduledAlarms().get(0);
		assertEquals(AlarmManager.RTC_WAKEUP, a.type);
		assertEquals(interval, a.interval);
		assertEquals(Receiver.class.getName(), shadowOf(a.operation).getSavedIntent().getComponent().getClassName());
		assertTrue(shadowOf(a.operation).isBroadcast());
		Calendar first = Calendar.getInstance();
		first.add(Calendar.DATE, days);
		// The one-minute tolerance covers the time between the save and this check.
		assertEquals(first.getTimeInMillis(), a.triggerAtTime, 60000);
	}

	static ChildBean storedChild() {
		return new DataBaseHelper(RuntimeEnvironment.getApplication()).getChildInfo().elementAt(0);
	}

	private static int icon(Activity a, int button) {
		// Index 2 is the right-hand compound drawable, and its creating resource id tells checked
		// from unchecked.
		return shadowOf(((TextView) a.findViewById(button)).getCompoundDrawables()[2]).getCreatedFromResId();
	}

	@Test
	public void savingReplacesTheChildSetsTheWeeklyAlarmOpensMenuAndTheFormReopensFilledIn() {
		// The first registration leaves the gender at its default, checked as male below.
		register("أحمد", new String[] { "1", "1", "2020" });
		child_info form = Robolectric.buildActivity(child_info.class).setup().get();
		assertEquals("أحمد", ((TextView) form.findViewById(R.id.childName)).getText().toString());
		assertEquals(R.drawable.checked, icon(form, R.id.male));

		String[] b = born(2);
		fill(form, FORM, "سارة", b[0], b[1], b[2]);
		assertTrue(form.findViewById(R.id.female).performClick());
		save(form);
		assertEquals(menu1.class.getName(), opened(form));
		// One stored row after a second save shows that saving replaces the child.
		assertEquals(1, new DataBaseHelper(form).getChildInfo().size());
		ChildBean child = storedChild();
		assertEquals("سارة", child.getName());
		assertEquals(b[2] + "-" + b[1] + "-" + b[0], child.getBD());
		assertEquals("female", child.getGender());
		// 60 days are 8 whole weeks; 8 % 7 puts the first reminder one day from now.
		assertAlarm(7 * AlarmManager.INTERVAL_DAY, 1);

		child_info again = Robolectric.buildActivity(child_info.class).setup().get();
		assertEquals(b[1], ((TextView) again.findViewById(R.id.DBmonth)).getText().toString());
		assertEquals(R.drawable.checked, icon(again, R.id.female));
		assertEquals(R.drawable.unchecked, icon(again, R.id.male));
		// Saved again untouched, the child stays female.
		save(again);
		assertEquals("female", storedChild().getGender());
	}

	private static void assertOnlyMarked(Activity a, int[] ids, int marked) {
		for (int id : ids) {
			CharSequence error = ((TextView) a.findViewById(id)).getError();
			// The marked field must carry the error "*" and every other field none.
			assertEquals(id == marked ? "*" : null, error == null ? null : error.toString());
		}
	}

	@Test
	public void savingMarksOnlyTheFirstBadFieldInNameDayMonthYearOrderAndStays() {
		child_info form = Robolectric.buildActivity(child_info.class).setup().get();
		// Each try breaks one rule in turn: empty name, day 32, day 0, month 13, month 0, and a
		// three-digit year. The marked array names the field each try should flag.
		String[][] tries = { { "", "", "", "" }, { "x", "32", "", "" }, { "x", "0", "", "" },
				{ "x", "31", "13", "" }, { "x", "1", "0", "" }, { "x", "1", "12", "202" } };
		int[] marked = { R.id.childName, R.id.DBday, R.id.DBday, R.id.DBmonth, R.id.DBmonth, R.id.DByear };
		for (int i = 0; i < tries.length; i++) {
			fill(form, FORM, tries[i]);
			save(form);
			assertOnlyMarked(form, FORM, marked[i]);
		}
		// None of the failed saves may start an activity, store a child or set an alarm.
		assertNull(shadowOf(form).getNextStartedActivity());
		assertEquals(0, new DataBaseHelper(form).getChildInfo().size());
		assertTrue(alarms().getScheduledAlarms().isEmpty());
	}

	@Test
	public void birthDateFormChecksDayMonthThenYearAndAValidDateReplacesTheChild() {
		register("أحمد", born(12));
		child_info2 form = Robolectric.buildActivity(child_info2.class).setup().get();
		int[] date = { R.id.DBdays, R.id.DBmonths, R.id.DByears };
		// Checks the date form in order: an empty day first, then month 13, then a two-digit year.
		fill(form, date, "", "5", "2026");
		save(form);
		assertOnlyMarked(form, date, R.id.DBdays);
		fill(form, date, "5", "13", "26");
		save(form);
		assertOnlyMarked(form, date, R.id.DBmonths);
		fill(form, date, "5", "12", "26");
		save(form);
		assertOnlyMarked(form, date, R.id.DByears);
		assertNull(shadowOf(form).getNextStartedActivity());

		String[] b = born(2);
		fill(form, date, b);
		save(form);
		assertEquals(menu1.class.getName(), opened(form));
		assertEquals(1, new DataBaseHelper(form).getChildInfo().size());
		// This form has no name field and stores an empty name.
		assertEquals("", storedChild().getName());
		assertEquals(b[2] + "-" + b[1] + "-" + b[0], storedChild().getBD());
		// A birth date two months back gives the same weekly alarm, first due one day from now, as
		// on child_info.
		assertAlarm(7 * AlarmManager.INTERVAL_DAY, 1);
	}
}
