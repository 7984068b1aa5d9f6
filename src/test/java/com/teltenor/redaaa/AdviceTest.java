/*
 * The tests build adviceActivity on the real bundled database, optionally after storing a child
 * born a whole number of years ago today. They then drive the list, the week field and the next
 * and previous buttons. The main looper is run after each step so posted scrolls have landed
 * before scroll offsets are checked. The expected advice comes from getAdviceButtons, so the
 * assertions follow whatever rows the database holds.
 */
package com.teltenor.redaaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The weekly advice list, its overlay and the week field's steps. */
@RunWith(RobolectricTestRunner.class)
public class AdviceTest {

	/**
	 * A negative childYearsAgo stores no child. Otherwise the birth date keeps today's day and
	 * month with the year moved back, stored as year-month-day without zero padding.
	 */
	private static adviceActivity open(int childYearsAgo) throws Exception {
		DataBaseHelper db = new DataBaseHelper(RuntimeEnvironment.getApplication());
		db.createDataBase();
		if (childYearsAgo >= 0) {
			Calendar now = Calendar.getInstance();
			ChildBean child = new ChildBean();
			child.setBDday("" + now.get(Calendar.DAY_OF_MONTH));
			child.setBDmonth("" + (now.get(Calendar.MONTH) + 1));
			child.setBDyear("" + (now.get(Calendar.YEAR) - childYearsAgo));
			child.setBD(child.getBDyear() + "-" + child.getBDmonth() + "-" + child.getBDday());
			db.addChild(child);
		}
		// setup runs create, start and resume, so the list and any initial overlay already exist.
		return Robolectric.buildActivity(adviceActivity.class).setup().get();
	}

	private static String advice(int index) {
		Vector<adviceBean> rows = new DataBaseHelper(RuntimeEnvironment.getApplication()).getAdviceButtons();
		return rows.elementAt(index).getAdviceDesc();
	}

	private static EditText week(adviceActivity a) {
		return (EditText) a.findViewById(R.id.week);
	}

	private static boolean overlayShown(adviceActivity a) {
		return a.findViewById(R.id.browserLayout22).getVisibility() == View.VISIBLE;
	}

