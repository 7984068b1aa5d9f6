package com.teltenor.redaaa;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

/**
 * Wraps a prebuilt SQLite file shipped in the assets folder and copies it into the app's databases
 * folder on first use. Each read and delete method opens its own connection through openDataBase
 * and closes it before returning.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	// The app's databases folder; the constructor takes it from the context.
	private static String DB_PATH = "/data/data/com.teltenor.redaaa/databases/";

	private static String DB_NAME = "DataBaseDemo.sqlite";

	private SQLiteDatabase myDataBase;

	private final Context myContext;

	/**
	 * Constructor Takes and keeps a reference of the passed context in order to
	 * access to the application assets and resources.
	 * 
	 * @param context
	 */
	public DataBaseHelper(Context context) {

		// Version 1 with empty onCreate and onUpgrade means the schema comes only from the copied
		// asset file. Raising this number alone changes no tables.
		super(context, DB_NAME, null, 1);
		this.myContext = context;
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 * */
	public void createDataBase() throws IOException {

		// Only the presence of the file is checked, not its contents. The database gets its name
		// only when the copy is complete, so a run that stopped partway leaves no file that counts.
		boolean dbExist = checkDataBase();

		if (dbExist) {
			// do nothing - database already exist
		} else {

			// By calling this method and empty database will be created into
			// the default system path
			// of your application so we are gonna be able to overwrite that
			// database with our database.
			this.getWritableDatabase().close();
			// The folder stays; the empty database goes, so that it isn't taken for the copy.
			myContext.deleteDatabase(DB_NAME);

			// The copy has to come after the empty database is created above, because that step
			// makes the databases folder the output stream writes into.
			try {

				copyDataBase();

			} catch (IOException e) {

				// The IOException is rethrown as an unchecked Error. Callers that catch
				// IOException from createDataBase do not catch a failed copy.
				throw new Error("Error copying database");

			}
		}

	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {

		// This resolves the path through the context, the same folder that DB_PATH holds.
		File dbFile = myContext.getDatabasePath(DB_NAME);
		return dbFile.exists();
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transferring bytestream.
	 * */
	private void copyDataBase() throws IOException {

		// Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(DB_NAME);

		// The copy is written beside the database's path and renamed to it when complete
		String outFileName = DB_PATH + DB_NAME + ".part";

		// Open the part file as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		// read returns -1 at end of stream, which stops the loop. For example, a 2500-byte asset
		// is written as 1024, 1024 and 452 bytes.
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
		if (!new File(outFileName).renameTo(new File(DB_PATH + DB_NAME)))
			throw new IOException("Error renaming " + outFileName);

	}

	/**
	 * Every call opens a new read-write connection and overwrites myDataBase with it. The caller
	 * owns and closes the returned connection.
	 */
	public SQLiteDatabase openDataBase() throws SQLException {

		// Open the database
		String myPath = DB_PATH + DB_NAME;
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);

		return myDataBase;
	}

	/**
	 * Closes the last connection returned by openDataBase, then the connection managed by
	 * SQLiteOpenHelper.
	 */
	@Override
	public synchronized void close() {

		if (myDataBase != null)
			try {
				myDataBase.close();
			} catch (Exception e) {
				e.getStackTrace();
			} finally {
				myDataBase.close();
			}

		super.close();

	}

	/**
	 * Left empty because the tables already exist in the copied asset file.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	// Add your public helper methods to access and get content from the
	// database.

	public static String checkNull(String key) {
		// SQLiteStatement.bindString rejects null, so null fields are stored as empty strings.
		// They read back as "" rather than null.
		if (key == null)
			return "";
		else
			return key;
	}

	// ///////////////////page/////////
	private static final String TABLE_pdfContants = "pdfContants";
	/**
	 * These names must match the column names in the asset schema. For a missing column
	 * getColumnIndex returns -1.
	 */
	private static final String KEY_contant_button1 = "button1Contant";
	private static final String KEY_contant_button2 = "button2Contant";
	private static final String KEY_contant_pdf1 = "pdf1Contant";
	private static final String KEY_contant_pdf2 = "pdf2Contant";

	/**
	 * Returns every pdfContants row as a bean, in cursor order. An empty table gives an empty
	 * vector.
	 */
	public Vector<PdfContactsBean> getPageDetails() {

		Vector<PdfContactsBean> am = new Vector<PdfContactsBean>();
		try {
			SQLiteDatabase myDB = openDataBase();
			String Query = "SELECT * FROM " + TABLE_pdfContants;
			Cursor c = myDB.rawQuery(Query, null);
			if (c != null) {
				c.moveToFirst();

				int btn1_col = c.getColumnIndex(KEY_contant_button1);
				int btn2_col = c.getColumnIndex(KEY_contant_button2);
				int pdf1_col = c.getColumnIndex(KEY_contant_pdf1);
				int pdf2_col = c.getColumnIndex(KEY_contant_pdf2);

				// On an empty result moveToFirst fails and isFirst is false, so the do-while body
				// never runs on a row that doesn't exist.
				if (c.isFirst()) {
					int i = 0;
					do {
						PdfContactsBean item = new PdfContactsBean();
						i++;
						String btn1 = c.getString(btn1_col);
						String btn2 = c.getString(btn2_col);
						String pdf1 = c.getString(pdf1_col);
						String pdf2 = c.getString(pdf2_col);

						item.setBtn1Text(btn1);
						item.setBtn2Text(btn2);
						item.setPdfContent1(pdf1);
						item.setPdfContent2(pdf2);

						am.add(item);
					} while (c.moveToNext());
				}
				c.close();
			}
			c.close();

			// Closes the connection opened at the start of this method.
			myDB.close();
			return am;
		} catch (SQLException sqle) {
			// transfer current exception to a higher exception throw
			// because here we are in a context
			// where there are not proper reaction on SQLExceptions
			throw sqle;
		}
	}

	// ///////////////////////child table/////////////

	public Vector<ChildBean> getChildInfo() {

		// Birth day, month and year are returned as stored strings. MyAlarmService parses them as
		// integers.
		Vector<ChildBean> am = new Vector<ChildBean>();
		try {
			SQLiteDatabase myDB = openDataBase();
			String Query = "SELECT * FROM child_info";
			Cursor c = myDB.rawQuery(Query, null);
			if (c != null) {
				c.moveToFirst();

				int name_col = c.getColumnIndex("name");
				int day_col = c.getColumnIndex("BDday");
				int month_col = c.getColumnIndex("BDmonth");
				int year_col = c.getColumnIndex("BDyear");
				int bd_col = c.getColumnIndex("BD");
				int gender_col = c.getColumnIndex("gender");

				if (c.isFirst()) {
					int i = 0;
					do {
						ChildBean item = new ChildBean();
						i++;
						String name = c.getString(name_col);
						String day = c.getString(day_col);
						String month = c.getString(month_col);
						String year = c.getString(year_col);
						String bd = c.getString(bd_col);
						String gender = c.getString(gender_col);

						item.setName(name);
						item.setBDday(day);
						item.setBDmonth(month);
						item.setBDyear(year);
						item.setBD(bd);
						item.setGender(gender);

						am.add(item);
					} while (c.moveToNext());
				}
				c.close();
			}
			c.close();

			myDB.close();
			return am;
		} catch (SQLException sqle) {
			// transfer current exception to a higher exception throw
			// because here we are in a context
			// where there are not proper reaction on SQLExceptions
			throw sqle;
		}
	}

	// ////////////////////////pdf1 buttons//////////////
	private static final String TABLE_pdf1 = "pdf1";
	private static final String KEY_pdf1_name = "pdfName";
	private static final String KEY_pdf1_link = "pdfLink";

	public Vector<Pdf1Bean> getPDF1Buttons() {

		Vector<Pdf1Bean> am = new Vector<Pdf1Bean>();
		try {
			SQLiteDatabase myDB = openDataBase();
			String Query = "SELECT * FROM " + TABLE_pdf1;
			Cursor c = myDB.rawQuery(Query, null);
			if (c != null) {
				c.moveToFirst();

				int name_col = c.getColumnIndex(KEY_pdf1_name);
				int link_col = c.getColumnIndex(KEY_pdf1_link);

				if (c.isFirst()) {
					int i = 0;
					do {
						Pdf1Bean item = new Pdf1Bean();
						i++;
						String name = c.getString(name_col);
						String link = c.getString(link_col);

						item.setpdfName(name);
						item.setpdfLink(link);

						am.add(item);
					} while (c.moveToNext());
				}
				c.close();
			}
			c.close();

			myDB.close();
			return am;
		} catch (SQLException sqle) {
			// transfer current exception to a higher exception throw
			// because here we are in a context
			// where there are not proper reaction on SQLExceptions
			throw sqle;
		}
	}

	// ////////////////////////pdf2 buttons//////////////
	private static final String TABLE_pdf2 = "pdf2";
	private static final String KEY_pdf2_name = "pdfName";
	private static final String KEY_pdf2_link = "pdfLink";

	public Vector<Pdf2Bean> getPDF2Buttons() {

		Vector<Pdf2Bean> am = new Vector<Pdf2Bean>();
		try {
			SQLiteDatabase myDB = openDataBase();
			String Query = "SELECT * FROM " + TABLE_pdf2;
			Cursor c = myDB.rawQuery(Query, null);
			if (c != null) {
				c.moveToFirst();

				int name_col = c.getColumnIndex(KEY_pdf2_name);
				int link_col = c.getColumnIndex(KEY_pdf2_link);

				if (c.isFirst()) {
					int i = 0;
					do {
						Pdf2Bean item = new Pdf2Bean();
						i++;
						String name = c.getString(name_col);
						String link = c.getString(link_col);

						item.setpdfName(name);
						item.setpdfLink(link);

						am.add(item);
					} while (c.moveToNext());
				}
				c.close();
			}
			c.close();

			myDB.close();
			return am;
		} catch (SQLException sqle) {
			// transfer current exception to a higher exception throw
			// because here we are in a context
			// where there are not proper reaction on SQLExceptions
			throw sqle;
		}
	}

	// ////////////////////////advice buttons//////////////

	public Vector<adviceBean> getAdviceButtons() {

		Vector<adviceBean> am = new Vector<adviceBean>();
		try {
			SQLiteDatabase myDB = openDataBase();
			String Query = "SELECT * FROM advice";
			Cursor c = myDB.rawQuery(Query, null);
			if (c != null) {
				c.moveToFirst();

				int week_col = c.getColumnIndex("weekNo");
				int desc_col = c.getColumnIndex("adviceDesc");

				if (c.isFirst()) {
					int i = 0;
					do {
						adviceBean item = new adviceBean();
						i++;
						String week = c.getString(week_col);
						String desc = c.getString(desc_col);
						
						// An empty or non-numeric weekNo throws NumberFormatException, which ends
						// the whole read. MyAlarmService indexes the result by position, not by
						// this value.
						item.setWeekNo(Integer.parseInt(week));
						item.setAdviceDesc(desc);

						am.add(item);
					} while (c.moveToNext());
				}
				c.close();
			}
			c.close();

			myDB.close();
			return am;
		} catch (SQLException sqle) {
			// transfer current exception to a higher exception throw
			// because here we are in a context
			// where there are not proper reaction on SQLExceptions
			throw sqle;
		}
	}

	// //////////////////////add methods//////////////////////
	public void addChild(ChildBean child) {

		// Inserts go through the helper-managed connection from getWritableDatabase, not through
		// openDataBase.
		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "INSERT INTO child_info"
				+ "(name,BDday,BDmonth,BDyear,BD,gender) VALUES (?,?,?,?,?,?)";
		SQLiteStatement statement = db.compileStatement(sql);
		// The single insert runs inside a transaction that is committed by
		// setTransactionSuccessful and then ended.
		db.beginTransaction();
		statement.bindString(1, checkNull(child.getName()));
		statement.bindString(2, checkNull(child.getBDday()));
		statement.bindString(3, checkNull(child.getBDmonth()));
		statement.bindString(4, checkNull(child.getBDyear()));
		statement.bindString(5, checkNull(child.getBD()));
		statement.bindString(6, checkNull(child.getGender()));
		statement.execute();
		statement.clearBindings();
		statement.close();
		db.setTransactionSuccessful();
		db.endTransaction();
		// Closes the helper's connection; the next getWritableDatabase call reopens it.
		db.close();
	}

	public void addPdfContants(PdfContactsBean contants) {

		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "INSERT INTO pdfContants"
				+ "(button1Contant,button2Contant,pdf1Contant,pdf2Contant) VALUES (?,?,?,?)";
		SQLiteStatement statement = db.compileStatement(sql);
		db.beginTransaction();
		statement.bindString(1, checkNull(contants.getBtn1Text()));
		statement.bindString(2, checkNull(contants.getBtn2Text()));
		statement.bindString(3, checkNull(contants.getPdfContent1()));
		statement.bindString(4, checkNull(contants.getPdfContent2()));
		statement.execute();
		statement.clearBindings();
		statement.close();
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
	}

	public void addPdf1(Pdf1Bean pdf) {

		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "INSERT INTO pdf1" + "(pdfName,pdfLink) VALUES (?,?)";
		SQLiteStatement statement = db.compileStatement(sql);
		db.beginTransaction();
		statement.bindString(1, checkNull(pdf.getpdfName()));
		statement.bindString(2, checkNull(pdf.getpdfLink()));
		statement.execute();
		statement.clearBindings();
		statement.close();
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
	}

	public void addPdf2(Pdf2Bean pdf) {

		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "INSERT INTO pdf2" + "(pdfName,pdfLink) VALUES (?,?)";
		SQLiteStatement statement = db.compileStatement(sql);
		db.beginTransaction();
		statement.bindString(1, checkNull(pdf.getpdfName()));
		statement.bindString(2, checkNull(pdf.getpdfLink()));
		statement.execute();
		statement.clearBindings();
		statement.close();
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
	}
	
	 /**
	  * versionNo is bound and read back as text.
	  */
	 private static final String TABLE_dbVersion = "dbVersion";
	 private static final String KEY_versionNo = "versionNo";
	public void addVersion(DbVersionBean version) {

		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "INSERT INTO dbVersion" + "(versionNo) VALUES (?)";
		SQLiteStatement statement = db.compileStatement(sql);
		db.beginTransaction();
		statement.bindString(1, checkNull(version.getdbVersion()));
		statement.execute();
		statement.clearBindings();
		statement.close();
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
	}

	public void addAdvice(adviceBean advice) {

		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "INSERT INTO advice" + "(weekNo , adviceDesc) VALUES (?,?)";
		SQLiteStatement statement = db.compileStatement(sql);
		db.beginTransaction();
		// toString runs before checkNull, so checkNull cannot cover a null weekNo.
		statement.bindString(1, checkNull(advice.getWeekNo().toString()));
		statement.bindString(2, checkNull(advice.getAdviceDesc()));
		statement.execute();
		statement.clearBindings();
		statement.close();
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
	}

	/**
	 * Deletes all rows of the child table.
	 */
	public void deleteChild() {
		try {
			SQLiteDatabase myDB = openDataBase();
			String Table_Name = "child_info";
			myDB.delete(Table_Name, "", null);
			myDB.close();
		} catch (SQLException sqle) {
			throw sqle;
		}
	}

	/**
	 * An empty where clause deletes every row in the table.
	 */
	public void deletePdfContants() {
		try {
			SQLiteDatabase myDB = openDataBase();
			String Table_Name = TABLE_pdfContants;
			myDB.delete(Table_Name, "", null);
			myDB.close();
		} catch (SQLException sqle) {
			throw sqle;
		}
	}

	public void deletePdf1() {
		try {
			SQLiteDatabase myDB = openDataBase();
			String Table_Name = TABLE_pdf1;
			myDB.delete(Table_Name, "", null);
			myDB.close();
		} catch (SQLException sqle) {
			throw sqle;
		}
	}

	public void deletePdf2() {
		try {
			SQLiteDatabase myDB = openDataBase();
			String Table_Name = TABLE_pdf2;
			myDB.delete(Table_Name, "", null);
			myDB.close();
		} catch (SQLException sqle) {
			throw sqle;
		}
	}
	public void deleteversion() {
		try {
			SQLiteDatabase myDB = openDataBase();
			String Table_Name = TABLE_dbVersion;
			myDB.delete(Table_Name, "", null);
			myDB.close();
		} catch (SQLException sqle) {
			throw sqle;
		}
	}
	
	public void deleteAdvice() {
		try {
			SQLiteDatabase myDB = openDataBase();
			String Table_Name = "advice";
			myDB.delete(Table_Name, "", null);
			myDB.close();
		} catch (SQLException sqle) {
			throw sqle;
		}
	}

	// ////////////version of the db that user have/////////////////
			
			public Vector<DbVersionBean> getlocalVersion() {

				// Returns each dbVersion row as a string. An empty table gives an empty vector.
				Vector<DbVersionBean> am = new Vector<DbVersionBean>();
				try {
					SQLiteDatabase myDB = openDataBase();
					String Query = "SELECT * FROM " + TABLE_dbVersion;
					Cursor c = myDB.rawQuery(Query, null);
					if (c != null) {
						c.moveToFirst();

						int vNo_col = c.getColumnIndex(KEY_versionNo);

						if (c.isFirst()) {
							int i = 0;
							do {
								DbVersionBean item = new DbVersionBean();
								i++;
								String versionNo = c.getString(vNo_col);
								item.setdbVersion(versionNo);

								am.add(item);
							} while (c.moveToNext());
						}
						c.close();
					}
					c.close();

					myDB.close();
					return am;
				} catch (SQLException sqle) {
					// transfer current exception to a higher exception throw
					// because here we are in a context
					// where there are not proper reaction on SQLExceptions
					throw sqle;
				}
			}
}
