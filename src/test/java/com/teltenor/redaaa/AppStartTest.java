/*
 * The tests start from the manifest's launcher intent and follow each click through the intent
 * Robolectric records as the next started activity, mapping its component back to a class. The
 * menus are built with no active network. The share test checks both the screenshot file on
 * external storage and the chooser-wrapped send intent.
 */
package com.teltenor.redaaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher screen, both menus and the header's share, as the manifest joins them. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	static Intent launcherIntent() {
		Context context = RuntimeEnvironment.getApplication();
		// Returns the intent the package manager resolves for launching this package; without a
		// launcher entry it is null and the test fails on it.
		return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
	}

	static Class<?> clickAndFollow(Activity activity, int viewId) {
		assertTrue(activity.findViewById(viewId).performClick());
		// getNextStartedActivity removes the intent it returns, so consecutive clicks on one
		// activity each see their own.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertNotNull(next);
		// An intent with no component, such as a chooser, maps to null rather than a class.
		return next.getComponent() == null ? null : classOf(next);
	}

	private static Class<?> classOf(Intent intent) {
		try {
			return Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			// Turning the checked exception into an AssertionError fails the test without every
			// caller declaring it.
			throw new AssertionError(e);
		}
	}

	@Test
	public void launchOpensScreen1WhoseEntriesLeadToMenuAndRegistration() {
		Intent launch = launcherIntent();
		assertEquals(screen1.class.getName(), launch.getComponent().getClassName());
		screen1 start = Robolectric.buildActivity(screen1.class, launch).setup().get();

		// After the launcher screen starts, the firstTimeLogin preference reads "yes".
		assertEquals("yes", start.LoadPreferences("firstTimeLogin", start));
		assertEquals(start.getString(R.string.reg), ((TextView) start.findViewById(R.id.button3Text)).getText().toString());
		assertEquals(menu1.class, clickAndFollow(start, R.id.skipText));
		assertEquals(child_info.class, clickAndFollow(start, R.id.button3Text));
	}

	static menu1 offlineMenu() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing every network and the active network info makes ConnectivityManager report no
		// connection.
		shadowOf(cm).clearAllNetworks();
		shadowOf(cm).setActiveNetworkInfo(null);
		return Robolectric.buildActivity(menu1.class).setup().get();
	}

	@Test
	public void eachMenuEntryOpensItsScreen() {
		menu1 menu = offlineMenu();
		assertEquals(Button1Activity.class, clickAndFollow(menu, R.id.button1));
		assertEquals(Button22Activity.class, clickAndFollow(menu, R.id.button2Text));
		assertEquals(Button3Activity.class, clickAndFollow(menu, R.id.button3Text));
		assertEquals(Button4Activity.class, clickAndFollow(menu, R.id.button4Text));
		assertEquals(Button5Activity.class, clickAndFollow(menu, R.id.button5Text));
		assertEquals(Button6Activity.class, clickAndFollow(menu, R.id.button6));
		assertEquals(PDF1Activity.class, clickAndFollow(menu, R.id.pdf1Text));
		assertEquals(PDF2Activity.class, clickAndFollow(menu, R.id.pdf2Text));
		assertEquals(child_info.class, clickAndFollow(menu, R.id.reg1Text));
		assertEquals(adviceActivity.class, clickAndFollow(menu, R.id.buttonAdvice));

		// MenuActivity is checked on fewer entries than menu1.
		MenuActivity other = Robolectric.buildActivity(MenuActivity.class).setup().get();
		assertEquals(Button1Activity.class, clickAndFollow(other, R.id.button1));
		assertEquals(Button22Activity.class, clickAndFollow(other, R.id.button2Text));
		assertEquals(Button3Activity.class, clickAndFollow(other, R.id.button3Text));
		assertEquals(Button4Activity.class, clickAndFollow(other, R.id.button4Text));
		assertEquals(Button6Activity.class, clickAndFollow(other, R.id.button6));
	}

	@Test
	public void shareWritesAScreenshotAndSendsItWithTheStoreLink() {
		menu1 menu = offlineMenu();
		File shot = new File(Environment.getExternalStorageDirectory(), "img.png");
		// Deleting the file first makes a non-zero length prove that this click wrote it.
		shot.delete();
		assertTrue(menu.findViewById(R.id.share).performClick());

		assertTrue(shot.length() > 0);
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		// The chooser wraps the real send intent in EXTRA_INTENT, which is unwrapped next.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(shot), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("https://play.google.com/store/apps/details?id=com.teltenor.redaaa",
				send.getStringExtra(Intent.EXTRA_TEXT));
		assertNotNull(send.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}
