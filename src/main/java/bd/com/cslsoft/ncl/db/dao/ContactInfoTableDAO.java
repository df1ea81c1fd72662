/*
 * Keeps contact_info rows in the SQLite database opened through DBHealper, and maps each row to
 * and from a ContactInfo object matched by contact_id. Callers must call open() before any other
 * method, because every query uses the database field that open() sets, and call close() when
 * finished. Writes go through insertContactInfo, which first looks up the contact_id and then
 * either updates the matching row or inserts a new one. Reads turn each cursor row into a
 * ContactInfo through cursorToContactObjectData.
 */
package bd.com.cslsoft.ncl.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import bd.com.cslsoft.ncl.db.helper.DBHealper;
import bd.com.cslsoft.ncl.model.ContactInfo;

import java.util.ArrayList;
import java.util.List;

public class ContactInfoTableDAO {


    /**
     * Null until open() runs; every query uses it, and close() closes it.
     */
    private SQLiteDatabase database;
    private DBHealper dbHealper;

    /**
     * Only builds the helper and opens no database, so open() is still required before any query.
     */
    public ContactInfoTableDAO(Context context) {
        dbHealper = new DBHealper(context);
    }

    public void open() {
        this.database = dbHealper.getWritableDatabase();
    }

    public void close() {
        this.database.close();
    }

    /**
     * Inserts or updates, keyed by contact_id. The result is 0 when exactly one existing row was
     * updated. It is the raw update count when some other number of rows changed, for example 2 if
     * two rows share the id. Otherwise it is the new row id from insert(), which SQLiteDatabase
     * reports as -1 on failure.
     */
    public long insertContactInfo(ContactInfo contactInfo) {
        long insert_status = 0L;
        //check whether a record with the same id as the new one exists
        Cursor cursor = database.query("contact_info", null, "contact_id=?",
                new String[]{String.valueOf(contactInfo.getContactID())}, null, null, null);
        if(cursor.moveToFirst()){
            //if exist update
            insert_status = update(contactInfo);
            // Turns a one-row update into 0 so the result cannot be mistaken for a newly inserted
            // row id of 1.
            if(insert_status==1) insert_status = 0;
        }else{
            //does not exist, insert new entry
            insert_status = insert(contactInfo);
        }
        cursor.close();
        return insert_status;
    }
    /**
     * All seven columns come from the object, including contact_id itself, so the caller decides
     * which id the row is matched on later.
     */
    private long insert(ContactInfo contactInfo) {
        ContentValues values = new ContentValues();
        values.put("contact_id", contactInfo.getContactID());
        values.put("club_branch_id", contactInfo.getBranchID());
        values.put("member_id", contactInfo.getMemberID());
        values.put("contact_type", contactInfo.getContactType());
        values.put("contact_value", contactInfo.getContactValue());
        values.put("description", contactInfo.getDescription());
        values.put("is_made_public", contactInfo.isMadePublic());
        long insertID = database.insert("contact_info", null, values);
        return insertID;
    }

    /**
     * Overwrites every column of each row whose contact_id matches and returns how many rows
     * changed. contact_id is rewritten with the same value it was matched on.
     */
    private long update(ContactInfo contactInfo) {
        ContentValues values = new ContentValues();
        String[] args = new String[] {String.valueOf(contactInfo.getContactID())};
        values.put("contact_id", contactInfo.getContactID());
        values.put("club_branch_id", contactInfo.getBranchID());
        values.put("member_id", contactInfo.getMemberID());
        values.put("contact_type", contactInfo.getContactType());
        values.put("contact_value", contactInfo.getContactValue());
        values.put("description", contactInfo.getDescription());
        values.put("is_made_public", contactInfo.isMadePublic());
        long update = database.update("contact_info", values, "contact_id=?", args);
        return update;
    }

    /**
     * Returns the largest value in the id column, not contact_id, or 0 when the table is empty.
     */
    public long getLastInsertId(){
        Cursor cursor = database.rawQuery("SELECT id from contact_info order by id DESC limit 1", null);
        long last_insert_id = 0L;
        if(cursor != null && cursor.moveToFirst()){
            last_insert_id = cursor.getLong(0);
        }
        if(cursor != null) cursor.close();
        return last_insert_id;
    }
    public void clearallData(){
        database.delete("contact_info", null, null);
    }

    /**
     * Removes every row with this contact_id; nothing happens if none match.
     */
    public void deleteContactByID(int id) {
        database.delete("contact_info", "contact_id=?", new String[]{String.valueOf(id)});
    }

    /**
     * Returns null when no row has this contact_id; if several rows do, only the first cursor row
     * is mapped.
     */
    public ContactInfo findContactByID(int contactID) {
        ContactInfo contactInfo = null;
        Cursor cursor = database.query("contact_info", null, "contact_id=?",
                new String[]{String.valueOf(contactID)}, null, null, null);
        if(cursor.moveToFirst()){
            contactInfo = cursorToContactObjectData(cursor);
        }
        cursor.close();
        return contactInfo;
    }

    /**
     * Counts by querying every row and taking the cursor's size.
     */
    public int findTotalNumberOfContact(){
        Cursor cursor = database.query("contact_info", null, null,
                null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * The query has no ORDER BY, so rows come back in whatever order SQLite returns them; an empty
     * table gives an empty list.
     */
    public List<ContactInfo> getAllContact(){
        List<ContactInfo> contactInfoList = new ArrayList<>();
        Cursor cursor = database.query("contact_info", null, null, null, null, null, null);
        if(cursor.moveToFirst()){
            do{
                ContactInfo contactInfo = cursorToContactObjectData(cursor);
                contactInfoList.add(contactInfo);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return contactInfoList;
    }

    /**
     * Reads the cursor's current row by column name, so the caller must already have moved the
     * cursor onto a row.
     */
    private ContactInfo cursorToContactObjectData(Cursor cursor) {
        ContactInfo contactInfo = new ContactInfo();
        contactInfo.setContactID(cursor.getInt(cursor.getColumnIndex("contact_id")));
        contactInfo.setBranchID(cursor.getInt(cursor.getColumnIndex("club_branch_id")));
        contactInfo.setMemberID(cursor.getInt(cursor.getColumnIndex("member_id")));
        contactInfo.setContactType(cursor.getString(cursor.getColumnIndex("contact_type")));
        contactInfo.setContactValue(cursor.getString(cursor.getColumnIndex("contact_value")));
        contactInfo.setDescription(cursor.getString(cursor.getColumnIndex("description")));
        //booleans are stored by SQLite as 1/0
        contactInfo.setMadePublic(cursor.getInt(cursor.getColumnIndex("is_made_public")) != 0);
        return contactInfo;
    }
}