	private static String shown(adviceActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static View row(adviceActivity a, int index) {
		return ((ViewGroup) a.findViewById(R.id.adviceLayout)).getChildAt(index);
	}

	private static void close(adviceActivity a) {
		// The close control is taken as the last child of the overlay's first child, so this
		// depends on the layout's order.
		ViewGroup panel = (ViewGroup) ((ViewGroup) a.findViewById(R.id.browserLayout22)).getChildAt(0);
		assertTrue(panel.getChildAt(panel.getChildCount() - 1).performClick());
		assertFalse(overlayShown(a));
	}

	/** Clicks a control (or Done on the week field) and runs the scroll it posts. */
	private static void step(adviceActivity a, int id) {
		if (id == R.id.week) {
			// Sending Done straight to the EditText reaches the activity's editor-action listener
			// without a keyboard.
			week(a).onEditorAction(EditorInfo.IME_ACTION_DONE);
		} else {
			assertTrue(a.findViewById(id).performClick());
		}
		// Runs the runnables posted to the main looper, such as the list scroll, before returning.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The list's top shows the row of the given week. */
	private static void assertScrolledTo(adviceActivity a, int week) {
		// Week 1 expects scroll offset 0; week n expects the top of row n-1, so week 3 expects the
		// top of the third row.
		assertEquals(week == 1 ? 0 : row(a, week - 1).getTop(), a.findViewById(R.id.adviceScroll).getScrollY());
	}

	@Test
	public void withoutChildListsOneNumberedRowPerWeekAndOpensWeekOne() throws Exception {
		adviceActivity a = open(-1);
		ViewGroup list = (ViewGroup) a.findViewById(R.id.adviceLayout);
		assertEquals(52, list.getChildCount());
		for (int i = 0; i < 52; i++) {
			// Splits each label at its first run of whitespace into the week number and the advice
			// text.
			String[] label = ((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(1)).getText().toString().trim().split("\\s+", 2);
			assertEquals("" + (i + 1), label[0]);
			assertEquals(advice(i), label[1]);
		}
		assertEquals(a.getString(R.string.buttonAdviceLines), shown(a, R.id.headerTitle));
		// With no child the field starts at week one, written as this exact string.
		assertEquals("\u0661", week(a).getText().toString());
		assertTrue(overlayShown(a));
		assertEquals(advice(0), shown(a, R.id.webView22));
		assertScrolledTo(a, 1);
	}

	@Test
	public void withChildTheWeekFieldShowsItsWeekAndItsAdviceOpens() throws Exception {
		// Born a year ago today: AgeCalculation counts 360 days, week 52.
		adviceActivity a = open(1);
		assertEquals("52", week(a).getText().toString());
		assertTrue(overlayShown(a));
		// Advice index 51 is the 52nd row, the child's week.
		assertEquals(advice(51), shown(a, R.id.webView22));
		// The week number sits on its own line between two fixed label lines.
		assertEquals("\u0627\u0644\u0639\u0645\u0631\n52\n\u0627\u0633\u0628\u0648\u0639", shown(a, R.id.weekNo));
	}

	@Test
	public void aWeekPastTheListOpensNoAdviceAtStart() throws Exception {
		// Two years is week 104, beyond the 52 rows, so no advice opens at start.
		adviceActivity a = open(2);
		assertEquals("104", week(a).getText().toString());
		assertFalse(overlayShown(a));
	}

	@Test
	public void tappingARowOpensItsAdviceAndDisablesTheListUntilClose() throws Exception {
		adviceActivity a = open(-1);
		close(a);
		assertTrue(row(a, 4).isEnabled());
		assertTrue(((ViewGroup) row(a, 4)).getChildAt(1).performClick());

		assertTrue(overlayShown(a));
		assertEquals(advice(4), shown(a, R.id.webView22));
		assertEquals("\u0627\u0644\u0639\u0645\u0631\n5\n\u0627\u0633\u0628\u0648\u0639", shown(a, R.id.weekNo));
		// While the overlay is open, the list, the week field and both step buttons are disabled.
		for (int id : new int[] {R.id.adviceScroll, R.id.week, R.id.nextWeek, R.id.prevWeek}) {
			assertFalse(a.findViewById(id).isEnabled());
		}
		assertFalse(((ViewGroup) row(a, 4)).getChildAt(1).isEnabled());

		close(a);
		assertTrue(week(a).isEnabled());
		assertTrue(((ViewGroup) row(a, 4)).getChildAt(1).isEnabled());
	}

	@Test
	public void nextPrevAndDoneMoveTheWeekAndScrollTheList() throws Exception {
		adviceActivity a = open(-1);
		close(a);
		step(a, R.id.nextWeek);
		step(a, R.id.nextWeek);
		assertEquals("3", week(a).getText().toString());
		assertScrolledTo(a, 3);
		step(a, R.id.prevWeek);
		assertEquals("2", week(a).getText().toString());
		assertScrolledTo(a, 2);
		// A typed week takes effect only when Done is sent.
		week(a).setText("10");
		step(a, R.id.week);
		assertScrolledTo(a, 10);
	}

	@Test
	public void weekStopsAtOneAndStepsOnPastTheListWithTheListAtItsTop() throws Exception {
		adviceActivity a = open(-1);
		close(a);
		// Stepping back from week one leaves the week at one.
		step(a, R.id.prevWeek);
		assertEquals(1, Integer.parseInt(week(a).getText().toString()));

		week(a).setText("52");
		step(a, R.id.nextWeek);
		assertEquals("53", week(a).getText().toString());
		step(a, R.id.nextWeek);
		assertEquals("54", week(a).getText().toString());
		// Weeks past the last row scroll the list to its top.
		assertScrolledTo(a, 1);
		step(a, R.id.prevWeek);
		assertEquals("53", week(a).getText().toString());
		assertScrolledTo(a, 1);
		step(a, R.id.prevWeek);
		assertEquals("52", week(a).getText().toString());
		// Week 52's offset is the list's bottom and must be positive for the later comparison to
		// mean anything.
		int bottom = a.findViewById(R.id.adviceScroll).getScrollY();
		assertTrue(bottom > 0);

		// Typing 60 goes to the top like any week past the list, and typing 52 returns to the same
		// bottom offset.
		week(a).setText("60");
		step(a, R.id.week);
		assertScrolledTo(a, 1);
		week(a).setText("52");
		step(a, R.id.week);
		assertEquals(bottom, a.findViewById(R.id.adviceScroll).getScrollY());
	}
}
