/*
 * Drives the feeding-positions screens. Button22Activity pages through four positions, each with
 * its own title, main picture and group of pulsing hotspots. A tapped hotspot stores a code in
 * preferences and starts Button2DetailsActivity. The details screen reads that code to show the
 * matching step's text and picture, and its next and previous arrows step through the position's
 * steps and wrap around. GROUPS, TITLES and PICTURES are indexed by page from 0 to 3, and the
 * static helpers take a built activity and a view id.
 */
package com.teltenor.redaaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Feeding positions: four pages of pulsing hotspots, and the steps of the tapped position. */
@RunWith(RobolectricTestRunner.class)
public class PositionsTest {

	/**
	 * Row g lists page g's hotspot ids; hotspot s in row g stores the code g*10+s+1.
	 */
	static final int[][] GROUPS = {
			{ R.id.m1_sub1, R.id.m1_sub2, R.id.m1_sub3, R.id.m1_sub4, R.id.m1_sub5, R.id.m1_sub6, R.id.m1_sub7 },
			{ R.id.m2_sub1, R.id.m2_sub2, R.id.m2_sub3, R.id.m2_sub4, R.id.m2_sub5 },
			{ R.id.m3_sub1, R.id.m3_sub2, R.id.m3_sub3, R.id.m3_sub4 },
			{ R.id.m4_sub1, R.id.m4_sub2, R.id.m4_sub3, R.id.m4_sub4, R.id.m4_sub5 } };
	static final int[] TITLES = { R.string.button2Title1, R.string.button2Title2, R.string.button2Title3,
			R.string.button2Title4 };
	static final int[] PICTURES = { R.drawable.main1, R.drawable.main2, R.drawable.main3, R.drawable.main4 };
	/** Position 3's steps as Button2DetailsActivity holds them. */
	static final String[] P3 = {
			"ضعي طفلك على جانبه مع جعل بطنه تواجهك، بإستخدام وسائد بحيث يكون وجهه مقابل  الثدي. ",
			"ضعي رأس طفلك على ساعدك.",
			"دعمي ظهر طفلك وأمسكى جزءه السفلي بيدك بحيث يكون مستقيم وكامل الجسم مدعوم .",
			"يجب ان تكون الام مرتاحة مستنده الظهر مرتخية الأكتاف غير منحنية للأمام للإرضاع " };

