/*
 * Checks the tips screen, which shows one entry at a time from one of three string arrays, chosen
 * by a colour button and stepped with next and previous arrows. Each test builds a fresh activity
 * and clicks views directly. looksLike checks the look of the list in focus: the text colour, the
 * background and arrow drawables (by resource name), and whether each arrow shows. The pairings
 * tested are purple with rightArray, green with badArray and pink with anyArray. Each list opens
 * on entry 0, with the previous arrow hidden.
 */
package com.teltenor.redaaa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Button4Activity: three lists of tips, one per colour button, stepped with two arrows. */
@RunWith(RobolectricTestRunner.class)
public class TipsTest {

	/**
	 * JUnit makes a new TipsTest for each test method, so every test starts on a newly set-up
	 * activity.
	 */
	private Button4Activity tips = Robolectric.buildActivity(Button4Activity.class).setup().get();

	private String content() {
		return ((TextView) tips.findViewById(R.id.button4Contant)).getText().toString();
	}

	private ImageView image(int id) {
		return (ImageView) tips.findViewById(id);
	}

	private void click(int id) {
		tips.findViewById(id).performClick();
	}

	/** Checks the list's colours and which arrows show. */
	private void looksLike(String colour, String rgb, int prevAlpha, int nextAlpha) {
		assertEquals(Color.parseColor(rgb), ((TextView) tips.findViewById(R.id.button4Contant)).getCurrentTextColor());
		// Builds names such as "<package>:drawable/purple", to which _bg, _next and _prev are
		// appended; getIdentifier accepts the full name with null type and package.
		String res = tips.getPackageName() + ":drawable/" + colour;
		assertEquals(tips.getResources().getIdentifier(res + "_bg", null, null),
				shadowOf(image(R.id.textBG).getBackground()).getCreatedFromResId());
		assertEquals(tips.getResources().getIdentifier(res + "_next", null, null),
				shadowOf(image(R.id.nextButtonColor).getDrawable()).getCreatedFromResId());
		assertEquals(tips.getResources().getIdentifier(res + "_prev", null, null),
				shadowOf(image(R.id.prevButtonColor).getDrawable()).getCreatedFromResId());
		// An alpha of 0 means a hidden arrow and 255 a visible one; the tests use no other values.
		assertEquals(prevAlpha, image(R.id.prevButtonColor).getImageAlpha());
		assertEquals(nextAlpha, image(R.id.nextButtonColor).getImageAlpha());
	}

	@Test
	public void opensOnThePurpleListsFirstEntry() {
		assertEquals(tips.getString(R.string.button4), ((TextView) tips.findViewById(R.id.headerTitle)).getText().toString());
		assertEquals(tips.rightArray[0], content());
		looksLike("purple", "#614d9f", 0, 255);
	}

	@Test
	public void eachColourButtonSwitchesToItsListsFirstEntry() {
		// Stepping forward before switching shows that a colour button resets to entry 0 instead
		// of keeping the old position.
		click(R.id.nextButtonColor);
		click(R.id.pinkButton);
		assertEquals(tips.anyArray[0], content());
		looksLike("pink", "#a55d79", 0, 255);

		click(R.id.nextButtonColor);
		click(R.id.greenButton);
		assertEquals(tips.badArray[0], content());
		looksLike("green", "#677d18", 0, 255);
		click(R.id.nextButtonColor);
		assertEquals(tips.badArray[1], content());

		// Green is at entry 1 here, yet purple still opens on entry 0.
		click(R.id.purpleButton);
		assertEquals(tips.rightArray[0], content());
		looksLike("purple", "#614d9f", 0, 255);
		click(R.id.nextButtonColor);
		assertEquals(tips.rightArray[1], content());
	}

	@Test
	public void arrowsStepWithinTheFocusedListAndStopAtItsEnds() {
		int[] buttons = {R.id.purpleButton, R.id.greenButton, R.id.pinkButton};
		String[][] lists = {tips.rightArray, tips.badArray, tips.anyArray};
		for (int l = 0; l < 3; l++) {
			click(buttons[l]);
			String[] list = lists[l];
			// Starts at 1 because each list opens on entry 0; the next arrow must hide exactly at
			// the last index and never earlier.
			for (int i = 1; i < list.length; i++) {
				click(R.id.nextButtonColor);
				assertEquals(list[i], content());
				assertEquals(i == list.length - 1 ? 0 : 255, image(R.id.nextButtonColor).getImageAlpha());
				assertEquals(255, image(R.id.prevButtonColor).getImageAlpha());
			}
			// One extra click past the end leaves the last entry in place with the arrow still
			// hidden.
			click(R.id.nextButtonColor);
			assertEquals(list[list.length - 1], content());
			assertEquals(0, image(R.id.nextButtonColor).getImageAlpha());

			// Walks back from the second-last entry to 0, where the previous arrow must hide.
			for (int i = list.length - 2; i >= 0; i--) {
				click(R.id.prevButtonColor);
				assertEquals(list[i], content());
				assertEquals(i == 0 ? 0 : 255, image(R.id.prevButtonColor).getImageAlpha());
				assertEquals(255, image(R.id.nextButtonColor).getImageAlpha());
			}
			click(R.id.prevButtonColor);
			assertEquals(list[0], content());
			assertEquals(0, image(R.id.prevButtonColor).getImageAlpha());
		}
	}
}
