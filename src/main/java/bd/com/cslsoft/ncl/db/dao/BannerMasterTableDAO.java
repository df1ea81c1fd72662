/*
 * Manages the banner_master SQLite table, with one row per ad banner keyed by br_id holding its
 * display sequence, page, frequency, image count, animation duration, date strings and active
 * flag. Callers must open it first, since only open sets the database field, and close it when
 * done. insertBannerMasterInfo is the only way to add or change a row: it checks for an existing
 * br_id and then routes to the private update or insert. Full-row lookups by id or sequence return
 * the first match or null, and the list queries sort by br_sequence ascending.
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

public class BannerMasterTableDAO {

    /**
     * Assigned only by open; every other method uses it directly.
     */
    private SQLiteDatabase database;
    private DBHealper dbHealper;

    public BannerMasterTableDAO(Context context) {
        dbHealper = new DBHealper(context);
    }

    public void open() {
        database = dbHealper.getWritableDatabase();
    }

    public void close() {
        database.close();
    }

    // Updates the row if the banner id already exists, otherwise inserts it
    public void insertBannerMasterInfo(AdBannerInfo adBannerData) {
        // This lookup cursor is closed before the row is written.
        Cursor cursor = database.query("banner_master", null,
                "br_id" + "=?", new String[]{String.valueOf(adBannerData.getBRID())},
                null, null, null);
        // moveToFirst is true exactly when at least one row has this br_id.
        boolean exists = cursor.moveToFirst();
        cursor.close();
        if (exists) {
            update(adBannerData);
        } else {

            insert(adBannerData);
        }
    }


    /**
     * Reached only when no row has this br_id; the caller discards the returned row id, which is
     * -1 on failure.
     */
    private long insert(AdBannerInfo adBannerData) {
        ContentValues values = new ContentValues();
        values.put("br_id", adBannerData.getBRID());
        values.put("br_sequence", adBannerData.getBRSequence());
        values.put("br_name", adBannerData.getBRName());
        values.put("display_page", adBannerData.getDisplayPage());
        values.put("display_frequency", adBannerData.getDisplayFrequency());
        // The total_number_of_page column holds the banner's image count from
        // getTotalNumberOfImages.
        values.put("total_number_of_page", adBannerData.getTotalNumberOfImages());
        values.put("animation_duration", adBannerData.getAnimationDuration());
        values.put("br_start_date", adBannerData.getBRStartDate());
        values.put("br_end_date", adBannerData.getBREndDate());
        values.put("updated_date", adBannerData.getUpdatedDate());
        // SQLite stores the boolean as 1 or 0, which cursorToAdBannerMasterData turns back into a
        // boolean.
        values.put("is_active", adBannerData.isActive());

        long insertId = database.insert("banner_master",
                null, values);

        return insertId;
    }

    /**
     * Rewrites every column of the row matching br_id, including br_id itself with the same value,
     * and returns the number of rows changed.
     */
    private long update(AdBannerInfo adBannerData) {

        ContentValues values = new ContentValues();
        String where = "br_id" + "=?";
        String[] whereArgs = {String.valueOf(adBannerData.getBRID())};
        values.put("br_id", adBannerData.getBRID());
        values.put("br_sequence", adBannerData.getBRSequence());
        values.put("br_name", adBannerData.getBRName());
        values.put("display_page", adBannerData.getDisplayPage());
        values.put("display_frequency", adBannerData.getDisplayFrequency());
        values.put("total_number_of_page", adBannerData.getTotalNumberOfImages());
        values.put("animation_duration", adBannerData.getAnimationDuration());
        values.put("br_start_date", adBannerData.getBRStartDate());
        values.put("br_end_date", adBannerData.getBREndDate());
        values.put("updated_date", adBannerData.getUpdatedDate());
        values.put("is_active", adBannerData.isActive());

        long count = database.update("banner_master", values, where, whereArgs);
        return count;
    }

    public void clearallData() {
        database.delete("banner_master", null, null);
    }

    /**
     * Deletes only the banner's master row; its banner_child rows are not touched here.
     */
    public void deleteAdBannerMasterDataByBRID(int brId) {
        database.delete("banner_master",
                "br_id" + "=?", new String[]{String.valueOf(brId)});
    }

    /**
     * Returns the banner's row, or null when no row has that br_id.
     */
    public AdBannerInfo findAdBannerMasterDataByBRID(int brId) {
        AdBannerInfo adBannerData = null;

        Cursor cursor = database.query("banner_master", null,
                "br_id" + "=?", new String[]{String.valueOf(brId)},
                null, null, null);
        if (cursor.moveToFirst()) {
            adBannerData = cursorToAdBannerMasterData(cursor);
        }
        cursor.close();
        return adBannerData;
    }

    /**
     * Counts by querying every row and reading the cursor's row count; countNoOfAdBanner gives the
     * same number in the same way.
     */
    public int findTotalNumberOfAdBanner() {
        int totalNumberOfAdBanner = 0;
        Cursor cursor = database.query("banner_master", null,
                null, null, null, null, null);

        totalNumberOfAdBanner = cursor.getCount();
        cursor.close();
        return totalNumberOfAdBanner;
    }

    /**
     * If several banners share a sequence number, the one returned is whichever SQLite yields
     * first; the result is null when none has that number.
     */
    public AdBannerInfo findAdBannerMasterDataBySequenc(int sequenceNo) {
        AdBannerInfo adBannerData = null;

        Cursor cursor = database.query("banner_master", null,
                "br_sequence" + "=?", new String[]{String.valueOf(sequenceNo)},
                null, null, null);
        if (cursor.moveToFirst()) {
            adBannerData = cursorToAdBannerMasterData(cursor);
        }
        cursor.close();
        return adBannerData;
    }

    /**
     * Returns the br_id of the first banner with that sequence, or 0 when none matches.
     */
    public int findAdBannerMasterIDBySequenc(int sequenceNo) {
        int adBannerID = 0;

        Cursor cursor = database.query("banner_master", null,
                "br_sequence" + "=?", new String[]{String.valueOf(sequenceNo)},
                null, null, null);
        if (cursor.moveToFirst()) {
            adBannerID = cursor.getInt(cursor.getColumnIndex("br_id"));
        }
        cursor.close();
        return adBannerID;
    }


    /**
     * Returns all banners ordered by br_sequence ascending, or an empty list.
     */
    public List<AdBannerInfo> getAllAdBannerMasterData() {
        List<AdBannerInfo> enquiryList = new ArrayList<>();

        Cursor cursor = database.query("banner_master",
                null, null, null, null, null, "br_sequence");

        if (cursor.moveToFirst()) {
            do {
                AdBannerInfo adBannerData = cursorToAdBannerMasterData(cursor);
                enquiryList.add(adBannerData);
            } while (cursor.moveToNext());
        }
        // make sure to close the cursor
        cursor.close();
        return enquiryList;
    }

    /**
     * Returns only the sequence numbers, ascending and with duplicates kept; for example,
     * sequences 3, 1 and 3 give 1, 3, 3.
     */
    public List<Integer> getAllAdSequenceNo() {
        List<Integer> sequenceList = new ArrayList<>();
        Cursor cursor = database.query("banner_master",
                new String[]{"br_sequence"},
                null, null, null, null, "br_sequence");

        if (cursor.moveToFirst()) {
            do {
                int seqNo = cursor.getInt(cursor.getColumnIndex("br_sequence"));
                sequenceList.add(seqNo);
            } while (cursor.moveToNext());
        }
        // make sure to close the cursor
        cursor.close();
        return sequenceList;
    }

    /**
     * Same result as findTotalNumberOfAdBanner: the number of rows in banner_master.
     */
    public int countNoOfAdBanner() {
        int totalNoBanner = 0;


        Cursor cursor = database.query("banner_master",
                null,
                null, null, null, null, null);

        totalNoBanner = cursor.getCount();
        cursor.close();
        return totalNoBanner;
    }


    /**
     * Needs a cursor with every column, as the full-row queries here supply; the three dates stay
     * as the strings that were stored.
     */
    private AdBannerInfo cursorToAdBannerMasterData(Cursor cursor) {
        AdBannerInfo adBannerData = new AdBannerInfo();

        adBannerData.setBRID(cursor.getInt(cursor.getColumnIndex("br_id")));
        adBannerData.setBRSequence(cursor.getInt(cursor.getColumnIndex("br_sequence")));
        adBannerData.setBRName(cursor.getString(cursor.getColumnIndex("br_name")));
        adBannerData.setDisplayPage(cursor.getInt(cursor.getColumnIndex("display_page")));
        adBannerData.setDisplayFrequency(cursor.getInt(cursor.getColumnIndex("display_frequency")));
        adBannerData.setTotalNumberOfImages(cursor.getInt(cursor.getColumnIndex("total_number_of_page")));
        adBannerData.setAnimationDuration(cursor.getInt(cursor.getColumnIndex("animation_duration")));
        adBannerData.setBRStartDate(cursor.getString(cursor.getColumnIndex("br_start_date")));
        adBannerData.setBREndDate(cursor.getString(cursor.getColumnIndex("br_end_date")));
        adBannerData.setUpdatedDate(cursor.getString(cursor.getColumnIndex("updated_date")));
        // Booleans are stored as 1/0 integers
        adBannerData.setActive(cursor.getInt(cursor.getColumnIndex("is_active")) != 0);
        return adBannerData;
    }

}
