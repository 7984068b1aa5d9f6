/*
 * Covers PDF1Activity and PDF2Activity, which each list the rows of their own database table under
 * a page text. Tapping a row opens an overlay with a web view, share, close and download controls.
 * PDF links load through the viewer prefix, while the image entry loads directly, and sharing
 * always sends the bare link. Downloads come from StandInServer, which is started before and
 * stopped after each test. They write into external storage while two dialogs show progress, and a
 * toast reports the outcome. Downloads finish off the main thread, so idleUntil alternates short
 * real sleeps with main-looper idling until a condition holds.
 */
package com.teltenor.redaaa;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The two PDF screens: their lists, the overlay with share and close, and downloads. */
@RunWith(RobolectricTestRunner.class)
public class PdfTest {

	/**
	 * The folder that the pdf rows' links point to; file names are appended to it.
	 */
	private static final String LINK = "http://media-host.example/BACH/pdf/new/";
	/**
	 * The prefix the screens put before a PDF link to show it in the web view; the shared text
	 * leaves it out.
	 */
	private static final String VIEWER = "https://drive.google.com/viewerng/viewer?url=";

	private StandInServer server;

	@Before
	public void startServer() throws Exception {
		server = StandInServer.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until done holds, for at most ten seconds. */
	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// A wall-clock deadline is used because each round also sleeps 10 ms while background
		// threads make progress.
		long end = System.currentTimeMillis() + 10000;
		// Idling before the first check lets a condition already met by pending main-thread work
		// pass without sleeping.
		shadowOf(Looper.getMainLooper()).idle();
		while (!done.getAsBoolean()) {
			// The first check after the deadline fails with "timed out" instead of looping
			// forever.
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static TextView row(Activity screen, int listId, int index) {
		// Each list child is a group whose child at index 1 is the row's label TextView.
		return (TextView) ((ViewGroup) ((ViewGroup) screen.findViewById(listId)).getChildAt(index)).getChildAt(1);
	}

	private static List<String> names(Activity screen, int listId) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < ((ViewGroup) screen.findViewById(listId)).getChildCount(); i++) {
			names.add(row(screen, listId, i).getText().toString());
		}
		return names;
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static void opensInOverlay(Activity screen, View tapped, int overlayId, int webViewId, String url,
			String link) {
		View overlay = screen.findViewById(overlayId);
		// The overlay starts invisible, so seeing it visible afterwards proves the tap opened it.
		assertEquals(View.INVISIBLE, overlay.getVisibility());
		assertTrue(tapped.performClick());
		assertEquals(View.VISIBLE, overlay.getVisibility());
		// url is the address loaded into the web view, including any viewer prefix; link is the
		// text the share intent carries.
		assertEquals(url, shadowOf((WebView) screen.findViewById(webViewId)).getLastLoadedUrl());

		assertTrue(overlay.findViewById(R.id.Share_button).performClick());
		// The share button starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent with
		// the link.
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));

