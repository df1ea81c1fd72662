/*
 * Defines the SQLite schema for the facility_info table. Public constants name each column, and a
 * static CREATE TABLE string is assembled from them once when the class loads. Two static hooks
 * use that string: onCreate builds the table, and onUpgrade drops and rebuilds it. Both take the
 * database handed to the caller's own create and upgrade callbacks.
 */
package bd.com.cslsoft.ncl.db.tables;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class FacilityInfoTable {
	public static final String TABLENAME = "facility_info";
	public static final String FACILITY_ID = "facility_id";
	public static final String CLUB_BRANCH_ID = "club_branch_id";
	public static final String EC_ID = "ec_id";
	public static final String FACILITY_NAME = "facility_name";
	public static final String FACILITY_DESCRIPTION = "facility_description";
	public static final String LOCATION = "location";
	public static final String HOURS_FROM = "hours_from";
	public static final String HOURS_TO = "hours_to";
	public static final String FEES = "fees";
	public static final String DAILY_FEES = "daily_fees";
	public static final String MONTHLY_FEES = "monthly_fees";
	public static final String YEARLY_FEES = "yearly_fees";
	public static final String NUMBER_OF_IMAGES = "number_of_images";
	public static final String IS_BOOKABLE = "is_bookable";

	/**
	 * SQLite assigns the surrogate key id itself. The hour, fee and bookable columns are declared
	 * TEXT, so SQL comparisons on them are string comparisons; for example, "9" sorts after "10".
	 */
	private static final String sql = new StringBuilder("CREATE TABLE ")
			.append(TABLENAME).append("(").append("id"
					+ " INTEGER PRIMARY KEY AUTOINCREMENT,")
			.append(FACILITY_ID).append(" INTEGER,").append(CLUB_BRANCH_ID)
			.append(" INTEGER,").append(EC_ID).append(" INTEGER,")
			.append(FACILITY_NAME).append(" TEXT,")
			.append(FACILITY_DESCRIPTION).append(" TEXT,").append(LOCATION)
			.append(" TEXT,").append(HOURS_FROM).append(" TEXT,")
			.append(HOURS_TO).append(" TEXT,").append(FEES).append(" TEXT,")
			.append(DAILY_FEES).append(" TEXT,").append(MONTHLY_FEES).append(" TEXT,")
			.append(YEARLY_FEES).append(" TEXT,")
			.append(NUMBER_OF_IMAGES).append(" INTEGER,").append(IS_BOOKABLE)
			.append(" TEXT").append(")").toString();

	/**
	 * Throws an SQLException if facility_info already exists, because the statement has no IF NOT
	 * EXISTS clause.
	 */
	public static void onCreate(SQLiteDatabase db) {
		db.execSQL(sql);

	}

	/**
	 * The version numbers appear only in the log line. Any upgrade drops the table and creates it
	 * empty, so every stored row is lost.
	 */
	public static void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		Log.w(FacilityInfoTable.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");
		db.execSQL("DROP TABLE IF EXISTS " + TABLENAME);
		onCreate(db);
	}
}
