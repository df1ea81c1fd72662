/*
 * Defines the staff_info SQLite table: column-name constants for queries, plus static create and
 * upgrade hooks that a database helper calls with its open database.
 */
package bd.com.cslsoft.ncl.db.tables;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class StaffInfoTable {
    public static final String TABLENAME = "staff_info";
    public static final String STAFF_ID = "staff_id";
    public static final String CLUB_BRANCH_ID = "club_branch_id";
    public static final String STAFF_NAME = "staff_name";
    public static final String DESIGNATION = "designation";
    public static final String DEPARTMENT = "department";

    /**
     * An autoincrementing id is the only key, so the same staff_id may repeat across rows and
     * branches.
     */
    private static final String sql = "CREATE TABLE " + TABLENAME
            + "("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + STAFF_ID + " INTEGER,"
            + CLUB_BRANCH_ID + " INTEGER,"
            + STAFF_NAME + " TEXT,"
            + DESIGNATION + " TEXT,"
            + DEPARTMENT + " TEXT"
            + ")";

    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(sql);
    }

    /**
     * Drops the table before recreating it whatever the versions, since the plain CREATE TABLE
     * fails on an existing one. Every staff row is lost.
     */
    public static void onUpgrade(SQLiteDatabase db, int oldVersion,
                                 int newVersion) {
        Log.w(StaffInfoTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        db.execSQL("DROP TABLE IF EXISTS " + TABLENAME);
        onCreate(db);
    }
}
