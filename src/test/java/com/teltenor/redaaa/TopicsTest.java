/*
 * Checks the topics screen, which steps through 21 numbered topics with next and previous arrows.
 * shows(n) builds the resource names of topic n's right and wrong texts and icons and compares
 * them with the views. It returns the displayed title, which has no numbered resource, so the
 * tests compare titles against each other and against the two literals. As on the tips screen, an
 * arrow's alpha of 0 means it is hidden.
 */
package com.teltenor.redaaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Button3Activity: 21 topics, each a title, a right and a wrong practice and their icons. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {

	/**
	 * Expected titles of topics 1 and 21, written out so that a change to either title shows here.
	 */
	private static final String FIRST = "عدم كفاية الحليب";
	private static final String LAST = "حالة الأم الغذائية و القدر على الرضاعة";

	private Button3Activity topics = Robolectric.buildActivity(Button3Activity.class).setup().get();

	private String text(int id) {
		return ((TextView) topics.findViewById(id)).getText().toString();
	}

	private ImageView image(int id) {
		return (ImageView) topics.findViewById(id);
	}

	private void click(int id) {
		topics.findViewById(id).performClick();
	}

	/** Checks the texts and icons of topic n (1..21) and returns the title shown. */
	private String shows(int n) {
		String res = topics.getPackageName() + ":";
		// For n = 3 this looks up "<package>:string/correctText3"; the other three lookups follow
		// the same pattern.
		assertEquals(topics.getResources().getString(topics.getResources().getIdentifier(res + "string/correctText" + n, null, null)), text(R.id.correctTitle));
		assertEquals(topics.getResources().getString(topics.getResources().getIdentifier(res + "string/incorrectText" + n, null, null)), text(R.id.inCorrectTitle));
		assertEquals(topics.getResources().getIdentifier(res + "drawable/correct_icon" + n, null, null),
				shadowOf(image(R.id.icon1).getDrawable()).getCreatedFromResId());
		assertEquals(topics.getResources().getIdentifier(res + "drawable/incorrect_icon" + n, null, null),
				shadowOf(image(R.id.icon2).getDrawable()).getCreatedFromResId());
		return text(R.id.button33Title);
	}

	@Test
	public void opensOnTopicOneWithItsTitleAndBothTexts() {
		assertEquals(topics.getString(R.string.button3), text(R.id.headerTitle));
		assertEquals(FIRST, shows(1));
		assertEquals(0, image(R.id.prevOrange).getImageAlpha());
		assertEquals(255, image(R.id.nextOrange).getImageAlpha());
	}

	@Test
	public void nextAndPrevStepThroughAll21TopicsAlike() {
		List<String> titles = new ArrayList<>();
		titles.add(shows(1));
		for (int n = 2; n <= 21; n++) {
			click(R.id.nextOrange);
			titles.add(shows(n));
			assertEquals(255, image(R.id.prevOrange).getImageAlpha());
		}
		// Twenty-one distinct titles prove that each step changes the title, not only the texts
		// and icons.
		assertEquals(21, new HashSet<>(titles).size());
		assertEquals(LAST, titles.get(20));
		for (int n = 20; n >= 1; n--) {
			click(R.id.prevOrange);
			// The backward pass compares with the titles recorded going forward, so both arrows
			// must show the same title for each number.
			assertEquals(titles.get(n - 1), shows(n));
			assertEquals(255, image(R.id.nextOrange).getImageAlpha());
		}
	}

	@Test
	public void atEitherEndTheArrowHidesAndTheTopicStays() {
		// A previous tap on topic 1 must leave topic 1 in place.
		click(R.id.prevOrange);
		assertEquals(FIRST, shows(1));
		assertEquals(0, image(R.id.prevOrange).getImageAlpha());

		for (int n = 2; n <= 21; n++) {
			click(R.id.nextOrange);
		}
		// A 21st next tap, one past the end, must leave topic 21 in place.
		click(R.id.nextOrange);
		assertEquals(LAST, shows(21));
		assertEquals(0, image(R.id.nextOrange).getImageAlpha());
		assertEquals(255, image(R.id.prevOrange).getImageAlpha());

		click(R.id.prevOrange);
		// One previous tap from the end must show topic 20's texts and icons under a title other
		// than the last one.
		assertNotEquals(LAST, shows(20));
		assertEquals(255, image(R.id.nextOrange).getImageAlpha());
	}
}
