/*
 * Implements the event-poster data access interface over a Room database, mapping
 * EventPosterInfoTbl objects to rows of tblEventPosterInfo and back. The constructor builds one
 * insertion adapter, two delete/update adapters and one shared delete-all statement, all bound to
 * the same database. Each write method runs one of these inside its own transaction. Read methods
 * copy each cursor row into a new EventPosterInfoTbl, column by column. getAllOldData and
 * getAll(int) query at once on the caller's thread, while getAll() and findMemberByMemberId defer
 * the query until the returned Single is subscribed.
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

import bd.com.cslsoft.ncl.db.tables.EventPosterInfoTbl;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public class EventPosterInfoTblDao_Impl implements EventPosterInfoTblDao {
  // Database shared by every adapter and query here; each write opens its transaction on it, and
  // every read runs its cursor through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfEventPosterInfoTbl;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfEventPosterInfoTbl;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfEventPosterInfoTbl;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EventPosterInfoTblDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: OR REPLACE means a new row that clashes with an existing one on a unique
    // constraint deletes the old row and writes the new one, instead of throwing.
    this.__insertionAdapterOfEventPosterInfoTbl = new EntityInsertionAdapter<EventPosterInfoTbl>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tblEventPosterInfo`(`eventPosterId`,`pEventId`,`posterTitle`,`posterFilePath`,`posterLocalFilePath`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventPosterInfoTbl value) {
        // The two ids are bound as plain longs. bindString does not accept null, so a null title,
        // path or local path is written as SQL NULL through bindNull.
        stmt.bindLong(1, value.getEventPosterId());
        stmt.bindLong(2, value.getEventId());
        if (value.getPosterTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPosterTitle());
        }
        if (value.getPosterFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPosterFilePath());
        }
        if (value.getPosterLocalFilePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPosterLocalFilePath());
        }
      }
    };
    // Delete adapter matches on eventPosterId alone, so the other fields of the passed object play
    // no part in choosing the row; an id with no row deletes nothing.
    this.__deletionAdapterOfEventPosterInfoTbl = new EntityDeletionOrUpdateAdapter<EventPosterInfoTbl>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tblEventPosterInfo` WHERE `eventPosterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventPosterInfoTbl value) {
        stmt.bindLong(1, value.getEventPosterId());
      }
    };
    // Update adapter: OR ABORT makes a constraint violation fail the statement and throw, so
    // setTransactionSuccessful is skipped and the caller's transaction rolls back.
    this.__updateAdapterOfEventPosterInfoTbl = new EntityDeletionOrUpdateAdapter<EventPosterInfoTbl>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tblEventPosterInfo` SET `eventPosterId` = ?,`pEventId` = ?,`posterTitle` = ?,`posterFilePath` = ?,`posterLocalFilePath` = ? WHERE `eventPosterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventPosterInfoTbl value) {
        stmt.bindLong(1, value.getEventPosterId());
        stmt.bindLong(2, value.getEventId());
        if (value.getPosterTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPosterTitle());
        }
        if (value.getPosterFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPosterFilePath());
        }
        if (value.getPosterLocalFilePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPosterLocalFilePath());
        }
        // eventPosterId is bound twice, to SET at position 1 and to WHERE at position 6, so the
        // row is found by the object's current id. For example, an object with id 5 rewrites the
        // row with id 5, and an id with no row changes nothing.
        stmt.bindLong(6, value.getEventPosterId());
      }
    };
    // One reusable statement that deletes every row; acquire and release lend out and return its
    // compiled form.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tblEventPosterInfo";
        return _query;
      }
    };
  }

  @Override
  public void insert(EventPosterInfoTbl info) {
    // The write commits only if setTransactionSuccessful is reached; if insert throws,
    // endTransaction in finally rolls it back and the exception propagates to the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventPosterInfoTbl.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(EventPosterInfoTbl info) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfEventPosterInfoTbl.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(EventPosterInfoTbl info) {
    __db.beginTransaction();
    try {
      __updateAdapterOfEventPosterInfoTbl.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released only after endTransaction, so
    // it goes back to the shared holder whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // DELETE with no WHERE removes every row; on an empty table it succeeds and changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<EventPosterInfoTbl> getAllOldData() {
    final String _sql = "SELECT * FROM tblEventPosterInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is absent, so a schema mismatch surfaces here.
      final int _cursorIndexOfEventPosterId = _cursor.getColumnIndexOrThrow("eventPosterId");
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("pEventId");
      final int _cursorIndexOfPosterTitle = _cursor.getColumnIndexOrThrow("posterTitle");
      final int _cursorIndexOfPosterFilePath = _cursor.getColumnIndexOrThrow("posterFilePath");
      final int _cursorIndexOfPosterLocalFilePath = _cursor.getColumnIndexOrThrow("posterLocalFilePath");
      // Presizing with getCount avoids regrowth; for example, 3 rows give capacity 3 and three
      // passes of the loop.
      final List<EventPosterInfoTbl> _result = new ArrayList<EventPosterInfoTbl>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventPosterInfoTbl _item;
        _item = new EventPosterInfoTbl();
        _item.setEventPosterId(_cursor.getInt(_cursorIndexOfEventPosterId));
        _item.setEventId(_cursor.getInt(_cursorIndexOfEventId));
        // getString returns null for a NULL cell, the same state the bindNull calls write.
        _item.setPosterTitle(_cursor.getString(_cursorIndexOfPosterTitle));
        _item.setPosterFilePath(_cursor.getString(_cursorIndexOfPosterFilePath));
        _item.setPosterLocalFilePath(_cursor.getString(_cursorIndexOfPosterLocalFilePath));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<EventPosterInfoTbl>> getAll() {
    final String _sql = "SELECT * FROM tblEventPosterInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<EventPosterInfoTbl>>() {
      @Override
      public List<EventPosterInfoTbl> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfEventPosterId = _cursor.getColumnIndexOrThrow("eventPosterId");
          final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("pEventId");
          final int _cursorIndexOfPosterTitle = _cursor.getColumnIndexOrThrow("posterTitle");
          final int _cursorIndexOfPosterFilePath = _cursor.getColumnIndexOrThrow("posterFilePath");
          final int _cursorIndexOfPosterLocalFilePath = _cursor.getColumnIndexOrThrow("posterLocalFilePath");
          final List<EventPosterInfoTbl> _result = new ArrayList<EventPosterInfoTbl>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventPosterInfoTbl _item;
            _item = new EventPosterInfoTbl();
            _item.setEventPosterId(_cursor.getInt(_cursorIndexOfEventPosterId));
            _item.setEventId(_cursor.getInt(_cursorIndexOfEventId));
            _item.setPosterTitle(_cursor.getString(_cursorIndexOfPosterTitle));
            _item.setPosterFilePath(_cursor.getString(_cursorIndexOfPosterFilePath));
            _item.setPosterLocalFilePath(_cursor.getString(_cursorIndexOfPosterLocalFilePath));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the callable is finalized, not at the end of call().
      // call() runs again for each subscription and needs the same bound statement each time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<EventPosterInfoTbl> getAll(int eventID) {
    final String _sql = "SELECT * FROM  tblEventPosterInfo where  pEventId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, eventID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfEventPosterId = _cursor.getColumnIndexOrThrow("eventPosterId");
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("pEventId");
      final int _cursorIndexOfPosterTitle = _cursor.getColumnIndexOrThrow("posterTitle");
      final int _cursorIndexOfPosterFilePath = _cursor.getColumnIndexOrThrow("posterFilePath");
      final int _cursorIndexOfPosterLocalFilePath = _cursor.getColumnIndexOrThrow("posterLocalFilePath");
      final List<EventPosterInfoTbl> _result = new ArrayList<EventPosterInfoTbl>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventPosterInfoTbl _item;
        _item = new EventPosterInfoTbl();
        _item.setEventPosterId(_cursor.getInt(_cursorIndexOfEventPosterId));
        _item.setEventId(_cursor.getInt(_cursorIndexOfEventId));
        _item.setPosterTitle(_cursor.getString(_cursorIndexOfPosterTitle));
        _item.setPosterFilePath(_cursor.getString(_cursorIndexOfPosterFilePath));
        _item.setPosterLocalFilePath(_cursor.getString(_cursorIndexOfPosterLocalFilePath));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<EventPosterInfoTbl> findMemberByMemberId(int eventPosterId) {
    final String _sql = "SELECT * FROM  tblEventPosterInfo where  eventPosterId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, eventPosterId);
    return Single.fromCallable(new Callable<EventPosterInfoTbl>() {
      @Override
      public EventPosterInfoTbl call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfEventPosterId = _cursor.getColumnIndexOrThrow("eventPosterId");
          final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("pEventId");
          final int _cursorIndexOfPosterTitle = _cursor.getColumnIndexOrThrow("posterTitle");
          final int _cursorIndexOfPosterFilePath = _cursor.getColumnIndexOrThrow("posterFilePath");
          final int _cursorIndexOfPosterLocalFilePath = _cursor.getColumnIndexOrThrow("posterLocalFilePath");
          final EventPosterInfoTbl _result;
          // Only the first row is read; if several rows share the id, the rest are ignored.
          if(_cursor.moveToFirst()) {
            _result = new EventPosterInfoTbl();
            _result.setEventPosterId(_cursor.getInt(_cursorIndexOfEventPosterId));
            _result.setEventId(_cursor.getInt(_cursorIndexOfEventId));
            _result.setPosterTitle(_cursor.getString(_cursorIndexOfPosterTitle));
            _result.setPosterFilePath(_cursor.getString(_cursorIndexOfPosterFilePath));
            _result.setPosterLocalFilePath(_cursor.getString(_cursorIndexOfPosterLocalFilePath));
          } else {
            _result = null;
          }
          // An empty result becomes an EmptyResultSetException naming the SQL, so the Single ends
          // in onError instead of emitting null, which a Single cannot carry. For example, id 99
          // with no row ends in that error.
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
        _statement.release();
      }
    });
  }
}
