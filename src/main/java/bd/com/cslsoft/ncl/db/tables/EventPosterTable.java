/*
 * Defines the event_poster table: its CREATE TABLE text, public column-name constants, and the
 * create and upgrade steps that DBHealper calls. Each row links a poster_id to an event_id with a
 * title, a poster_link text and raw bytes in the BLOB column poster_binary.
 */
package bd.com.cslsoft.ncl.db.tables;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class EventPosterTable
{
    private static final String sql = "CREATE TABLE event_poster(id INTEGER PRIMARY KEY AUTOINCREMENT,poster_id INTEGER,event_id INTEGER,poster_title TEXT,poster_link TEXT,poster_binary BLOB)";
    public static final String TABLENAME="event_poster";
    public static final String POSTER_ID="poster_id";
    public static final String EVENT_ID="event_id";
    public static final String POSTER_TITLE="poster_title";
    public static final String POSTER_LINK="poster_link";
    public static final String POSTER_BINARY_DATA="poster_binary";
    public static void onCreate(SQLiteDatabase database)
    {
        database.execSQL(sql);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
        Log.w(EventPosterTable.class.getName(), "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
        // An upgrade drops and recreates the table, discarding stored posters and their bytes.
        database.execSQL("DROP TABLE IF EXISTS event_poster");
        onCreate(database);
    }
}
