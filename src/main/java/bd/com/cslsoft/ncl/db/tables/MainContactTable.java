/*
 * Creates and rebuilds the mail_contact table: cell, phone, fax, ext, email, web and address
 * columns under an auto-increment id.
 */
package bd.com.cslsoft.ncl.db.tables;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class MainContactTable {
	public static final String TABLENAME = "mail_contact";
	public static final String CELL = "cell";
	public static final String PHONE = "phone";
	public static final String FAX = "fax";
	public static final String EXT = "ext";
	public static final String EMAIL = "email";
	public static final String WEB = "web";
	public static final String ADDRESS = "address";

	/**
	 * cell, phone and ext have INTEGER affinity, so a digits-only string such as "0171" is stored
	 * as the integer 171 and loses its leading zero. fax is TEXT and keeps such a value as given.
	 */
	private static final String sql = new StringBuilder("CREATE TABLE ")
			.append(TABLENAME).append("(").append("id"
					+ " INTEGER PRIMARY KEY AUTOINCREMENT,").append(CELL)
			.append(" INTEGER,").append(PHONE).append(" INTEGER,").append(FAX)
			.append(" TEXT,").append(EXT).append(" INTEGER,").append(EMAIL)
			.append(" TEXT,").append(WEB).append(" TEXT,").append(ADDRESS)
			.append(" TEXT").append(")").toString();

	public static void onCreate(SQLiteDatabase db) {
		db.execSQL(sql);

	}

	/**
	 * Any upgrade drops mail_contact and recreates it empty.
	 */
	public static void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		Log.w(MainContactTable.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");
		db.execSQL("DROP TABLE IF EXISTS " + TABLENAME);
		onCreate(db);
	}
}
