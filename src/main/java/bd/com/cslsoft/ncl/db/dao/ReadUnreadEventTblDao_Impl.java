/*
 * Backs ReadUnreadEventTblDao with prepared SQL on a RoomDatabase. The two adapters built in the
 * constructor hold the insert and update statements and copy an entity's fields into their
 * parameters. insert and update each wrap one adapter call in its own transaction, and getAllData
 * binds a date range and turns each cursor row back into a ReadUnreadEventTbl. Booleans travel as
 * 1 or 0 in both directions.
 */
package bd.com.cslsoft.ncl.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import bd.com.cslsoft.ncl.db.tables.ReadUnreadEventTbl;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ReadUnreadEventTblDao_Impl implements ReadUnreadEventTblDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfReadUnreadEventTbl;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfReadUnreadEventTbl;

  public ReadUnreadEventTblDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadUnreadEventTbl = new EntityInsertionAdapter<ReadUnreadEventTbl>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices below: 1 is event_id, 2 the read flag, 3
        // the active flag and 4 the date.
        return "INSERT OR REPLACE INTO `tblReadUnreadEvent`(`event_id`,`is_read_event`,`is_active_event`,`event_date_long`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadUnreadEventTbl value) {
        stmt.bindLong(1, value.getEventId());
        stmt.bindLong(2, value.isReadEvent() ? 1 : 0);
        stmt.bindLong(3, value.isActiveEvent() ? 1 : 0);
        stmt.bindLong(4, value.getEventDateLong());
      }
    };
    this.__updateAdapterOfReadUnreadEventTbl = new EntityDeletionOrUpdateAdapter<ReadUnreadEventTbl>(__db) {
      @Override
      public String createQuery() {
        // event_id is both set and matched to the same value, so an update never moves a row to
        // another id. When no row matches, nothing changes.
        return "UPDATE OR ABORT `tblReadUnreadEvent` SET `event_id` = ?,`is_read_event` = ?,`is_active_event` = ?,`event_date_long` = ? WHERE `event_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadUnreadEventTbl value) {
        stmt.bindLong(1, value.getEventId());
        stmt.bindLong(2, value.isReadEvent() ? 1 : 0);
        stmt.bindLong(3, value.isActiveEvent() ? 1 : 0);
        stmt.bindLong(4, value.getEventDateLong());
        stmt.bindLong(5, value.getEventId());
      }
    };
  }

  @Override
  public void insert(ReadUnreadEventTbl info) {
    // endTransaction commits only if setTransactionSuccessful ran; an exception from the adapter
    // skips that call, so the write is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfReadUnreadEventTbl.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ReadUnreadEventTbl info) {
    __db.beginTransaction();
    try {
      __updateAdapterOfReadUnreadEventTbl.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ReadUnreadEventTbl> getAllData(long dateFrom, long dateTo) {
    final String _sql = "SELECT * FROM tblReadUnreadEvent WHERE event_date_long BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // BETWEEN includes both ends: a range from 1000 to 2000 matches 1000 and 2000, and a from
    // value greater than to matches nothing.
    _statement.bindLong(1, dateFrom);
    _statement.bindLong(2, dateTo);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The indexes are looked up once, so a missing column throws before any row is read.
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("event_id");
      final int _cursorIndexOfReadEvent = _cursor.getColumnIndexOrThrow("is_read_event");
      final int _cursorIndexOfActiveEvent = _cursor.getColumnIndexOrThrow("is_active_event");
      final int _cursorIndexOfEventDateLong = _cursor.getColumnIndexOrThrow("event_date_long");
      // An empty cursor yields an empty list, never null.
      final List<ReadUnreadEventTbl> _result = new ArrayList<ReadUnreadEventTbl>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReadUnreadEventTbl _item;
        _item = new ReadUnreadEventTbl();
        _item.setEventId(_cursor.getInt(_cursorIndexOfEventId));
        // Any nonzero stored value reads back as true.
        _item.setReadEvent(_cursor.getInt(_cursorIndexOfReadEvent) != 0);
        _item.setActiveEvent(_cursor.getInt(_cursorIndexOfActiveEvent) != 0);
        _item.setEventDateLong(_cursor.getLong(_cursorIndexOfEventDateLong));
        _result.add(_item);
      }
      return _result;
    } finally {
      // This runs on both return and exception, so the cursor is closed and the pooled query
      // released either way.
      _cursor.close();
      _statement.release();
    }
  }
}
