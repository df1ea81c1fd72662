/*
 * Builds the image_location table, whose rows hold image URLs and image data for a main and a
 * spouse image, together with member, ec, staff, facility, club event and sponsor id columns and
 * an active flag. The table name comes from TABLENAME, not from the class name. Creation and
 * upgrade follow the same create, or drop-and-recreate, pattern.
 */
package bd.com.cslsoft.ncl.db.tables;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class ImageInfoTable {
	public static final String TABLENAME = "image_location";
	public static final String IMAGE_LOCATION_ID = "image_location_id";
	public static final String MEMBER_ID = "member_id";
	public static final String EC_ID = "ec_id";
	public static final String STAFF_ID = "staff_id";
	public static final String FACILITY_ID = "facility_id";
	public static final String CLUB_EVENT_ID = "club_event_id";
	public static final String SPONSOR_ID = "sponsor_id";
	public static final String IMAGE_URL = "image_url";
	public static final String SPOUSE_IMAGE_URL = "spouse_image_url";
	public static final String IMAGE_DATA = "image_data";
	public static final String SPOUSE_IMAGE_DATA = "spouse_image_data";
	public static final String IS_ACTIVE = "is_active";

	/**
	 * SQLite gives the declared type LONG numeric affinity, because it contains none of INT, CHAR,
	 * CLOB, TEXT, BLOB, REAL, FLOA or DOUB; the other id columns get integer affinity.
	 */
	private static final String sql = new StringBuilder("CREATE TABLE ")
			.append(TABLENAME).append("(").append("id"
					+ " INTEGER PRIMARY KEY AUTOINCREMENT,")
			.append(IMAGE_LOCATION_ID).append(" LONG,").append(MEMBER_ID)
			.append(" INTEGER,").append(EC_ID).append(" INTEGER,")
			.append(STAFF_ID).append(" INTEGER,").append(FACILITY_ID)
			.append(" INTEGER,").append(CLUB_EVENT_ID).append(" INTEGER,")
			.append(SPONSOR_ID).append(" INTEGER,").append(IMAGE_URL)
			.append(" TEXT,").append(SPOUSE_IMAGE_URL).append(" TEXT,")
			.append(IMAGE_DATA).append(" TEXT,")
			.append(SPOUSE_IMAGE_DATA).append(" TEXT,").append(IS_ACTIVE)
			.append(" TEXT").append(")").toString();

	/**
	 * Throws if image_location already exists.
	 */
	public static void onCreate(SQLiteDatabase db) {
		db.execSQL(sql);

	}

	/**
	 * Drops and recreates the table, so stored URLs and image data are all discarded on any
	 * version change.
	 */
	public static void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		Log.w(ImageInfoTable.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");
		db.execSQL("DROP TABLE IF EXISTS " + TABLENAME);
		onCreate(db);
	}
}
