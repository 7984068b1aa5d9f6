/*
 * Checks that opening menu1 compares the local content version with the version StandInServer
 * serves, and replaces the local content tables only when the served version is newer and every
 * row is complete. Each test starts a server with a version, then opens the menu through openMenu,
 * which waits for the background update to finish. It then compares local() with served(). Both
 * produce the same pipe-joined row strings, so one list equality checks every table, row order and
 * field. The server field is shared with the @After hook, so every test must assign it before it
 * ends.
 */
package com.teltenor.redaaa;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** menu1's content update from the content server (the stand-in in stubs/). */
@RunWith(RobolectricTestRunner.class)
public class ContentUpdateTest {

	/**
	 * Each inner array is a table name followed by the JSON keys of its rows, in the same order
	 * that local() appends the bean getters; a reordered key makes the two lists differ.
	 */
	private static final String[][] TABLES = { { "dbVersion", "versionNo" },
			{ "pdfContants", "button1Contant", "button2Contant", "pdf1Contant", "pdf2Contant" },
			{ "pdf1", "pdfName", "pdfLink" }, { "pdf2", "pdfName", "pdfLink" }, { "advice", "weekNo", "adviceDesc" } };

	private StandInServer server;

	@After
	public void stopServer() {
		// Tests that stop and restart the server reassign this field, so only the last started
		// instance is stopped here.
		server.stop();
	}

	/** Opens menu1 and waits until the update task it may have started has finished. */
	private static menu1 openMenu(boolean online) throws InterruptedException {
		menu1 menu = online ? Robolectric.buildActivity(menu1.class).setup().get() : AppStartTest.offlineMenu();
		CountDownLatch done = new CountDownLatch(1);
		// A no-op queued on the serial executor runs only after any task the menu already queued
		// there, so an open latch means the update has finished; the 30-second limit fails the
		// test instead of hanging it.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		assertTrue(done.await(30, TimeUnit.SECONDS));
		// Idling the main looper delivers the task's main-thread callbacks before the caller reads
		// the database.
		shadowOf(Looper.getMainLooper()).idle();
		return menu;
	}

	/** The local database's rows, one string per row, table by table as in TABLES. */
	private static List<String> local() throws Exception {
		DataBaseHelper db = DatabaseTest.openedHelper();
		List<String> rows = new ArrayList<String>();
		// Each row becomes "table|field|field…"; the five loops follow the order of TABLES, so the
		// result lines up with served().
		for (DbVersionBean row : db.getlocalVersion()) {
			rows.add("dbVersion|" + row.getdbVersion());
		}
		for (PdfContactsBean row : db.getPageDetails()) {
			rows.add("pdfContants|" + row.getBtn1Text() + "|" + row.getBtn2Text() + "|" + row.getPdfContent1() + "|"
					+ row.getPdfContent2());
		}
		for (Pdf1Bean row : db.getPDF1Buttons()) {
			rows.add("pdf1|" + row.getpdfName() + "|" + row.getpdfLink());
		}
		for (Pdf2Bean row : db.getPDF2Buttons()) {
			rows.add("pdf2|" + row.getpdfName() + "|" + row.getpdfLink());
		}
		for (adviceBean row : db.getAdviceButtons()) {
			rows.add("advice|" + row.getWeekNo() + "|" + row.getAdviceDesc());
		}
		return rows;
	}

	/** The stand-in's content in the same form. */
	private List<String> served() throws Exception {
		List<String> rows = new ArrayList<String>();
		for (String[] table : TABLES) {
			// getJSONArray throws on a missing table key, which fails the test rather than quietly
			// yielding fewer rows.
			JSONArray array = server.content.getJSONArray(table[0]);
			for (int i = 0; i < array.length(); i++) {
				StringBuilder row = new StringBuilder(table[0]);
				for (int f = 1; f < table.length; f++) {
					// getString throws on a missing field, so served() cannot be used while a row
					// lacks one of the keys in TABLES.
					row.append('|').append(array.getJSONObject(i).getString(table[f]));
				}
				rows.add(row.toString());
			}
		}
		return rows;
	}

	private static String shown(Class<? extends Activity> page, int textId) {
		// A freshly built activity reads the database as it is now, so it shows content written by
		// the update.
		return ((TextView) Robolectric.buildActivity(page).setup().get().findViewById(textId)).getText().toString();
	}

	@Test
	public void aNewerVersionReplacesTheContentAndTheInfoPagesShowIt() throws Exception {
		// The asset holds version "1", so serving "2" guarantees that the first assertion finds
		// something to replace.
		server = StandInServer.start("2");
		assertNotEquals(served(), local());
		openMenu(true);

		assertEquals(served(), local());
		// The info pages render the stored HTML, so the expected text is the Html.fromHtml
		// rendering of the served fields.
		JSONObject page = server.content.getJSONArray("pdfContants").getJSONObject(0);
		assertEquals(Html.fromHtml(page.getString("button1Contant")).toString(),
				shown(Button1Activity.class, R.id.button11Contant));
		assertEquals(Html.fromHtml(page.getString("button2Contant")).toString(),
				shown(Button6Activity.class, R.id.button66Contant));
	}

	@Test
	public void theSameVersionOfflineOrAServerDownLeaveTheContent() throws Exception {
		List<String> asset = local();
		server = StandInServer.start("1");
		openMenu(true);
		// Exactly one request is recorded for an equal version, and the tables stay as they were
		// copied from the asset.
		assertEquals(asList("content.example/BACH/service/"), server.requests);
		assertEquals(asset, local());

		server.stop();
		// With the server down, the menu still opens and is not finishing, and the content is
		// untouched.
		assertFalse(openMenu(true).isFinishing());
		assertEquals(asset, local());

		server = StandInServer.start("2");
		// Opened offline, the menu sends no request at all, even though the server would offer a
		// newer version.
		openMenu(false);
		assertTrue(server.requests.isEmpty());
		assertEquals(asset, local());
	}

	@Test
	public void aBrokenRowLeavesTheContentAndWithoutALocalVersionTheUpdateRuns() throws Exception {
		List<String> asset = local();
		server = StandInServer.start("2");
		// One row missing one field must leave every table as it was, so a newer but broken
		// content is never applied partly.
		server.content.getJSONArray("pdf1").getJSONObject(0).remove("pdfLink");
		openMenu(true);
		assertEquals(asset, local());

		server.stop();
		server = StandInServer.start("2");
		// With the local version row deleted, the update runs and the same served content now
		// replaces all the tables.
		DatabaseTest.openedHelper().deleteversion();
		openMenu(true);
		assertEquals(served(), local());
	}
}
