/*
 * Drives Button5Activity, which shows a food picture and two texts for each month of age, through
 * its month field, the keyboard's Done key, a Done control and two pairs of arrows. The screen
 * opens on month 12. A typed month from 1 to 5 shows month 1's food, a month from 6 to 12 shows
 * its own, and anything else falls back to month 12. The month arrows step through 1 and 6–12, and
 * the food arrows step through one month's entries. An arrow that cannot move has alpha 0,
 * otherwise 255. A typed month from 6 to 12 stays as typed, while months the screen sets itself
 * appear in Arabic-Indic digits.
 */
package com.teltenor.redaaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Food by month (Button5Activity). The code writes the month in Arabic-Indic digits. */
@RunWith(RobolectricTestRunner.class)
public class FoodTest {

	private static Button5Activity open() {
		return Robolectric.buildActivity(Button5Activity.class).setup().get();
	}

	/** Types into the month field and presses the keyboard's Done. */
	private static void enter(Button5Activity a, String text) {
		EditText field = (EditText) a.findViewById(R.id.month);
		field.setText(text);
		// Calling onEditorAction with IME_ACTION_DONE runs the field's action listener just as the
		// keyboard's Done key would.
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
	}

	private static void click(Button5Activity a, int id) {
		assertTrue(a.findViewById(id).performClick());
	}

	private static int alpha(Button5Activity a, int id) {
		// Arrows at an end are hidden by alpha 0 rather than by visibility, so they stay
		// clickable.
		return ((ImageView) a.findViewById(id)).getImageAlpha();
	}

	private static void assertShows(Button5Activity a, String month, int picture) {
		assertEquals(month, ((TextView) a.findViewById(R.id.month)).getText().toString());
		// Drawables have no useful equality, so the food picture is identified by the resource id
		// its background was created from.
		assertEquals(picture, shadowOf(a.findViewById(R.id.foodImage).getBackground()).getCreatedFromResId());
	}

	@Test
	public void opensOnMonth12WithItsFoodAndBackCloses() {
		Button5Activity a = open();
		assertEquals(a.getString(R.string.button5), ((TextView) a.findViewById(R.id.headerTitle)).getText().toString());
		assertShows(a, "١٢", R.drawable.food012_image);
		assertEquals("جميع الأطعمة", ((TextView) a.findViewById(R.id.foodCat)).getText().toString());
		assertEquals("أغذية الاسرة ", ((TextView) a.findViewById(R.id.foodExample)).getText().toString());
		assertEquals(255, alpha(a, R.id.prevMonth));
		// All three alphas are non-negative, so a sum of 0 proves that the next-month arrow and
		// both food arrows are hidden on month 12.
		assertEquals(0, alpha(a, R.id.nextMonth) + alpha(a, R.id.nextFood) + alpha(a, R.id.prevFood));

		click(a, R.id.appIcon);
		assertTrue(a.isFinishing());
	}

	@Test
	public void doneKeyOrDoneControlShowsTheTypedMonthsFirstFood() {
		Button5Activity a = open();
		enter(a, "8");
		// The typed "8" stays as typed, and month 8's first entry is food04_image.
		assertShows(a, "8", R.drawable.food04_image);
		assertEquals("طعام ناعم مهروس", ((TextView) a.findViewById(R.id.foodCat)).getText().toString());
		assertEquals(255, alpha(a, R.id.nextFood));
		assertEquals(0, alpha(a, R.id.prevFood));

		// Arabic-Indic digits read as the number they show.
		((EditText) a.findViewById(R.id.month)).setText("١٠");
		// The Done control is found by its label text; exactly one view in the window may carry
		// that label.
		ArrayList<View> done = new ArrayList<View>();
		a.getWindow().getDecorView().findViewsWithText(done, "تم", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, done.size());
		assertTrue(done.get(0).performClick());
		assertShows(a, "١٠", R.drawable.food08_image);
	}

	@Test
	public void numberPast12NegativeOrNotANumberShowsMonth12Again() {
		Button5Activity a = open();
		for (String typed : new String[] {"13", "40", "-3", "abc", ""}) {
			// Moving to month 7 first means that landing on month 12 is caused by the invalid
			// input, not left over from the starting state.
			enter(a, "7");
			enter(a, typed);
			assertShows(a, "١٢", R.drawable.food012_image);
			// The typed value is the assertion message, so a failure names the input that broke.
			assertEquals(typed, 0, alpha(a, R.id.nextMonth));
		}
		// The screen is back on month 12, so the previous month is 11.
		click(a, R.id.prevMonth);
		assertShows(a, "١١", R.drawable.food010_image);
	}

