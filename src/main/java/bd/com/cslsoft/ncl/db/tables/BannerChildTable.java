/*
 * Defines the banner_child table: its CREATE TABLE text, public column-name constants for other
 * code, and the create and upgrade steps that DBHealper calls. Each row carries br_id, child_id
 * and image_sequence numbers plus image file and link_url text.
 */
package bd.com.cslsoft.ncl.db.tables;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class BannerChildTable
{
    /**
     * Column names are written into this statement literally, so a constant below and its column
     * must be renamed together.
     */
    private static final String sql = "CREATE TABLE banner_child(ID INTEGER PRIMARY KEY AUTOINCREMENT,br_id INTEGER,child_id INTEGER,image_sequence INTEGER,br_image_filename TEXT,br_image_location TEXT,br_image_file TEXT,link_url TEXT)";
    public static final String TABLENAME = "banner_child";
    public static final String BR_ID = "br_id";
    public static final String CHILD_ID = "child_id";
    public static final String IMAGE_SEQUENCE = "image_sequence";
    public static final String BR_IMAGE_FILENAME = "br_image_filename";
    public static final String BR_IMAGE_LOCATION = "br_image_location";
    public static final String BR_IMAGE_FILE = "br_image_file";
    public static final String LINK_URL = "link_url";

    public static void onCreate(SQLiteDatabase database)
    {
        database.execSQL(sql);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
        Log.w(BannerChildTable.class.getName(), "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
        // Dropping the table and then rerunning onCreate means an upgrade keeps no rows.
        database.execSQL("DROP TABLE IF EXISTS banner_child");
        onCreate(database);
    }
}
