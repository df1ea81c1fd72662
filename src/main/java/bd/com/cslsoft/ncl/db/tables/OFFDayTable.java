/*
 * Creates and rebuilds the off_day table. Each row has an off-day id, a facility_id, begin and end
 * text values, and a stored day count.
 */
package bd.com.cslsoft.ncl.db.tables;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class OFFDayTable {
    public static final String TABLENAME = "off_day";
    public static final String OFF_DAY_ID = "off_day_id";
    public static final String FACILITY_ID = "facility_id";
    public static final String BEGIN = "begin";
    public static final String END = "end";
    public static final String NUMBER_OF_DAYS = "number_of_days";

    /**
     * number_of_days is its own INTEGER column. Nothing here derives it from begin and end, so
     * whoever inserts must keep the three consistent.
     */
    private static final String sql = new StringBuilder("CREATE TABLE ")
            .append(TABLENAME)
            .append("(")
            .append("id" + " INTEGER PRIMARY KEY AUTOINCREMENT,")
            .append(OFF_DAY_ID).append(" INTEGER,").append(FACILITY_ID)
            .append(" INTEGER,").append(BEGIN).append(" TEXT,").append(END)
            .append(" TEXT,").append(NUMBER_OF_DAYS)
            .append(" INTEGER").append(")").toString();

    /**
     * Throws if off_day already exists.
     */
    public static void onCreate(SQLiteDatabase db) {
        db.execSQL(sql);

    }

    /**
     * Drops first so onCreate can succeed; all off-day rows are lost.
     */
    public static void onUpgrade(SQLiteDatabase db, int oldVersion,
                                 int newVersion) {
        Log.w(OFFDayTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        db.execSQL("DROP TABLE IF EXISTS " + TABLENAME);
        onCreate(db);
    }
}