		ArrayList<View> close = new ArrayList<View>();
		// The close control is searched for by its label inside this overlay only, and it must
		// hide the overlay again.
		overlay.findViewsWithText(close, "إغلاق", View.FIND_VIEWS_WITH_TEXT);
		assertTrue(close.get(0).performClick());
		assertEquals(View.INVISIBLE, overlay.getVisibility());
	}

	@Test
	public void eachScreenListsItsRowsUnderItsPageTextAndOpensThemInTheOverlay() {
		PDF1Activity pdf1 = Robolectric.buildActivity(PDF1Activity.class).setup().get();
		assertEquals(pdf1.getString(R.string.pdf1Lines), text(pdf1, R.id.headerTitle));
		assertTrue(text(pdf1, R.id.pdf1Contant).startsWith("منشورات توعوية عن"));
		assertEquals(asList("فوائد الرضاعة الطبيعية", "الفطام التدريجي"), names(pdf1, R.id.pdfLayout));
		// Row index 1 is the second asset row, whose link ends in weaning.pdf.
		opensInOverlay(pdf1, row(pdf1, R.id.pdfLayout, 1), R.id.browserLayout, R.id.webView1,
				VIEWER + LINK + "weaning.pdf", LINK + "weaning.pdf");

		PDF2Activity pdf2 = Robolectric.buildActivity(PDF2Activity.class).setup().get();
		assertEquals(pdf2.getString(R.string.pdf2Lines), text(pdf2, R.id.headerTitle));
		assertTrue(text(pdf2, R.id.pdf2Contant).startsWith("أدلة للأم"));
		assertEquals(asList("دليل الأم المرضع", "تغذية الأم", "نمو الطفل"), names(pdf2, R.id.pdfLayout2));
		opensInOverlay(pdf2, row(pdf2, R.id.pdfLayout2, 2), R.id.browserLayout2, R.id.webView2,
				VIEWER + LINK + "growth.pdf", LINK + "growth.pdf");
		// The image view opens its image link directly, with no viewer prefix.
		opensInOverlay(pdf2, pdf2.findViewById(R.id.nakhlah), R.id.browserLayout2, R.id.webView2,
				LINK + "nakhleh.jpg", LINK + "nakhleh.jpg");
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void rowLabelsOfThePdfAndAdviceListsKeepTheirDimensionsSizeOnADenseScreen() {
		PDF1Activity pdf1 = Robolectric.buildActivity(PDF1Activity.class).setup().get();
		float size = pdf1.getResources().getDimension(R.dimen.button_text_size);
		assertEquals(size, row(pdf1, R.id.pdfLayout, 0).getTextSize(), 0.01);
		PDF2Activity pdf2 = Robolectric.buildActivity(PDF2Activity.class).setup().get();
		assertEquals(size, row(pdf2, R.id.pdfLayout2, 0).getTextSize(), 0.01);
		adviceActivity advice = Robolectric.buildActivity(adviceActivity.class).setup().get();
		assertEquals(size, row(advice, R.id.adviceLayout, 0).getTextSize(), 0.01);
	}

	@Test
	public void downloadShowsBothDialogsAndSavesTheServersFile() throws Exception {
		PDF2Activity pdf2 = Robolectric.buildActivity(PDF2Activity.class).setup().get();
		// Row index 1 of the second screen links to nutrition.pdf, the file compared below.
		assertTrue(row(pdf2, R.id.pdfLayout2, 1).performClick());
		assertTrue(pdf2.findViewById(R.id.download_button).performClick());
		idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

		assertEquals(pdf2.getString(R.string.user_message_download_complete), ShadowToast.getTextOfLatestToast());
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		// The connecting dialog is shown first and the downloading dialog second; by the time the
		// completion toast appears, the second one is closed.
		assertEquals(2, dialogs.size());
		assertEquals(pdf2.getString(R.string.progress_dialog_title_connecting),
				shadowOf((AlertDialog) dialogs.get(0)).getTitle());
		assertEquals(pdf2.getString(R.string.progress_dialog_title_downloading),
				shadowOf((AlertDialog) dialogs.get(1)).getTitle());
		assertFalse(dialogs.get(1).isShowing());
		// The saved file must match, byte for byte, the file under StandInServer.FILES at the
		// link's path.
		assertArrayEquals(Files.readAllBytes(new File(StandInServer.FILES, "BACH/pdf/new/nutrition.pdf").toPath()),
				Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "nutrition.pdf").toPath()));
	}

	@Test
	public void aLinkTheServerLacksShowsTheErrorAndLeavesNoDialog() throws Exception {
		Pdf1Bean missing = new Pdf1Bean();
		missing.setpdfName("منشور محذوف");
		missing.setpdfLink(LINK + "removed.pdf");
		// The extra row comes after the asset's two rows, so it is row index 2 on the screen.
		DatabaseTest.openedHelper().addPdf1(missing);
		PDF1Activity pdf1 = Robolectric.buildActivity(PDF1Activity.class).setup().get();
		assertTrue(row(pdf1, R.id.pdfLayout, 2).performClick());
		assertTrue(pdf1.findViewById(R.id.download_button).performClick());
		idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

		assertEquals(pdf1.getString(R.string.error_message_file_not_found), ShadowToast.getTextOfLatestToast());
		// After the not-found error, the latest dialog is no longer showing, and no file with that
		// name is left in storage.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(new File(Environment.getExternalStorageDirectory(), "removed.pdf").exists());
	}

	@Test
	public void cancelStopsTheDownloadAndDropsThePartFile() throws Exception {
		// The file comes a part at a time: the second part when the test says, and then no more.
		CountDownLatch rest = new CountDownLatch(1);
		// This replaces the server's handler for this one path so that the body can be held back
		// in the middle of the transfer.
		server.http.createContext("/BACH/pdf/new/weaning.pdf", exchange -> {
			// The headers announce 1 << 20 = 1048576 bytes, but only 8192 are ever sent, so the
			// download cannot complete by itself.
			exchange.sendResponseHeaders(200, 1 << 20);
			try {
				// The handler writes 4096 bytes and waits for rest, then writes another 4096 bytes
				// and waits on a fresh latch that nobody counts down.
				for (CountDownLatch next : asList(rest, new CountDownLatch(1))) {
					exchange.getResponseBody().write(new byte[4096]);
					exchange.getResponseBody().flush();
					next.await();
				}
			} catch (InterruptedException e) {
				exchange.close();
			}
		});
		PDF1Activity pdf1 = Robolectric.buildActivity(PDF1Activity.class).setup().get();
		assertTrue(row(pdf1, R.id.pdfLayout, 1).performClick());
		assertTrue(pdf1.findViewById(R.id.download_button).performClick());
		File part = new File(Environment.getExternalStorageDirectory(), "weaning.pdf");
		// Both dialogs shown and the file created means the download is under way when it is
		// cancelled.
		idleUntil(() -> ShadowDialog.getShownDialogs().size() == 2 && part.exists());

		ShadowDialog.getLatestDialog().cancel();
		// Idling lets the cancel handling run on the main thread before the second part is
		// released.
		shadowOf(Looper.getMainLooper()).idle();
		// Releasing the second part wakes the blocked read, so the download sees the cancel and
		// removes its file.
		rest.countDown();
		idleUntil(() -> !part.exists());
		assertEquals(pdf1.getString(R.string.user_message_download_canceled), ShadowToast.getTextOfLatestToast());
		// Exactly one toast, the cancel message, so neither a completion nor an error toast
		// follows the cancel.
		assertEquals(1, ShadowToast.shownToastCount());
	}
}
