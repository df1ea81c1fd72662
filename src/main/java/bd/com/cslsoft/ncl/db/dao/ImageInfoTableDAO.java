/*
 * Upserts, looks up, counts and deletes rows of the image_location table, keyed by
 * image_location_id, over a SQLiteDatabase obtained from DBHealper. open() must run before any
 * query because it is the only place the database handle is set, and close() ends it. Each write
 * copies the same twelve fields from an ImageInfo into ContentValues. Every read turns cursor rows
 * back into ImageInfo through cursorToDocObjectData.
 */
package bd.com.cslsoft.ncl.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import bd.com.cslsoft.ncl.db.helper.DBHealper;
import bd.com.cslsoft.ncl.model.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public class ImageInfoTableDAO {

    /**
     * Null until open(); each method below assumes it has been set.
     */
    private SQLiteDatabase database;
    private DBHealper dbHealper;

    //*******  Constructor **********
    public ImageInfoTableDAO(Context context){
        dbHealper=new DBHealper(context);
    }

    //********  Database Open and Close Method *************
    public void open(){
        database=dbHealper.getWritableDatabase();
    }

    public void close(){
        database.close();
    }

    //************* Public Method for Insert New IMAGE data **************

    public long insertImageInfo(ImageInfo imageInfo) {
        long tagValue = 0;
        // Checks whether a row already has this object's image_location_id, to choose between
        // update and insert.
        Cursor cursor = database.query("image_location", null, "image_location_id=?", new String[]{String.valueOf(imageInfo.getImageLocationID())}, null, null, null);
        if (cursor.moveToFirst()) {
            tagValue = update(imageInfo);
            // One updated row is reported as 0, so callers see 0 for a normal update; more matched
            // rows return their count.
            if(tagValue==1) tagValue=0;

        } else {
            // A new row returns its SQLite row id, or -1 if the insert fails.
            tagValue = insert(imageInfo);
        }
        cursor.close();
        return tagValue;
    }

    private long insert(ImageInfo imageInfo) {
        ContentValues insertValue = new ContentValues();
        insertValue.put("image_location_id", imageInfo.getImageLocationID());
        insertValue.put("member_id", imageInfo.getMemberID());
        insertValue.put("ec_id", imageInfo.getEcID());
        insertValue.put("staff_id", imageInfo.getStaffID());
        insertValue.put("facility_id", imageInfo.getFacilityID());
        insertValue.put("club_event_id", imageInfo.getClubEventID());
        insertValue.put("sponsor_id", imageInfo.getSponsorID());
        insertValue.put("image_url", imageInfo.getImageURL());
        insertValue.put("spouse_image_url", imageInfo.getSpouseImageURL());
        insertValue.put("image_data", imageInfo.getImageData());
        insertValue.put("spouse_image_data", imageInfo.getSpouseImageData());
        // isActive goes in as a Boolean; the read side tests the stored integer against 0 to
        // rebuild it.
        insertValue.put("is_active", imageInfo.isActive());

        return database.insert("image_location", null, insertValue);
    }

    private long update(ImageInfo imageInfo) {
        ContentValues updatingContent = new ContentValues();
        // Matches on the key taken from the object itself and writes that same key back, so the
        // update never changes image_location_id.
        String selection = "image_location_id=?";
        String[] selectionArgs = { String.valueOf(imageInfo.getImageLocationID()) };
        updatingContent.put("image_location_id", imageInfo.getImageLocationID());
        updatingContent.put("member_id", imageInfo.getMemberID());
        updatingContent.put("ec_id", imageInfo.getEcID());
        updatingContent.put("staff_id", imageInfo.getStaffID());
        updatingContent.put("facility_id", imageInfo.getFacilityID());
        updatingContent.put("club_event_id", imageInfo.getClubEventID());
        updatingContent.put("sponsor_id", imageInfo.getSponsorID());
        updatingContent.put("image_url", imageInfo.getImageURL());
        updatingContent.put("spouse_image_url", imageInfo.getSpouseImageURL());
        updatingContent.put("image_data", imageInfo.getImageData());
        updatingContent.put("spouse_image_data", imageInfo.getSpouseImageData());
        updatingContent.put("is_active", imageInfo.isActive());

        return database.update("image_location", updatingContent, selection, selectionArgs);
    }

    public long getLastInsertId() {
        long lastInsertId = 0;
        // Reads the id column rather than image_location_id; the highest id is returned, or 0 when
        // the table is empty.
        String query = "SELECT id from image_location order by id DESC limit 1";
        Cursor c = database.rawQuery(query, null);
        if (c != null && c.moveToFirst()) {
            lastInsertId = c.getLong(0);
        }
        if (c != null) c.close();
        return lastInsertId;
    }

    //********  Public Method for Delete All data from Image Location table *******
    public void clearallData(){
        // A null where clause removes every row in the table.
        database.delete("image_location",null,null);
    }

    //********* Public method for delete Image Info Data By ID ***********
    public void deleteImageInfoByID(int imageInfoID){
        // Deletes by image_location_id; an id with no row leaves the table unchanged.
        database.delete("image_location","image_location_id=?", new String[]{String.valueOf(imageInfoID)});
    }

    //******** Public Method for find Image Info by ID ***********
    public ImageInfo findImageInfoByID(int imageInfoID){
        // Stays null when no row has that image_location_id, so callers must handle a null return.
        ImageInfo imageInfo = null;
        Cursor cursor=database.query("image_location", null, "image_location_id=?", new String[]{String.valueOf(imageInfoID)}, null, null, null);

        if(cursor.moveToFirst()){
            imageInfo = cursorToDocObjectData(cursor);
        }
        cursor.close();
        return imageInfo;
    }

    // ********* public method for find total number of Image Info data ************
    public int findTotalNumberOfDoc(){
        // Counts rows by loading a cursor over the whole table, image data columns included, and
        // taking its size.
        Cursor cursor=database.query("image_location",null,null,null,null,null,null);
        int TotalNumberOfDocData=cursor.getCount();
        cursor.close();
        return TotalNumberOfDocData;
    }

    //******** Public Method for Retriving image info as a  ArrayList from Image Location Table *********

    public List<ImageInfo> getAllDoc(){
        List<ImageInfo> allDocList=new ArrayList<>();
        Cursor cursor=database.query("image_location",null,null,null,null,null,null);

        // Walks rows only after moveToFirst succeeds, so an empty table yields an empty list.
        if(cursor.moveToFirst()){
            do {
                ImageInfo imageInfo = cursorToDocObjectData(cursor);
                allDocList.add(imageInfo);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return allDocList;
    }

    //********** Private Method Cursor to Image Info data *******
    private ImageInfo cursorToDocObjectData(Cursor cursor){

        ImageInfo image=new ImageInfo();
        // Columns are found by name, so their order in the table does not matter; ids come back as
        // ints, and the URL and image-data fields as strings that may be null.
        image.setImageLocationID(cursor.getInt(cursor.getColumnIndex("image_location_id")));
        image.setMemberID(cursor.getInt(cursor.getColumnIndex("member_id")));
        image.setEcID(cursor.getInt(cursor.getColumnIndex("ec_id")));
        image.setStaffID(cursor.getInt(cursor.getColumnIndex("staff_id")));
        image.setClubEventID(cursor.getInt(cursor.getColumnIndex("club_event_id")));
        image.setSponsorID(cursor.getInt(cursor.getColumnIndex("sponsor_id")));
        image.setFacilityID(cursor.getInt(cursor.getColumnIndex("facility_id")));
        image.setImageURL(cursor.getString(cursor.getColumnIndex("image_url")));
        image.setSpouseImageURL(cursor.getString(cursor.getColumnIndex("spouse_image_url")));
        image.setImageData(cursor.getString(cursor.getColumnIndex("image_data")));
        image.setSpouseImageData(cursor.getString(cursor.getColumnIndex("spouse_image_data")));
        // booleans are stored as 1/0
        image.setActive(cursor.getInt(cursor.getColumnIndex("is_active")) != 0);

        return image;
    }
}
