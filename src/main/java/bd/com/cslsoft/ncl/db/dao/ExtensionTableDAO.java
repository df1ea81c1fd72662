/*
 * Upserts, looks up, counts and deletes rows of the extension table over a plain SQLiteDatabase
 * obtained from DBHealper. The database handle is set only by open(), so open must be called
 * before any other method and close afterwards. Lookups and deletes take the column name to match
 * from the caller and bind the int value as a string argument. Every read maps rows through
 * cursorToExtensionData.
 */
package bd.com.cslsoft.ncl.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import bd.com.cslsoft.ncl.db.helper.DBHealper;
import bd.com.cslsoft.ncl.model.Extension;

import java.util.ArrayList;
import java.util.List;

public class ExtensionTableDAO {

    /**
     * Null until open() runs; close() closes this handle, so further use needs another open call.
     */
    private SQLiteDatabase database;
    private DBHealper dbHealper;

    //*******  Constructor **********
    public ExtensionTableDAO(Context context){
        dbHealper=new DBHealper(context);
    }

    //********  Database Open and Close Method *************
    public void open(){
        database=dbHealper.getWritableDatabase();
    }

    public void close(){
        database.close();
    }

    //************* Public Method for Insert New Extension data **************

    public long insertextension(Extension extension, String query, int queryString) {
        // Upserts by any column: for query "member_id" and queryString 5, the selection is
        // member_id=? with argument "5". If a row matches, every matching row is overwritten;
        // otherwise a new row is inserted.
        long tagValue = 0;
        Cursor cursor = database.query("extension", null, query + "=?", new String[]{String.valueOf(queryString)}, null, null, null);
        if (cursor.moveToFirst()) {
            tagValue = update(extension,query,queryString);
            // An update that touched exactly one row is reported as 0, an update of several rows
            // returns that count, and a fresh insert returns its row id, or -1 if SQLite rejects
            // it.
            if(tagValue==1) tagValue=0;

        } else {
            tagValue = insert(extension);
        }
        cursor.close();
        return tagValue;
    }

    private long insert(Extension extension) {
        ContentValues insertValue = new ContentValues();
        insertValue.put("member_id", extension.getMemberID());
        insertValue.put("facility_id", extension.getFacilityID());
        insertValue.put("facility_service_id", extension.getFacilityServiceID());
        insertValue.put("extension_value", extension.getExtensionValue());
        return database.insert("extension", null, insertValue);
    }

    private long update(Extension extension, String query, int queryString) {
        ContentValues updatingContent = new ContentValues();
        // The caller's column name goes into the WHERE text, while the value is passed as a bound
        // argument.
        String selection = query + "=?";
        String[] selectionArgs = { String.valueOf(queryString) };
        updatingContent.put("member_id", extension.getMemberID());
        updatingContent.put("facility_id", extension.getFacilityID());
        updatingContent.put("facility_service_id", extension.getFacilityServiceID());
        updatingContent.put("extension_value", extension.getExtensionValue());

        return database.update("extension", updatingContent, selection, selectionArgs);
    }

    public long getLastInsertId() {
        long lastInsertId = 0;
        // Takes the highest id rather than the most recent insert; returns 0 when the table is
        // empty.
        String query = "SELECT id from extension order by id DESC limit 1";
        Cursor c = database.rawQuery(query, null);
        if (c != null && c.moveToFirst()) {
            lastInsertId = c.getLong(0);
        }
        if (c != null) {
            c.close();
        }
        return lastInsertId;
    }

    //********  Public Method for Delete All data from extension table *******
    public void clearallData(){
        database.delete("extension",null,null);
    }

    //********* Public method for delete Extension Data By ID ***********
    public void deleteExtensionByID(String extensionID, int extensionRowId){
        // Deletes every row whose named column equals the given value, not just one.
        database.delete("extension",extensionID + "=?", new String[]{String.valueOf(extensionRowId)});
    }

    //******** Public Method for find Extension Member by ID ***********
    public Extension findExtensionByID(String extensionID, int extensionRowId){
        Extension extension = null;
        // Returns the first match only, or null when there is none; the cursor is closed in both
        // cases.
        Cursor cursor=database.query("extension",null,extensionID + "=?", new String[]{String.valueOf(extensionRowId)}, null, null, null);

        if(cursor.moveToFirst()){
            extension = cursorToExtensionData(cursor);
        }
        cursor.close();
        return extension;
    }

    // ********* public method for find total number of Extension data ************
    public int findTotalNumberOfExtension(){
        // Counts by opening a cursor over all columns of every row and taking its size.
        Cursor cursor=database.query("extension",null,null,null,null,null,null);
        int TotalNumberOfExtensionData=cursor.getCount();
        cursor.close();
        return TotalNumberOfExtensionData;
    }

    //******** Public Method for Retriving member as a  ArrayList from extension Table *********

    public List<Extension> getAllExtionsion(){
        List<Extension> allExtensionList=new ArrayList<>();
        Cursor cursor=database.query("extension",null,null,null,null,null,null);

        // moveToFirst guards the do-while, so an empty table gives an empty list instead of
        // reading a missing row.
        if(cursor.moveToFirst()){
            do {
                Extension extension= cursorToExtensionData(cursor);
                allExtensionList.add(extension);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return allExtensionList;
    }

    //********** Private Method Cursor to Extension data *******
    private Extension cursorToExtensionData(Cursor cursor){

        Extension extension=new Extension();
        // Only member_id, facility_id, facility_service_id and extension_value are copied; the id
        // column is not read into the object.
        extension.setMemberID(cursor.getInt(cursor.getColumnIndex("member_id")));
        extension.setFacilityID(cursor.getInt(cursor.getColumnIndex("facility_id")));
        extension.setFacilityServiceID(cursor.getInt(cursor.getColumnIndex("facility_service_id")));
        extension.setExtensionValue(cursor.getString(cursor.getColumnIndex("extension_value")));

        return extension;
    }
}
