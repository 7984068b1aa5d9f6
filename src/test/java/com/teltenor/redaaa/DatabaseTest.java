/*
 * Exercises DataBaseHelper on the database copied from the bundled asset, reading and rewriting
 * its tables through the helper's get, add and delete methods. openedHelper creates or reuses that
 * copy and is also called from the other test classes to reach the same database. The info-page
 * test goes from the offline menu into Button1Activity and Button6Activity and checks that they
 * show the stored HTML texts rendered rather than as markup.
 */
package com.teltenor.redaaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Html;
import android.widget.TextView;

import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The content database copied from the asset, and the two info pages that show its texts. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

	static DataBaseHelper openedHelper() throws Exception {
		DataBaseHelper db = new DataBaseHelper(RuntimeEnvironment.getApplication());
		// The helper is closed before it is returned, yet callers query and modify through it
		// afterwards, so each of its methods must work without a prior open.
		db.createDataBase();
		db.close();
		return db;
	}

	private static String shownText(Class<? extends Activity> page, int textId, int entryId) {
		// clickAndFollow reports which activity the menu entry started; the assertion below ties
		// the entry id to the expected page before the page is built.
		Class<?> opened = AppStartTest.clickAndFollow(AppStartTest.offlineMenu(), entryId);
		assertEquals(page, opened);
		Activity activity = Robolectric.buildActivity(page).setup().get();
		String shown = ((TextView) activity.findViewById(textId)).getText().toString();
		// Tapping the app icon must finish the page; this is checked before the text is returned.
		activity.findViewById(R.id.appIcon).performClick();
		assertTrue(activity.isFinishing());
		return shown;
	}

	@Test
	public void infoPagesShowTheAssetTextsAsFormattedText() throws Exception {
		// The first pdfContants row holds the texts of both info pages.
		PdfContactsBean page = openedHelper().getPageDetails().elementAt(0);

		String first = shownText(Button1Activity.class, R.id.button11Contant, R.id.button1);
		assertEquals(Html.fromHtml(page.getBtn1Text()).toString(), first);
		// No "<" in the shown text proves the markup was interpreted, not printed raw.
		assertFalse(first.contains("<"));
		String second = shownText(Button6Activity.class, R.id.button66Contant, R.id.button6);
		assertEquals(Html.fromHtml(page.getBtn2Text()).toString(), second);
		assertFalse(second.contains("<"));
	}

	@Test
	public void firstUseCopiesTheAssetWithItsRowsInOrder() throws Exception {
		DataBaseHelper db = openedHelper();
		// The asset's version is "1"; ContentUpdateTest relies on serving "2" to count as newer.
		assertEquals("1", db.getlocalVersion().elementAt(0).getdbVersion());
		Vector<adviceBean> advice = db.getAdviceButtons();
		// There are 52 advice rows, returned in week order: element i has week i+1, so element 0
		// is week 1 and element 51 is week 52.
		assertEquals(52, advice.size());
		for (int i = 0; i < advice.size(); i++) {
			assertEquals(Integer.valueOf(i + 1), advice.elementAt(i).getWeekNo());
		}
		assertEquals(2, db.getPDF1Buttons().size());
		assertEquals("http://media-host.example/BACH/pdf/new/mother_guide.pdf",
				db.getPDF2Buttons().elementAt(0).getpdfLink());
		// The asset has no child rows, which aStoredChildSurvivesTheNextStart relies on when it
		// expects exactly one.
		assertEquals(0, db.getChildInfo().size());
	}

	@Test
	public void aStoredChildSurvivesTheNextStart() throws Exception {
		ChildBean child = new ChildBean();
		child.setName("سارة");
		child.setBDday("7");
		child.setBDmonth("3");
		child.setBDyear("2026");
		child.setBD("2026-3-7");
		child.setGender("female");
		// The child is stored through one helper and read through a new one, so the row lives in
		// the database file, not in a helper's memory.
		openedHelper().addChild(child);

		Vector<ChildBean> stored = openedHelper().getChildInfo();
		assertEquals(1, stored.size());
		assertEquals("سارة", stored.elementAt(0).getName());
		assertEquals("2026-3-7", stored.elementAt(0).getBD());
		assertEquals("female", stored.elementAt(0).getGender());
	}

	@Test
	public void eachDeleteAndAddReplacesItsTable() throws Exception {
		DataBaseHelper db = openedHelper();
		Pdf1Bean pdf1 = new Pdf1Bean();
		pdf1.setpdfName("a");
		// Every delete empties its table before the matching add, so each table ends with exactly
		// the one new row, whatever the asset held.
		db.deletePdf1();
		db.addPdf1(pdf1);
		Pdf2Bean pdf2 = new Pdf2Bean();
		pdf2.setpdfLink("http://b");
		db.deletePdf2();
		db.addPdf2(pdf2);
		PdfContactsBean page = new PdfContactsBean();
		page.setPdfContent2("<b>c</b>");
		db.deletePdfContants();
		db.addPdfContants(page);
		DbVersionBean version = new DbVersionBean();
		version.setdbVersion("5");
		db.deleteversion();
		db.addVersion(version);
		adviceBean advice = new adviceBean();
		advice.setWeekNo(9);
		advice.setAdviceDesc("d");
		db.deleteAdvice();
		db.addAdvice(advice);
		// deleteChild with no add afterwards leaves the child table empty.
		db.deleteChild();

		assertEquals(1, db.getPDF1Buttons().size());
		assertEquals("a", db.getPDF1Buttons().elementAt(0).getpdfName());
		// The link was never set and reads back as the empty string, not null.
		assertEquals("", db.getPDF1Buttons().elementAt(0).getpdfLink());
		assertEquals(1, db.getPDF2Buttons().size());
		assertEquals("http://b", db.getPDF2Buttons().elementAt(0).getpdfLink());
		assertEquals(1, db.getPageDetails().size());
		assertEquals("<b>c</b>", db.getPageDetails().elementAt(0).getPdfContent2());
		assertEquals(1, db.getlocalVersion().size());
		assertEquals("5", db.getlocalVersion().elementAt(0).getdbVersion());
		assertEquals(1, db.getAdviceButtons().size());
		assertEquals("d", db.getAdviceButtons().elementAt(0).getAdviceDesc());
		assertEquals(0, db.getChildInfo().size());
	}
}
