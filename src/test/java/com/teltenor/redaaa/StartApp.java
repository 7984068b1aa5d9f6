/*
 * Launches the app's launcher activity, then follows a chain of taps named in -Dtaps and prints
 * every screen it reaches. show() builds each activity and waits for its AsyncTask work and
 * main-looper callbacks to finish, then prints the text of its visible views depth first. Each tap
 * is looked up by id name on the current screen, and the activity that tap starts becomes the next
 * screen.
 */
package com.teltenor.redaaa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): opens the manifest's launcher activity in Robolectric as Android
 * would and prints what the screen shows. Left out of the test run; started with -Dtest=StartApp.
 * First it starts the stand-in for the content and media servers (stubs/StandInServer.java) and
 * points the JVM's http proxy at it; -Dstandin.version=N makes it report content version N.
 * -Dtaps=skipText,pdf1Text taps the views with those ids in turn, each on the screen the last tap
 * opened, and prints every screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		StandInServer.start();
		Intent launch = AppStartTest.launcherIntent();
		Activity screen = show(launch);
		// An unset property splits to a single empty string, and empty entries such as the middle
		// of "a,,b" are skipped.
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (!tap.isEmpty()) {
				screen.findViewById(screen.getResources().getIdentifier(tap, "id", screen.getPackageName()))
						.performClick();
				// If the tap starts no activity, this intent is null, and show() fails when it
				// reads the component.
				screen = show(shadowOf(screen).getNextStartedActivity());
			}
		}
	}

	/** Starts the activity the intent names, lets its background work end, and prints it. */
	static Activity show(Intent intent) throws Exception {
		Activity screen = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		CountDownLatch idle = new CountDownLatch(1);
		// The serial executor runs tasks one at a time in order, so this countdown runs only after
		// every AsyncTask queued before it has finished its background part.
		AsyncTask.SERIAL_EXECUTOR.execute(idle::countDown);
		// The result of await is ignored, so after 30 seconds the screen is printed anyway.
		idle.await(30, TimeUnit.SECONDS);
		// Runs the onPostExecute callbacks that the finished tasks posted, so their results are on
		// screen before printing.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== " + screen.getClass().getSimpleName() + " ==");
		print(screen.getWindow().getDecorView());
		return screen;
	}

	static void print(View view) {
		// A hidden or gone view is skipped together with all of its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
