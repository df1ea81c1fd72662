/*
 * Defines the contact_info table: its CREATE TABLE text, public column-name constants, and the
 * create and upgrade steps that DBHealper calls. Each row ties a contact type and value, with a
 * description and an is_made_public text flag, to a club_branch_id and a member_id.
 */
package bd.com.cslsoft.ncl.db.tables;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class ContactInfoTable
{
    private static final String sql = "CREATE TABLE contact_info(id INTEGER PRIMARY KEY AUTOINCREMENT,contact_id INTEGER,club_branch_id INTEGER,member_id INTEGER,contact_type TEXT,contact_value TEXT,description TEXT,is_made_public TEXT)";
    public static final String TABLENAME = "contact_info";
    public static final String CONTACT_ID = "contact_id";
    public static final String CLUB_BRANCH_ID = "club_branch_id";
    public static final String MEMBER_ID = "member_id";
    public static final String CONTACT_TYPE = "contact_type";
    public static final String CONTACT_VALUE = "contact_value";
    public static final String DESCRIPTION = "description";
    public static final String IS_MADE_PUBLIC = "is_made_public";

    public static void onCreate(SQLiteDatabase database)
    {
        database.execSQL(sql);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
        Log.w(ContactInfoTable.class.getName(), "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
        // An upgrade drops the table, losing every row, and onCreate then rebuilds it empty.
        database.execSQL("DROP TABLE IF EXISTS contact_info");
        onCreate(database);
    }
}
