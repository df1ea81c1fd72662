/*
 * Stores and reads staff records in the staff_info table through one SQLiteDatabase handle that
 * open() sets and close() releases. insertStaffInfo treats staff_id as the key: it looks the value
 * up, then either updates the matching row or inserts a new one. Reads turn each cursor row into a
 * StaffInfo through cursorToAdBannerMasterData, which finds columns by name.
 */
package bd.com.cslsoft.ncl.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import bd.com.cslsoft.ncl.db.helper.DBHealper;
import bd.com.cslsoft.ncl.model.StaffInfo;

import java.util.ArrayList;
import java.util.List;

public class StaffTableDAO {
    // Database fields
    private SQLiteDatabase database;
    private DBHealper dbHelper;

    public StaffTableDAO(Context context) {
        dbHelper = new DBHealper(context);
    }

    public void open() {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        database.close();
    }

    /**
     * Returns the update's changed-row count when the staff_id exists; otherwise it returns the
     * new row id from insert, or -1 if that insert fails. Example: staff_id 7 stored once gives a
     * count of 1, which is returned as 0, while staff_id 8 not yet stored returns its new row id.
     */
    public long insertStaffInfo(StaffInfo staff) {
        long id = 0;
        Cursor cursor = this.database.query("staff_info", null, "staff_id=?", new String[]{ String.valueOf(staff.getStaffID()) }, null, null, null);
        if (cursor.moveToFirst()) {
            id = update(staff);
            // a single updated row is reported as 0
            if (id == 1) {
                id = 0;
            }
        } else {
            id = insert(staff);
        }
        cursor.close();
        return id;
    }

    private long insert(StaffInfo staff) {
        ContentValues values = new ContentValues();
        values.put("staff_id", staff.getStaffID());
        values.put("club_branch_id", staff.getClubBranchID());
        values.put("staff_name", staff.getStaffName());
        values.put("designation", staff.getDesignation());
        values.put("department", staff.getDepartment());
        return this.database.insert("staff_info", null, values);
    }

    /**
     * Rewrites every mapped column, staff_id included, on each row whose staff_id matches, and
     * returns how many rows changed.
     */
    private long update(StaffInfo staff) {
        ContentValues values = new ContentValues();
        String id = String.valueOf(staff.getStaffID());
        String[] whereArgs = { id };
        values.put("staff_id", staff.getStaffID());
        values.put("club_branch_id", staff.getClubBranchID());
        values.put("staff_name", staff.getStaffName());
        values.put("designation", staff.getDesignation());
        values.put("department", staff.getDepartment());
        return this.database.update("staff_info", values, "staff_id=?", whereArgs);
    }

    /**
     * Sorts by id in descending order and reads the first row, so it returns the largest id
     * present, or 0 for an empty table.
     */
    public long getLastInsertId() {
        long id = 0L;
        Cursor c = this.database.rawQuery("SELECT id from staff_info order by id DESC limit 1", null);
        if ((c != null) && (c.moveToFirst())) {
            id = c.getLong(0);
        }
        if (c != null) {
            c.close();
        }
        return id;
    }

    /**
     * A null where clause deletes every row of staff_info.
     */
    public void clearallData() {
        this.database.delete("staff_info", null, null);
    }

    public void deleteStaffByID(int staffId) {
        this.database.delete("staff_info", "staff_id=?", new String[]{ String.valueOf(staffId) });
    }

    /**
     * Returns null when no row matches; when several rows match, only the first one the cursor
     * yields is mapped.
     */
    public StaffInfo findStaffByID(int staffId) {
        StaffInfo staffInfo = null;
        Cursor cursor = this.database.query("staff_info", null, "staff_id=?", new String[]{ String.valueOf(staffId) }, null, null, null);
        if (cursor.moveToFirst()) {
            staffInfo = cursorToAdBannerMasterData(cursor);
        }
        cursor.close();
        return staffInfo;
    }

    public int findTotalNumberOfStaff() {
        int count = 0;
        Cursor cursor = this.database.query("staff_info", null, null, null, null, null, null);
        count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * An empty table gives an empty list, not null; no ordering is requested, so rows come in
     * whatever order SQLite returns.
     */
    public List<StaffInfo> getAllStaff()
    {
        List<StaffInfo> list = new ArrayList<>();

        Cursor cursor = this.database.query("staff_info", null, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do
            {
                StaffInfo staffInfo = cursorToAdBannerMasterData(cursor);
                list.add(staffInfo);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Reads the current row without moving the cursor; getColumnIndex gives -1 for an absent
     * column, so each named column must exist in staff_info.
     */
    private StaffInfo cursorToAdBannerMasterData(Cursor cursor) {
        StaffInfo staff = new StaffInfo();

        staff.setStaffID(cursor.getInt(cursor.getColumnIndex("staff_id")));
        staff.setClubBranchID(cursor.getInt(cursor.getColumnIndex("club_branch_id")));
        staff.setStaffName(cursor.getString(cursor.getColumnIndex("staff_name")));
        staff.setDesignation(cursor.getString(cursor.getColumnIndex("designation")));
        staff.setDepartment(cursor.getString(cursor.getColumnIndex("department")));
        return staff;
    }
}