	@Test
	public void months1To5ShowMonth1AndMonths6To12TheirOwn() {
		Button5Activity a = open();
		for (String typed : new String[] {"1", "2", "3", "4", "5"}) {
			// Starting each case from month 12 ensures that month 1's food appears because of the
			// typed value.
			enter(a, "12");
			enter(a, typed);
			assertEquals(typed, "حليب الأم", ((TextView) a.findViewById(R.id.foodCat)).getText().toString());
			assertEquals(R.drawable.food1_image01, shadowOf(a.findViewById(R.id.foodImage).getBackground()).getCreatedFromResId());
			// Month 1 has a single entry and is the first month, so the previous-month and
			// next-food arrows are both hidden.
			assertEquals(0, alpha(a, R.id.prevMonth) + alpha(a, R.id.nextFood));
		}
		// After the last typed value the field has been rewritten to month 1 in Arabic-Indic
		// digits, unlike typed months 6 to 12.
		assertShows(a, "١", R.drawable.food1_image01);

		enter(a, "6");
		assertShows(a, "6", R.drawable.food1_image02);
		enter(a, "12");
		assertShows(a, "12", R.drawable.food012_image);
		assertEquals(0, alpha(a, R.id.nextMonth));
	}

	@Test
	public void monthArrowsWalk1And6To12BothWays() {
		// This is the order the month arrows follow; months 2 to 5 are skipped, so one step back
		// from 6 lands on 1.
		String[] months = {"١", "٦", "٧", "٨", "٩", "١٠", "١١", "١٢"};
		int[] firsts = {R.drawable.food1_image01, R.drawable.food1_image02, R.drawable.food02_image,
				R.drawable.food04_image, R.drawable.food06_image, R.drawable.food08_image,
				R.drawable.food010_image, R.drawable.food012_image};
		Button5Activity a = open();
		// From month 12, seven previous clicks walk index 6 down to 0; for example, the first
		// click shows months[6], which is 11, with food010_image.
		for (int i = 6; i >= 0; i--) {
			click(a, R.id.prevMonth);
			assertShows(a, months[i], firsts[i]);
		}
		// An eighth previous click on month 1 stays on month 1.
		click(a, R.id.prevMonth);
		assertShows(a, "١", R.drawable.food1_image01);
		assertEquals(0, alpha(a, R.id.prevMonth));

		for (int i = 1; i < months.length; i++) {
			click(a, R.id.nextMonth);
			assertShows(a, months[i], firsts[i]);
		}
		assertEquals(0, alpha(a, R.id.nextMonth));
		// The hidden next arrow is still clickable, and a click on month 12 keeps month 12.
		click(a, R.id.nextMonth);
		assertShows(a, "١٢", R.drawable.food012_image);
	}

	@Test
	public void foodArrowsStepWithinTheMonthsEntries() {
		Button5Activity a = open();
		enter(a, "11");
		// Month 11 has two entries, food010_image and then food011_image, so a single next reaches
		// its end.
		click(a, R.id.nextFood);
		assertShows(a, "11", R.drawable.food011_image);
		assertEquals(0, alpha(a, R.id.nextFood));
		assertEquals(255, alpha(a, R.id.prevFood));
		click(a, R.id.nextFood);
		// Next on the last entry keeps that entry instead of moving on to another month.
		assertShows(a, "11", R.drawable.food011_image);

		click(a, R.id.prevFood);
		assertShows(a, "11", R.drawable.food010_image);
		assertEquals(0, alpha(a, R.id.prevFood));
		assertEquals(255, alpha(a, R.id.nextFood));
		click(a, R.id.prevFood);
		assertShows(a, "11", R.drawable.food010_image);

		// Leaving a month and coming back starts again at its first entry.
		click(a, R.id.nextFood);
		click(a, R.id.prevMonth);
		click(a, R.id.nextMonth);
		assertShows(a, "١١", R.drawable.food010_image);

		// A one-entry month keeps its only food.
		enter(a, "1");
		// With a single entry, neither food arrow moves month 1 off its only picture.
		click(a, R.id.nextFood);
		click(a, R.id.prevFood);
		assertEquals(R.drawable.food1_image01, shadowOf(a.findViewById(R.id.foodImage).getBackground()).getCreatedFromResId());
	}
}
