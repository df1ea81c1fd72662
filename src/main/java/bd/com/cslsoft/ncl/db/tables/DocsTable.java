/*
 * Defines the docs table: its CREATE TABLE text, public column-name constants, and the create and
 * upgrade steps that DBHealper calls. Each row describes a document by its type and description,
 * its file name and location, and a date and expire_date stored as TEXT.
 */
package bd.com.cslsoft.ncl.db.tables;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DocsTable
{
    private static final String sql = "CREATE TABLE docs(id INTEGER PRIMARY KEY AUTOINCREMENT,doc_id INTEGER,club_brance_id INTEGER,doc_type TEXT,doc_description TEXT,doc_file_name TEXT,doc_file_location TEXT,date TEXT,expire_date TEXT)";
    public static final String TABLENAME = "docs";
    public static final String DOC_ID = "doc_id";
    public static final String CLUB_BRANCE_ID = "club_brance_id";
    public static final String DOC_TYPE = "doc_type";
    public static final String DOC_DESCRIPTION = "doc_description";
    public static final String DOC_FILE_NAME = "doc_file_name";
    public static final String DOC_FILE_LOCATION = "doc_file_location";
    public static final String DATE = "date";
    public static final String EXPIRE_DATE = "expire_date";

    public static void onCreate(SQLiteDatabase database)
    {
        database.execSQL(sql);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
        Log.w(DocsTable.class.getName(), "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
        // An upgrade drops the table and rebuilds it empty, so stored document rows do not
        // survive.
        database.execSQL("DROP TABLE IF EXISTS docs");
        onCreate(database);
    }
}
