/*
 * Stores and reads sponsor rows of the tblEventSponsorInfo table through Room, implementing
 * EventSponsorInfoTblDao against the RoomDatabase given to the constructor. Writes go through
 * three prebuilt adapters (insert-or-replace, delete by eventSponsorId, update by eventSponsorId)
 * and one shared DELETE statement. Each write runs inside its own begin/setSuccessful/end
 * transaction, so a failure rolls it back. Reads map every cursor row, column by column, into a
 * new EventSponsorInfoTbl. The list and by-event reads return at once, while getAll() and
 * findMemberByMemberId wrap the query in an RxJava Single that runs only when subscribed.
 */
package bd.com.cslsoft.ncl.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import bd.com.cslsoft.ncl.db.tables.EventSponsorInfoTbl;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public class EventSponsorInfoTblDao_Impl implements EventSponsorInfoTblDao {
  // Database that owns every adapter and statement below; all writes open their transactions on it
  // and all reads run their queries through it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insert, so the SQL text and column order stay
  // fixed for the object's lifetime.
  private final EntityInsertionAdapter __insertionAdapterOfEventSponsorInfoTbl;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfEventSponsorInfoTbl;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfEventSponsorInfoTbl;

  // Compiled DELETE without a WHERE clause; deleteAll borrows it with acquire and hands it back
  // with release, so the same statement is reused across calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EventSponsorInfoTblDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventSponsorInfoTbl = new EntityInsertionAdapter<EventSponsorInfoTbl>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a unique or primary key constraint replaces the
        // stored row instead of failing; placeholders 1 to 5 follow the column list, and bind
        // below must keep the same order.
        return "INSERT OR REPLACE INTO `tblEventSponsorInfo`(`eventSponsorId`,`pEventId`,`sponsorName`,`sponsorLogoPath`,`sponsorLocalLogoPath`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventSponsorInfoTbl value) {
        stmt.bindLong(1, value.getEventSponsorId());
        stmt.bindLong(2, value.getEventId());
        // The three text fields are checked for null and bound with bindNull, so a missing name or
        // path is stored as SQL NULL; the two ids are bound directly as longs with no null check.
        if (value.getSponsorName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSponsorName());
        }
        if (value.getSponsorLogoPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSponsorLogoPath());
        }
        if (value.getSponsorLocalLogoPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSponsorLocalLogoPath());
        }
      }
    };
    this.__deletionAdapterOfEventSponsorInfoTbl = new EntityDeletionOrUpdateAdapter<EventSponsorInfoTbl>(__db) {
      @Override
      public String createQuery() {
        // Only the key is matched, so deleting an object removes the stored row with the same
        // eventSponsorId even if its other fields differ; no match deletes nothing.
        return "DELETE FROM `tblEventSponsorInfo` WHERE `eventSponsorId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventSponsorInfoTbl value) {
        stmt.bindLong(1, value.getEventSponsorId());
      }
    };
    this.__updateAdapterOfEventSponsorInfoTbl = new EntityDeletionOrUpdateAdapter<EventSponsorInfoTbl>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 5 carry the new values and placeholder 6 is the WHERE key; OR ABORT
        // makes a constraint violation fail the statement instead of replacing another row.
        return "UPDATE OR ABORT `tblEventSponsorInfo` SET `eventSponsorId` = ?,`pEventId` = ?,`sponsorName` = ?,`sponsorLogoPath` = ?,`sponsorLocalLogoPath` = ? WHERE `eventSponsorId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventSponsorInfoTbl value) {
        stmt.bindLong(1, value.getEventSponsorId());
        stmt.bindLong(2, value.getEventId());
        if (value.getSponsorName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSponsorName());
        }
        if (value.getSponsorLogoPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSponsorLogoPath());
        }
        if (value.getSponsorLocalLogoPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSponsorLocalLogoPath());
        }
        // The key is bound both as the new eventSponsorId and as the WHERE value, so an update
        // never moves a row to a different key; an object whose key is not stored changes nothing.
        stmt.bindLong(6, value.getEventSponsorId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tblEventSponsorInfo";
        return _query;
      }
    };
  }

  @Override
  public void insert(final EventSponsorInfoTbl eventSponsorInfoTbl) {
    // The write sits in a transaction: if the adapter throws, setTransactionSuccessful is skipped
    // and endTransaction in finally rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventSponsorInfoTbl.insert(eventSponsorInfoTbl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EventSponsorInfoTbl eventSponsorInfoTbl) {
    __db.beginTransaction();
    try {
      // handle binds the key and runs the DELETE; the number of rows it reports is not passed back
      // to the caller.
      __deletionAdapterOfEventSponsorInfoTbl.handle(eventSponsorInfoTbl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EventSponsorInfoTbl eventSponsorInfoTbl) {
    __db.beginTransaction();
    try {
      // Same transaction pattern as insert and delete; zero matched rows is not treated as an
      // error.
      __updateAdapterOfEventSponsorInfoTbl.handle(eventSponsorInfoTbl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction opens and released in finally after
    // it ends, so it is given back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<EventSponsorInfoTbl> getAllOldData() {
    // Runs synchronously on the calling thread and returns the whole table; an empty table gives
    // an empty list, never null.
    final String _sql = "SELECT * FROM tblEventSponsorInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once per query, and getColumnIndexOrThrow fails at
      // once if the result lacks a column instead of reading a wrong slot.
      final int _cursorIndexOfEventSponsorId = _cursor.getColumnIndexOrThrow("eventSponsorId");
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("pEventId");
      final int _cursorIndexOfSponsorName = _cursor.getColumnIndexOrThrow("sponsorName");
      final int _cursorIndexOfSponsorLogoPath = _cursor.getColumnIndexOrThrow("sponsorLogoPath");
      final int _cursorIndexOfSponsorLocalLogoPath = _cursor.getColumnIndexOrThrow("sponsorLocalLogoPath");
      // Sized to the row count, so the list does not grow while rows are added.
      final List<EventSponsorInfoTbl> _result = new ArrayList<EventSponsorInfoTbl>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventSponsorInfoTbl _item;
        _item = new EventSponsorInfoTbl();
        final int _tmpEventSponsorId;
        // Each row gets a fresh object filled through its setters in column order: two ints, then
        // three strings that may come back null.
        _tmpEventSponsorId = _cursor.getInt(_cursorIndexOfEventSponsorId);
        _item.setEventSponsorId(_tmpEventSponsorId);
        final int _tmpEventId;
        _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
        _item.setEventId(_tmpEventId);
        final String _tmpSponsorName;
        _tmpSponsorName = _cursor.getString(_cursorIndexOfSponsorName);
        _item.setSponsorName(_tmpSponsorName);
        final String _tmpSponsorLogoPath;
        _tmpSponsorLogoPath = _cursor.getString(_cursorIndexOfSponsorLogoPath);
        _item.setSponsorLogoPath(_tmpSponsorLogoPath);
        final String _tmpSponsorLocalLogoPath;
        _tmpSponsorLocalLogoPath = _cursor.getString(_cursorIndexOfSponsorLocalLogoPath);
        _item.setSponsorLocalLogoPath(_tmpSponsorLocalLogoPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object goes back to Room's shared pool only after the cursor is closed, so it is
      // not reused while still being read.
      _statement.release();
    }
  }

  @Override
  public Single<List<EventSponsorInfoTbl>> getAll() {
    // Unlike getAllOldData, nothing is read here: the statement is prepared now, and the query
    // runs each time the returned Single is subscribed, on whatever thread subscribes.
    final String _sql = "SELECT * FROM tblEventSponsorInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<EventSponsorInfoTbl>>() {
      @Override
      public List<EventSponsorInfoTbl> call() throws Exception {
        // Every subscription opens and closes its own cursor over the same prepared statement, so
        // the Single can be subscribed more than once.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfEventSponsorId = _cursor.getColumnIndexOrThrow("eventSponsorId");
          final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("pEventId");
          final int _cursorIndexOfSponsorName = _cursor.getColumnIndexOrThrow("sponsorName");
          final int _cursorIndexOfSponsorLogoPath = _cursor.getColumnIndexOrThrow("sponsorLogoPath");
          final int _cursorIndexOfSponsorLocalLogoPath = _cursor.getColumnIndexOrThrow("sponsorLocalLogoPath");
          final List<EventSponsorInfoTbl> _result = new ArrayList<EventSponsorInfoTbl>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventSponsorInfoTbl _item;
            _item = new EventSponsorInfoTbl();
            final int _tmpEventSponsorId;
            _tmpEventSponsorId = _cursor.getInt(_cursorIndexOfEventSponsorId);
            _item.setEventSponsorId(_tmpEventSponsorId);
            final int _tmpEventId;
            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
            _item.setEventId(_tmpEventId);
            final String _tmpSponsorName;
            _tmpSponsorName = _cursor.getString(_cursorIndexOfSponsorName);
            _item.setSponsorName(_tmpSponsorName);
            final String _tmpSponsorLogoPath;
            _tmpSponsorLogoPath = _cursor.getString(_cursorIndexOfSponsorLogoPath);
            _item.setSponsorLogoPath(_tmpSponsorLogoPath);
            final String _tmpSponsorLocalLogoPath;
            _tmpSponsorLocalLogoPath = _cursor.getString(_cursorIndexOfSponsorLocalLogoPath);
            _item.setSponsorLocalLogoPath(_tmpSponsorLocalLogoPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when this callable is garbage collected, because
        // later subscriptions still need it; releasing it after the first call would let the pool
        // hand it to another query.
        _statement.release();
      }
    });
  }

  @Override
  public List<EventSponsorInfoTbl> getAll(final int pEventId) {
    // Filters by event: for pEventId 7, placeholder 1 is bound to 7 and only rows with pEventId =
    // 7 are mapped; no match gives an empty list.
    final String _sql = "SELECT * FROM  tblEventSponsorInfo where  pEventId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pEventId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfEventSponsorId = _cursor.getColumnIndexOrThrow("eventSponsorId");
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("pEventId");
      final int _cursorIndexOfSponsorName = _cursor.getColumnIndexOrThrow("sponsorName");
      final int _cursorIndexOfSponsorLogoPath = _cursor.getColumnIndexOrThrow("sponsorLogoPath");
      final int _cursorIndexOfSponsorLocalLogoPath = _cursor.getColumnIndexOrThrow("sponsorLocalLogoPath");
      final List<EventSponsorInfoTbl> _result = new ArrayList<EventSponsorInfoTbl>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventSponsorInfoTbl _item;
        _item = new EventSponsorInfoTbl();
        final int _tmpEventSponsorId;
        _tmpEventSponsorId = _cursor.getInt(_cursorIndexOfEventSponsorId);
        _item.setEventSponsorId(_tmpEventSponsorId);
        final int _tmpEventId;
        _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
        _item.setEventId(_tmpEventId);
        final String _tmpSponsorName;
        _tmpSponsorName = _cursor.getString(_cursorIndexOfSponsorName);
        _item.setSponsorName(_tmpSponsorName);
        final String _tmpSponsorLogoPath;
        _tmpSponsorLogoPath = _cursor.getString(_cursorIndexOfSponsorLogoPath);
        _item.setSponsorLogoPath(_tmpSponsorLogoPath);
        final String _tmpSponsorLocalLogoPath;
        _tmpSponsorLocalLogoPath = _cursor.getString(_cursorIndexOfSponsorLocalLogoPath);
        _item.setSponsorLocalLogoPath(_tmpSponsorLocalLogoPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<EventSponsorInfoTbl> findMemberByMemberId(final int eventSponsorId) {
    // Looks up one sponsor by eventSponsorId; the key is bound now, but the query waits for
    // subscription.
    final String _sql = "SELECT * FROM  tblEventSponsorInfo where  eventSponsorId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventSponsorId);
    return Single.fromCallable(new Callable<EventSponsorInfoTbl>() {
      @Override
      public EventSponsorInfoTbl call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfEventSponsorId = _cursor.getColumnIndexOrThrow("eventSponsorId");
          final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("pEventId");
          final int _cursorIndexOfSponsorName = _cursor.getColumnIndexOrThrow("sponsorName");
          final int _cursorIndexOfSponsorLogoPath = _cursor.getColumnIndexOrThrow("sponsorLogoPath");
          final int _cursorIndexOfSponsorLocalLogoPath = _cursor.getColumnIndexOrThrow("sponsorLocalLogoPath");
          final EventSponsorInfoTbl _result;
          // Only the first row is mapped; any further rows with the same key are ignored.
          if(_cursor.moveToFirst()) {
            _result = new EventSponsorInfoTbl();
            final int _tmpEventSponsorId;
            _tmpEventSponsorId = _cursor.getInt(_cursorIndexOfEventSponsorId);
            _result.setEventSponsorId(_tmpEventSponsorId);
            final int _tmpEventId;
            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
            _result.setEventId(_tmpEventId);
            final String _tmpSponsorName;
            _tmpSponsorName = _cursor.getString(_cursorIndexOfSponsorName);
            _result.setSponsorName(_tmpSponsorName);
            final String _tmpSponsorLogoPath;
            _tmpSponsorLogoPath = _cursor.getString(_cursorIndexOfSponsorLogoPath);
            _result.setSponsorLogoPath(_tmpSponsorLogoPath);
            final String _tmpSponsorLocalLogoPath;
            _tmpSponsorLocalLogoPath = _cursor.getString(_cursorIndexOfSponsorLocalLogoPath);
            _result.setSponsorLocalLogoPath(_tmpSponsorLocalLogoPath);
          } else {
            _result = null;
          }
          // An empty result becomes an EmptyResultSetException, which the Single delivers to its
          // subscriber as an error, since a Single cannot emit null; the message carries the SQL
          // text.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released on collection for the same reason as in getAll: repeat subscriptions reuse the
        // bound statement.
        _statement.release();
      }
    });
  }
}
