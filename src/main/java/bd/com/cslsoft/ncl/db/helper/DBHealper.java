/*
 * Opens the SQLite file NCL_2 at schema version 1 and hands table creation and migration to the
 * per-table classes, each of which runs its own SQL on the database passed in. SQLiteOpenHelper
 * calls onCreate when the file is first made and onUpgrade when VERSION rises above the stored
 * version; onDowngrade covers a stored version that is higher than VERSION. Writable opens go
 * through a lock on the class object, so every instance shares the same lock.
 */
package bd.com.cslsoft.ncl.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import bd.com.cslsoft.ncl.db.tables.BannerChildTable;
import bd.com.cslsoft.ncl.db.tables.BannerMasterTable;
import bd.com.cslsoft.ncl.db.tables.ContactInfoTable;
import bd.com.cslsoft.ncl.db.tables.DocsTable;
import bd.com.cslsoft.ncl.db.tables.EventInfoTable;
import bd.com.cslsoft.ncl.db.tables.EventPosterTable;
import bd.com.cslsoft.ncl.db.tables.ExtensionTable;
import bd.com.cslsoft.ncl.db.tables.FacilityInfoTable;
import bd.com.cslsoft.ncl.db.tables.FacilityServiceInfoTable;
import bd.com.cslsoft.ncl.db.tables.ImageInfoTable;
import bd.com.cslsoft.ncl.db.tables.MainContactTable;
import bd.com.cslsoft.ncl.db.tables.MessageTable;
import bd.com.cslsoft.ncl.db.tables.OFFDayTable;
import bd.com.cslsoft.ncl.db.tables.ReadUnreadEventTable;
import bd.com.cslsoft.ncl.db.tables.ReadUnreadMessageTable;
import bd.com.cslsoft.ncl.db.tables.SponsorInfoTable;
import bd.com.cslsoft.ncl.db.tables.StaffInfoTable;

public class DBHealper extends SQLiteOpenHelper {
    /**
     * Every DAO that builds its own helper reaches the same file through this name.
     */
    private static final String DBNAME = "NCL_2";
    /**
     * Raising this number makes the next open call onUpgrade with the stored and new numbers; each
     * shown table class then drops its table and recreates it empty.
     */
    private static final int VERSION = 1;

    public DBHealper(Context context) {
        super(context, DBNAME, null, VERSION);
    }

    /**
     * Each DAO has its own helper on the same file: opens run one at a time, so only the first
     * creates the tables (a DAO on a background thread may open it together with the screen).
     */
    @Override
    public SQLiteDatabase getWritableDatabase() {
        synchronized (DBHealper.class) {
            return super.getWritableDatabase();
        }
    }

    /**
     * Runs only when the file has no stored version yet, and creates 17 tables; a table added here
     * later is not created on an existing file unless VERSION also rises and onUpgrade creates it.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        BannerMasterTable.onCreate(db);
        BannerChildTable.onCreate(db);
        MessageTable.onCreate(db);
        DocsTable.onCreate(db);
        ImageInfoTable.onCreate(db);
        ContactInfoTable.onCreate(db);
        FacilityInfoTable.onCreate(db);
        FacilityServiceInfoTable.onCreate(db);
        ExtensionTable.onCreate(db);
        OFFDayTable.onCreate(db);
        MainContactTable.onCreate(db);
        StaffInfoTable.onCreate(db);
        SponsorInfoTable.onCreate(db);
        EventInfoTable.onCreate(db);
        ReadUnreadMessageTable.onCreate(db);
        ReadUnreadEventTable.onCreate(db);
        EventPosterTable.onCreate(db);
    }

    /**
     * Passes the stored and new versions to each table class in turn, in an order that differs
     * from onCreate; the shown table statements have no references between tables, so the order
     * does not matter for them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        BannerMasterTable.onUpgrade(db, oldVersion, newVersion);
        BannerChildTable.onUpgrade(db, oldVersion, newVersion);
        DocsTable.onUpgrade(db, oldVersion, newVersion);
        ImageInfoTable.onUpgrade(db, oldVersion, newVersion);
        ContactInfoTable.onUpgrade(db, oldVersion, newVersion);
        FacilityInfoTable.onUpgrade(db, oldVersion, newVersion);
        FacilityServiceInfoTable.onUpgrade(db, oldVersion, newVersion);
        ExtensionTable.onUpgrade(db, oldVersion, newVersion);
        OFFDayTable.onUpgrade(db, oldVersion, newVersion);
        MainContactTable.onUpgrade(db, oldVersion, newVersion);
        StaffInfoTable.onUpgrade(db, oldVersion, newVersion);
        MessageTable.onUpgrade(db, oldVersion, newVersion);
        EventInfoTable.onUpgrade(db, oldVersion, newVersion);
        ReadUnreadMessageTable.onUpgrade(db, oldVersion, newVersion);
        ReadUnreadEventTable.onUpgrade(db, oldVersion, newVersion);
        SponsorInfoTable.onUpgrade(db, oldVersion, newVersion);
        EventPosterTable.onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Not calling the base method keeps a downgrade from throwing the SQLiteException the base
     * class raises; the tables stay as they are and only a line goes to standard output.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        System.out.println(" DBHealper - onDowngrade  is called! , not super called");
    }
}
