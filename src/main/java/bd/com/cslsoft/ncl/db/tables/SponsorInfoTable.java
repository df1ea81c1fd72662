/*
 * Defines the sponsor_info SQLite table: column-name constants for queries, plus static create and
 * upgrade hooks that a database helper calls with its open database.
 */
package bd.com.cslsoft.ncl.db.tables;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class SponsorInfoTable {
    public static final String TABLENAME = "sponsor_info";
    public static final String SPONSOR_ID = "sponsor_id";
    public static final String EVENT_ID = "event_id";
    public static final String SPONSOR_NAME = "sponsor_name";
    public static final String SPONSOR_LOGO_LINK = "sponsor_logo_link";
    public static final String SPONSOR_LOGO_BINARY_DATA= "sponsor_logo_binary";
    public static final String EXPIRE_DATE = "expire_date";
    /**
     * Only the autoincrementing id is a key, so one sponsor_id may appear on several rows. The
     * logo is stored both as a link and as BLOB bytes, and expire_date is stored as TEXT.
     */
    private static final String sql = "CREATE TABLE " + TABLENAME
            + "("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + SPONSOR_ID + " INTEGER,"
            + EVENT_ID + " INTEGER,"
            + SPONSOR_NAME + " TEXT,"
            + SPONSOR_LOGO_LINK + " TEXT,"
            + SPONSOR_LOGO_BINARY_DATA  + " BLOB,"
            + EXPIRE_DATE + " TEXT"
            + ")";

    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(sql);
    }

    /**
     * Drops the table before recreating it whatever the versions, because the plain CREATE TABLE
     * fails on an existing table. All sponsor rows are lost.
     */
    public static void onUpgrade(SQLiteDatabase db, int oldVersion,
                                 int newVersion) {
        Log.w(SponsorInfoTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        db.execSQL("DROP TABLE IF EXISTS " + TABLENAME);
        onCreate(db);
    }
}
