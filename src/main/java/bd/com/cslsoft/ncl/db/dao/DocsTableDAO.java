/*
 * Keeps rows of the docs table in the SQLite database opened through DBHealper, and maps each row
 * to and from a Docs object matched by doc_id. open() must run before any other call, since every
 * method uses the database it sets, and close() releases it. insertDocs looks up the doc_id and
 * then updates or inserts. Reads map cursor rows through cursorToDocObjectData, and getAllDoc
 * sorts them by the date column.
 */
package bd.com.cslsoft.ncl.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import bd.com.cslsoft.ncl.db.helper.DBHealper;
import bd.com.cslsoft.ncl.model.Docs;

import java.util.ArrayList;
import java.util.List;

public class DocsTableDAO {

    /**
     * Null until open() is called; close() closes it.
     */
    private SQLiteDatabase database;
    private DBHealper dbHealper;

    public DocsTableDAO(Context context) {
        dbHealper = new DBHealper(context);
    }

    public void open() {
        this.database = dbHealper.getWritableDatabase();
    }

    public void close() {
        this.database.close();
    }

    /**
     * Inserts or updates, keyed by doc_id. It returns 0 after a one-row update, the raw count if
     * the update changed some other number of rows, or the new row id from insert(), which is -1
     * on failure.
     */
    public long insertDocs(Docs docs) {
        long insert_status = 0L;
        //check whether a record with the same id as the new one exists
        Cursor cursor = database.query("docs", null, "doc_id=?",
                new String[]{String.valueOf(docs.getDocID())}, null, null, null);
        if(cursor.moveToFirst()){
            //if exist update
            insert_status = update(docs);
            // A count of 1 becomes 0 so it is not read as the row id 1 of a fresh insert.
            if(insert_status==1) insert_status = 0;
        }else{
            //does not exist, insert new entry
            insert_status = insert(docs);
        }
        cursor.close();
        return insert_status;
    }
    /**
     * The column club_brance_id is written with this spelling here, in update() and in
     * cursorToDocObjectData, so renaming it in one place breaks the others.
     */
    private long insert(Docs docs) {

        ContentValues values = new ContentValues();
        values.put("doc_id", docs.getDocID());
        values.put("club_brance_id", docs.getBranchID());
        values.put("doc_type", docs.getDocType());
        values.put("doc_description", docs.getDocDescription());
        values.put("doc_file_name", docs.getDocFileName());
        values.put("doc_file_location", docs.getDocFileLocation());
        values.put("date", docs.getDate());
        values.put("expire_date", docs.getDocExpireDate());
        long insertID = database.insert("docs", null, values);
        return insertID;
    }

    /**
     * Rewrites every column, doc_id included, on each row with a matching doc_id, and returns how
     * many rows changed.
     */
    private long update(Docs docs) {
        ContentValues values = new ContentValues();
        String args[] = new String[] {String.valueOf(docs.getDocID())};
        values.put("doc_id", docs.getDocID());
        values.put("club_brance_id", docs.getBranchID());
        values.put("doc_type", docs.getDocType());
        values.put("doc_description", docs.getDocDescription());
        values.put("doc_file_name", docs.getDocFileName());
        values.put("doc_file_location", docs.getDocFileLocation());
        values.put("date", docs.getDate());
        values.put("expire_date", docs.getDocExpireDate());
        long update = database.update("docs", values, "doc_id=?", args);
        return update;
    }

    /**
     * Gives the highest id value, not doc_id, or 0 when the table has no rows.
     */
    public long getLastInsertId(){
        Cursor cursor = database.rawQuery("SELECT id from docs order by id DESC limit 1", null);
        long last_insert_id = 0L;
        if(cursor != null && cursor.moveToFirst()){
            last_insert_id = cursor.getLong(0);
        }
        if(cursor != null) cursor.close();
        return last_insert_id;
    }
    public void clearallData(){
        database.delete("docs", null, null);
    }

    public void deleteDocByID(int id) {
        database.delete("docs", "doc_id=?", new String[]{String.valueOf(id)});
    }

    /**
     * Returns null if no row has this doc_id; with duplicates, only the first row is returned.
     */
    public Docs findDocByID(int docID) {
        Docs docs = null;
        Cursor cursor = database.query("docs", null, "doc_id=?",
                new String[]{String.valueOf(docID)}, null, null, null);
        if(cursor.moveToFirst()){
            docs = cursorToDocObjectData(cursor);
        }
        cursor.close();
        return docs;
    }

    public int findTotalNumberOfDoc(){
        Cursor cursor = database.query("docs", null, null,
                null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public List<Docs> getAllDoc(){
        List<Docs> docsList = new ArrayList<>();
        // The last argument is the ORDER BY clause, so the list is sorted by the date column,
        // ascending by default. With no rows the list is empty.
        Cursor cursor = database.query("docs", null, null, null, null, null, "date");
        if(cursor.moveToFirst()){
            do{
                Docs docs = cursorToDocObjectData(cursor);
                docsList.add(docs);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return docsList;
    }

    /**
     * Maps the cursor's current row, so the caller must have positioned the cursor on a row before
     * calling this.
     */
    private Docs cursorToDocObjectData(Cursor cursor) {
        Docs docs = new Docs();
        docs.setDocID(cursor.getInt(cursor.getColumnIndex("doc_id")));
        docs.setBranchID(cursor.getInt(cursor.getColumnIndex("club_brance_id")));
        docs.setDocType(cursor.getString(cursor.getColumnIndex("doc_type")));
        docs.setDocDescription(cursor.getString(cursor.getColumnIndex("doc_description")));
        docs.setDocFileName(cursor.getString(cursor.getColumnIndex("doc_file_name")));
        docs.setDocFileLocation(cursor.getString(cursor.getColumnIndex("doc_file_location")));
        docs.setDate(cursor.getString(cursor.getColumnIndex("date")));
        docs.setDocExpireDate(cursor.getString(cursor.getColumnIndex("expire_date")));
        return docs;
    }
}
