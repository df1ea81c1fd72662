/*
 * Defines the extension table: its CREATE TABLE text, public column-name constants, and the create
 * and upgrade steps that DBHealper calls. Each row stores an extension_value text beside four
 * INTEGER ids, member_id, staff_id, facility_id and facility_service_id, and the statement marks
 * none of them NOT NULL.
 */
package bd.com.cslsoft.ncl.db.tables;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class ExtensionTable
{
    private static final String sql = "CREATE TABLE extension(id INTEGER PRIMARY KEY AUTOINCREMENT,member_id INTEGER,staff_id INTEGER,facility_id INTEGER,facility_service_id INTEGER,extension_value TEXT)";
    public static final String TABLENAME = "extension";
    public static final String MEMBER_ID = "member_id";
    public static final String STAFF_ID = "staff_id";
    public static final String FACILITY_ID = "facility_id";
    public static final String FACILITY_SERVICE_ID = "facility_service_id";
    public static final String EXTENSION_VALUE = "extension_value";

    public static void onCreate(SQLiteDatabase database)
    {
        database.execSQL(sql);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
        Log.w(ExtensionTable.class.getName(), "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
        // An upgrade drops the table with all its rows, then onCreate rebuilds it empty.
        database.execSQL("DROP TABLE IF EXISTS extension");
        onCreate(database);
    }
}
