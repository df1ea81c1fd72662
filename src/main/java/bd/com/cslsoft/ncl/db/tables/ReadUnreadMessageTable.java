/*
 * Creates the read_unread_message table, which stores a read flag and an active flag per
 * message_id, and rebuilds it empty on upgrade.
 */
package bd.com.cslsoft.ncl.db.tables;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class ReadUnreadMessageTable {
	public static final String TABLENAME = "read_unread_message";
	public static final String MESSAGE_ID = "message_id";
	public static final String IS_READ_MESSAGE = "is_read_message";
	public static final String IS_ACTIVE_MESSAGE = "is_active_message";

	/**
	 * message_id is not declared unique, so repeated inserts for one message add further rows.
	 * Both flags have TEXT affinity.
	 */
	private static final String sql = new StringBuilder("CREATE TABLE ")
			.append(TABLENAME).append("(").append("id"
					+ " INTEGER PRIMARY KEY AUTOINCREMENT,")
			.append(MESSAGE_ID).append(" INTEGER,").append(IS_READ_MESSAGE)
			.append(" TEXT,").append(IS_ACTIVE_MESSAGE).append(" TEXT").append(")")
			.toString();

	public static void onCreate(SQLiteDatabase db) {
		db.execSQL(sql);

	}

	/**
	 * Drops, then recreates the table, clearing the read state of every message.
	 */
	public static void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		Log.w(ReadUnreadMessageTable.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");
		db.execSQL("DROP TABLE IF EXISTS " + TABLENAME);
		onCreate(db);
	}
}
