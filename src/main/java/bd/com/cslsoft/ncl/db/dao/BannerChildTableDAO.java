/*
 * Reads and writes rows of the banner_child SQLite table, where each row is one image of an ad
 * banner, keyed by child_id and linked to its banner by br_id. It opens the database through
 * DBHealper, so open must be called before any query or write, and close afterwards. Full-row
 * reads build AdBannerInfo objects through cursorToAdBannerChildData, and both writes copy the
 * same seven columns from an AdBannerInfo.
 */
package bd.com.cslsoft.ncl.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import bd.com.cslsoft.ncl.db.helper.DBHealper;
import bd.com.cslsoft.ncl.model.AdBannerInfo;

import java.util.ArrayList;
import java.util.List;

public class BannerChildTableDAO {

    /**
     * Null until open assigns it; every other method uses it directly.
     */
    private SQLiteDatabase database;
    private DBHealper dbHealper;

    public BannerChildTableDAO(Context context) {
        dbHealper = new DBHealper(context);
    }

    public void open() {
        database = dbHealper.getWritableDatabase();
    }

    public void close() {
        database.close();
    }

    /**
     * Returns the new row id, or -1 if SQLite rejects the insert.
     */
    public long insertBannerChildInfo(AdBannerInfo adBannerData) {
        ContentValues values = new ContentValues();
        values.put("child_id", adBannerData.getCHILDID());
        values.put("br_id", adBannerData.getBRID());
        values.put("image_sequence", adBannerData.getImageSequence());
        values.put("br_image_filename", adBannerData.getBRImageFileName());
        values.put("br_image_file", adBannerData.getBRImageFile());
        values.put("br_image_location", adBannerData.getBRImageLocation());
        values.put("link_url", adBannerData.getLinkURL());


        long insertId = database.insert("banner_child",
                null, values);

        return insertId;
    }

    /**
     * Matches on child_id and rewrites all seven columns, then returns how many rows changed, so 0
     * means no row had that child_id.
     */
    public long updateBannerChildInfo(AdBannerInfo adBannerData) {

        ContentValues values = new ContentValues();
        String where = "child_id" + "=?";
        String[] whereArgs = {String.valueOf(adBannerData.getCHILDID())};
        values.put("child_id", adBannerData.getCHILDID());
        values.put("br_id", adBannerData.getBRID());
        values.put("image_sequence", adBannerData.getImageSequence());
        values.put("br_image_filename", adBannerData.getBRImageFileName());
        values.put("br_image_file", adBannerData.getBRImageFile());
        values.put("br_image_location", adBannerData.getBRImageLocation());
        values.put("link_url", adBannerData.getLinkURL());
        long count = database.update("banner_child", values, where, whereArgs);
        return count;
    }


    public void clearallData() {
        database.delete("banner_child", null, null);
    }

    /**
     * Removes every image row of the banner and returns the number deleted, which is 0 when none
     * matched.
     */
    public long deleteAdBannerChildDataByBRID(int brId) {
        long id = 0;
        id = database.delete("banner_child",
                "br_id" + "=?", new String[]{String.valueOf(brId)});
        return id;
    }

    /**
     * With no ORDER BY, this returns whichever matching row SQLite yields first, or null when the
     * banner has no images.
     */
    public AdBannerInfo findAdBannerChildDataByBRID(int brId) {

        AdBannerInfo adBannerData = null;

        Cursor cursor = database.query("banner_child", null,
                "br_id" + "=?", new String[]{String.valueOf(brId)},
                null, null, null);
        if (cursor.moveToFirst()) {
            adBannerData = cursorToAdBannerChildData(cursor);

        }

        cursor.close();
        return adBannerData;
    }

    /**
     * Returns every image of the banner, or an empty list; rows come in SQLite's order and are not
     * sorted by image_sequence.
     */
    public List<AdBannerInfo> findAdBannerDataListByBRID(int brId) {
        List<AdBannerInfo> list = new ArrayList<>();

        Cursor cursor = database.query("banner_child", null,
                "br_id" + "=?", new String[]{String.valueOf(brId)},
                null, null, null);
        if (cursor.moveToFirst()) {
            do {
                AdBannerInfo adBannerData = cursorToAdBannerChildData(cursor);
                list.add(adBannerData);
            } while (cursor.moveToNext());

        }

        cursor.close();
        return list;
    }

    /**
     * Only br_image_filename is fetched, and the result is the value from the first match, or null
     * when there is none.
     */
    public String findImageFileNameByBRID(int brId) {
        String imageFileName = null;
        Cursor cursor = database.query("banner_child",
                new String[]{"br_image_filename"},
                "br_id" + "=?", new String[]{String.valueOf(brId)},
                null, null, null);
        if (cursor.moveToFirst()) {
            imageFileName = cursor.getString(cursor.getColumnIndex("br_image_filename"));
        }

        cursor.close();
        return imageFileName;
    }


    /**
     * Loads every row of the table, regardless of banner.
     */
    public List<AdBannerInfo> getAllAdBannerChildData() {
        List<AdBannerInfo> enquiryList = new ArrayList<>();

        Cursor cursor = database.query("banner_child",
                null, null, null, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                AdBannerInfo adBannerData = cursorToAdBannerChildData(cursor);
                enquiryList.add(adBannerData);
            } while (cursor.moveToNext());
        }
        // make sure to close the cursor
        cursor.close();
        return enquiryList;
    }


    /**
     * Reads the cursor's current row by column name, so the cursor must include all seven columns,
     * as the full-row queries here do.
     */
    private AdBannerInfo cursorToAdBannerChildData(Cursor cursor) {
        AdBannerInfo adBannerData = new AdBannerInfo();

        adBannerData.setCHILDID(cursor.getInt(cursor.getColumnIndex("child_id")));
        adBannerData.setBRID(cursor.getInt(cursor.getColumnIndex("br_id")));
        adBannerData.setImageSequence(cursor.getInt(cursor.getColumnIndex("image_sequence")));
        adBannerData.setBRImageFileName(cursor.getString(cursor.getColumnIndex("br_image_filename")));
        adBannerData.setBRImageFile(cursor.getString(cursor.getColumnIndex("br_image_file")));
        adBannerData.setBRImageLocation(cursor.getString(cursor.getColumnIndex("br_image_location")));
        adBannerData.setLinkURL(cursor.getString(cursor.getColumnIndex("link_url")));

        return adBannerData;
    }

}
