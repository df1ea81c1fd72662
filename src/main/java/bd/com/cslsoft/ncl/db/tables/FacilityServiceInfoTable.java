/*
 * Holds the schema for facility_service_info, one row per service with its facility_id, hours and
 * fees. The column constants also serve as names for queries, and onUpgrade reuses onCreate after
 * dropping the table.
 */
package bd.com.cslsoft.ncl.db.tables;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class FacilityServiceInfoTable {
    public static final String TABLENAME = "facility_service_info";
    public static final String FACILITY_ID = "facility_id";
    public static final String SERVICE_NAME = "service_name";
    public static final String HOURS_FROM = "hours_from";
    public static final String HOURS_TO = "hours_to";
    public static final String DAILY_FEES = "daily_fees";
    public static final String MONTHLY_FEES = "monthly_fees";
    public static final String YEARLY_FEES = "yearly_fees";

    /**
     * Built once at class initialization. Columns come back from SELECT * in this declared order,
     * with id first.
     */
    private static final String sql = new StringBuilder("CREATE TABLE ")
            .append(TABLENAME)
            .append("(")
            .append("id" + " INTEGER PRIMARY KEY AUTOINCREMENT,")
            .append(FACILITY_ID).append(" INTEGER,")
            .append(SERVICE_NAME).append(" TEXT,")
            .append(HOURS_FROM).append(" TEXT,")
            .append(HOURS_TO).append(" TEXT,")
            .append(DAILY_FEES).append(" TEXT,")
            .append(MONTHLY_FEES).append(" TEXT,")
            .append(YEARLY_FEES).append(" TEXT")
            .append(")").toString();

    /**
     * Call only on a database that lacks this table; a second call throws because CREATE TABLE has
     * no IF NOT EXISTS.
     */
    public static void onCreate(SQLiteDatabase db) {
        db.execSQL(sql);

    }

    /**
     * Dropping first lets the plain CREATE TABLE in onCreate succeed. Any version change wipes all
     * service rows.
     */
    public static void onUpgrade(SQLiteDatabase db, int oldVersion,
            int newVersion) {
        Log.w(FacilityServiceInfoTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        db.execSQL("DROP TABLE IF EXISTS " + TABLENAME);
        onCreate(db);
    }
}