	static void click(Activity activity, int id) {
		// performClick returns false when the view has no click listener, so the assertion also
		// proves that a listener is attached.
		assertTrue(activity.findViewById(id).performClick());
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static int picture(Activity activity, int id) {
		// Pictures are compared by the resource id their drawable was created from.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** Page k shows title k+1, main(k+1) and only group k+1, pulsing; the arrow at an end is hidden. */
	static void assertPage(Button22Activity positions, int page) {
		assertEquals(positions.getString(TITLES[page]), text(positions, R.id.button22Title));
		assertEquals(PICTURES[page], picture(positions, R.id.redDetails));
		for (int g = 0; g < 4; g++) {
			for (int id : GROUPS[g]) {
				View spot = positions.findViewById(id);
				// Every hotspot off the current page must be INVISIBLE, not merely hidden behind
				// another view, and only the current group is visible.
				assertEquals(g == page ? View.VISIBLE : View.INVISIBLE, spot.getVisibility());
				if (g == page) {
					// The running animation is checked only for the visible group.
					assertTrue(((AnimationDrawable) spot.getBackground()).isRunning());
				}
			}
		}
		// The previous arrow is hidden only on page 0, and the next arrow only on page 3.
		assertEquals(page == 0 ? 0 : 255, ((ImageView) positions.findViewById(R.id.prevRed)).getImageAlpha());
		assertEquals(page == 3 ? 0 : 255, ((ImageView) positions.findViewById(R.id.nextRed)).getImageAlpha());
	}

	/** Opens Positions, pages forward and taps the hotspot; returns the details it opens. */
	static Button2DetailsActivity tap(int page, int hotspot) {
		Button22Activity positions = Robolectric.buildActivity(Button22Activity.class).setup().get();
		// Each next click moves one page, so page clicks reach page index page before the hotspot
		// is tapped.
		for (int i = 0; i < page; i++) {
			click(positions, R.id.nextRed);
		}
		click(positions, hotspot);
		Intent next = shadowOf(positions).getNextStartedActivity();
		assertEquals(Button2DetailsActivity.class.getName(), next.getComponent().getClassName());
		// Building the details screen from the started intent carries over whatever the hotspot
		// put in it.
		return Robolectric.buildActivity(Button2DetailsActivity.class, next).setup().get();
	}

	static void assertStep(Button2DetailsActivity details, int step, int picture) {
		// step is 1-based, so step 1 reads P3[0].
		assertEquals(P3[step - 1], text(details, R.id.button22Title22));
		assertEquals(picture, picture(details, R.id.redDetailsNote));
	}

	@Test
	public void positionsOpenFromTheMenuOnTheFirstPage() {
		menu1 menu = AppStartTest.offlineMenu();
		// The menu entry with id button2Text starts the positions screen, which is built from the
		// intent it started.
		click(menu, R.id.button2Text);
		Button22Activity positions = Robolectric
				.buildActivity(Button22Activity.class, shadowOf(menu).getNextStartedActivity()).setup().get();

		assertEquals(positions.getString(R.string.button2), text(positions, R.id.headerTitle));
		assertPage(positions, 0);
	}

	@Test
	public void nextAndPreviousPageThroughTheFourPositionsAndStopAtTheEnds() {
		Button22Activity positions = Robolectric.buildActivity(Button22Activity.class).setup().get();
		for (int page = 1; page <= 4; page++) {
			click(positions, R.id.nextRed);
			// Math.min caps the expected page at 3, so the fourth next click, made on the last
			// page, must leave it there.
			assertPage(positions, Math.min(page, 3));
		}
		for (int page = 2; page >= -1; page--) {
			click(positions, R.id.prevRed);
			// Likewise, the last previous click, made on page 0, must stay on page 0.
			assertPage(positions, Math.max(page, 0));
		}
	}

	@Test
	public void eachHotspotStoresItsCodeAndOpensItsPositionsStep() {
		Button22Activity positions = Robolectric.buildActivity(Button22Activity.class).setup().get();
		for (int g = 0; g < 4; g++) {
			if (g > 0) {
				click(positions, R.id.nextRed);
			}
			for (int s = 0; s < GROUPS[g].length; s++) {
				click(positions, GROUPS[g][s]);
				// For example, the third page's second hotspot (g=2, s=1) stores "22", read back
				// through LoadPreferences.
				assertEquals(String.valueOf(g * 10 + s + 1), positions.LoadPreferences("positionNumber", positions));
				Button2DetailsActivity details = Robolectric
						.buildActivity(Button2DetailsActivity.class, shadowOf(positions).getNextStartedActivity())
						.setup().get();
				// The details screen shows the title of the page the hotspot was on.
				assertEquals(details.getString(TITLES[g]), text(details, R.id.detailsNote));
				assertFalse(text(details, R.id.button22Title22).isEmpty());
				assertNotNull(((ImageView) details.findViewById(R.id.redDetailsNote)).getDrawable());
			}
		}
	}

	@Test
	public void detailsShowTheTappedStepStepOnWrapAroundAndGoBack() {
		// Page index 2 with its second hotspot opens position 3 at step 2 of P3.
		Button2DetailsActivity details = tap(2, R.id.m3_sub2);
		assertEquals(details.getString(R.string.button2), text(details, R.id.headerTitle));
		assertEquals(details.getString(R.string.button2Title3), text(details, R.id.detailsNote));
		assertStep(details, 2, R.drawable.m3_sub2);

		click(details, R.id.nextRed22);
		// Step 3 shows the m3_sub1 picture again, so the pictures are not one per step.
		assertStep(details, 3, R.drawable.m3_sub1);
		click(details, R.id.nextRed22);
		assertStep(details, 4, R.drawable.m3_sub4);
		click(details, R.id.nextRed22);
		// Next from the last step wraps around to step 1.
		assertStep(details, 1, R.drawable.m3_sub1);
		// Step 1 reached without a wrap is shown once more before previous wraps to the last step.
		click(details, R.id.prevRed22);
		assertStep(details, 1, R.drawable.m3_sub1);
		click(details, R.id.prevRed22);
		assertStep(details, 4, R.drawable.m3_sub4);

		click(details, R.id.back);
		assertTrue(details.isFinishing());
	}

	@Test
	public void theWrapMarkersTurnBackTheWayTheyCame() {
		Button2DetailsActivity details = tap(2, R.id.m3_sub2);
		// Previous from step 2 reaches step 1 with no wrap.
		click(details, R.id.prevRed22);
		assertStep(details, 1, R.drawable.m3_sub1);
		click(details, R.id.nextRed22);
		assertStep(details, 2, R.drawable.m3_sub2);
		click(details, R.id.prevRed22);
		// From step 2, the first previous reaches step 1 and the second wraps to step 4.
		click(details, R.id.prevRed22);
		assertStep(details, 4, R.drawable.m3_sub4);
		// The last step reached without a wrap is shown once more before next wraps to step 1.
		click(details, R.id.nextRed22);
		assertStep(details, 4, R.drawable.m3_sub4);
		click(details, R.id.prevRed22);
		// Previous from step 4 shows step 3, whose picture is m3_sub1.
		assertStep(details, 3, R.drawable.m3_sub1);
	}

	@Test
	public void position4sStep4ReachedBackwardsShowsItsOwnPicture() {
		// Page index 3, fifth hotspot; one previous click must show m4_sub4, step 4's own picture.
		Button2DetailsActivity details = tap(3, R.id.m4_sub5);
		click(details, R.id.prevRed22);
		assertEquals(R.drawable.m4_sub4, picture(details, R.id.redDetailsNote));
	}

	@Test
	public void withoutAStoredCodeTheDetailsStayEmptyAndTheArrowsDoNothing() {
		// Built without any stored code, both arrows must run without changing anything: the text
		// stays empty and the image has no drawable.
		Button2DetailsActivity details = Robolectric.buildActivity(Button2DetailsActivity.class).setup().get();
		click(details, R.id.nextRed22);
		click(details, R.id.prevRed22);
		assertEquals("", text(details, R.id.button22Title22));
		assertNull(((ImageView) details.findViewById(R.id.redDetailsNote)).getDrawable());
	}
}
