/*
 * Creates the read_unread_event table, which stores a read flag and an active flag per event_id,
 * and rebuilds it empty on upgrade.
 */
package bd.com.cslsoft.ncl.db.tables;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class ReadUnreadEventTable {
	public static final String TABLENAME = "read_unread_event";
	public static final String EVENT_ID = "event_id";
	public static final String IS_READ_EVENT = "is_read_event";
	public static final String IS_ACTIVE_EVENT = "is_active_event";

	/**
	 * event_id is not declared unique, so inserting the same event twice yields two rows with
	 * separate auto ids. Both flags are TEXT.
	 */
	private static final String sql = new StringBuilder("CREATE TABLE ")
			.append(TABLENAME).append("(").append("id"
					+ " INTEGER PRIMARY KEY AUTOINCREMENT,")
			.append(EVENT_ID).append(" INTEGER,").append(IS_READ_EVENT)
			.append(" TEXT,").append(IS_ACTIVE_EVENT).append(" TEXT").append(")")
			.toString();

	public static void onCreate(SQLiteDatabase db) {
		db.execSQL(sql);

	}

	/**
	 * Dropping and recreating resets the read state of every event.
	 */
	public static void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		Log.w(ReadUnreadEventTable.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");
		db.execSQL("DROP TABLE IF EXISTS " + TABLENAME);
		onCreate(db);
	}
}
