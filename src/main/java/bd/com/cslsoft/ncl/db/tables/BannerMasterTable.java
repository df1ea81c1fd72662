/*
 * Defines the banner_master table: its CREATE TABLE text, public column-name constants, and the
 * create and upgrade steps that DBHealper calls. Each row holds a banner's name, sequence, display
 * page and frequency, page count, animation duration, start and end dates, an active flag and an
 * update date, with the dates and the flag stored as TEXT.
 */
package bd.com.cslsoft.ncl.db.tables;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class BannerMasterTable
{
    private static final String sql = "CREATE TABLE banner_master(ID INTEGER PRIMARY KEY AUTOINCREMENT,br_id INTEGER,br_name TEXT,br_sequence INTEGER,display_page INTEGER,display_frequency INTEGER,total_number_of_page INTEGER,animation_duration INTEGER,br_start_date TEXT,br_end_date TEXT,is_active TEXT,updated_date TEXT)";
    public static final String TABLENAME = "banner_master";
    public static final String BR_ID = "br_id";
    public static final String BR_NAME = "br_name";
    public static final String BR_SEQUENCE = "br_sequence";
    public static final String DISPLAY_PAGE = "display_page";
    public static final String DISPLAY_FREQUENCY = "display_frequency";
    /**
     * This constant holds the column name total_number_of_page, which must match the statement
     * above.
     */
    public static final String TOTAL_NUMBER_OF_IMAGE = "total_number_of_page";
    public static final String ANIMATION_DURATION = "animation_duration";
    public static final String BR_START_DATE = "br_start_date";
    public static final String BR_END_DATE = "br_end_date";
    public static final String IS_ACTIVE = "is_active";
    public static final String UPDATED_DATE = "updated_date";

    public static void onCreate(SQLiteDatabase database)
    {
        database.execSQL(sql);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
        Log.w(BannerMasterTable.class.getName(), "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
        // An upgrade drops the table and recreates it from the statement above, so all banner rows
        // are lost.
        database.execSQL("DROP TABLE IF EXISTS banner_master");
        onCreate(database);
    }
}
