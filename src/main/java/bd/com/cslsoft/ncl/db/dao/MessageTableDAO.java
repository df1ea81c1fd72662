/*
 * Answers whether a message is marked read and empties the message table, through one
 * SQLiteDatabase taken from DBHealper. open() must run before isReadMessage, clearallData or
 * close, since each of them uses the database field that open() sets.
 */
package bd.com.cslsoft.ncl.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import bd.com.cslsoft.ncl.db.helper.DBHealper;
import bd.com.cslsoft.ncl.db.tables.MessageTable;
import bd.com.cslsoft.ncl.db.tables.ReadUnreadMessageTable;

public class MessageTableDAO {
    private DBHealper dbHealper;
    private SQLiteDatabase database;

    public MessageTableDAO(Context context) {
        dbHealper = new DBHealper(context);
    }

    public void open() {
        database = dbHealper.getWritableDatabase();
    }

    public void close() {
        database.close();
    }

    /**
     * Only a row with this message id and the flag stored as "1" counts. Message 7 with such a row
     * gives true; no row for it, or a flag of 0, gives false.
     */
    public boolean isReadMessage(int messageId) {
        String[] whereAlgs = {String.valueOf(messageId), "1"};
        Cursor cursor = database.query(ReadUnreadMessageTable.TABLENAME, null, ReadUnreadMessageTable.MESSAGE_ID + "=? AND "
                + ReadUnreadMessageTable.IS_READ_MESSAGE + "=?", whereAlgs, null, null, null);
        boolean isRead = cursor.getCount() > 0;
        cursor.close();
        return isRead;
    }

    // The read state in read_unread_message is kept, as EventInfoTableDAO keeps read_unread_event.
    public void clearallData() {
        database.delete(MessageTable.TABLENAME, null, null);
    }
}
