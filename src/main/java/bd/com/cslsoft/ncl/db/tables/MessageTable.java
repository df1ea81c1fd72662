/*
 * Schema helper for message_info. Each row holds a message's id, category, sender, text, date,
 * expiry date, and read and active flags under an auto-increment id. onCreate builds the table;
 * onUpgrade drops and rebuilds it.
 */
package bd.com.cslsoft.ncl.db.tables;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class MessageTable {
    public static final String TABLENAME = "message_info";
    public static final String MESSAGE_ID = "message_id";
    public static final String MESSAGE_CATEGORY = "message_category";
    public static final String MESSAGE_FROM = "message_from";
    public static final String MESSAGE = "message";
    public static final String DATE = "date";
    public static final String EXPIRE_DATE = "expire_date";
    public static final String IS_READ_MESSAGE = "is_read_message";
    public static final String IS_ACTIVE_MESSAGE = "is_active_message";

    /**
     * date and expire_date are TEXT, so any ordering or expiry comparison in SQL is a string
     * comparison. It follows time order only if every value uses one fixed-width, year-first
     * format: yyyy-MM-dd sorts correctly, while dd-MM-yyyy does not.
     */
    private static final String sql = new StringBuilder("CREATE TABLE ")
            .append(TABLENAME)
            .append("(")
            .append("id" + " INTEGER PRIMARY KEY AUTOINCREMENT,")
            .append(MESSAGE_ID).append(" INTEGER,")
            .append(MESSAGE_CATEGORY).append(" TEXT,")
            .append(MESSAGE_FROM).append(" TEXT,")
            .append(MESSAGE).append(" TEXT,")
            .append(DATE).append(" TEXT,")
            .append(EXPIRE_DATE).append(" TEXT,")
            .append(IS_READ_MESSAGE)
            .append(" TEXT,")
            .append(IS_ACTIVE_MESSAGE).append(" TEXT")
            .append(")")
            .toString();

    /**
     * Throws if message_info already exists, since there is no IF NOT EXISTS.
     */
    public static void onCreate(SQLiteDatabase db) {
        db.execSQL(sql);

    }

    /**
     * Logs, then drops and recreates the table, so every stored message and its read flag is lost
     * on any version change.
     */
    public static void onUpgrade(SQLiteDatabase db, int oldVersion,
            int newVersion) {
        Log.w(MessageTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        db.execSQL("DROP TABLE IF EXISTS " + TABLENAME);
        onCreate(db);
    }
}
