/*
 * Maps MessageInfoTbl objects to and from rows of the tblMessageInfo table, using the RoomDatabase
 * passed to the constructor. The constructor builds four row-writing adapters and one shared
 * delete-all statement, all tied to that same database. Each write method wraps a single adapter
 * call in a transaction, so a failed statement is rolled back. Reads open a cursor, look up column
 * positions by name once, then copy each row field by field into a new MessageInfoTbl, turning 0/1
 * integers into booleans and nullable Long timestamps into Date through DateConverter. Three reads
 * run at once on the calling thread, while getAll and findMemberByMemberId return an RxJava Single
 * that runs its query only when subscribed.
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

import bd.com.cslsoft.ncl.db.DateConverter;
import bd.com.cslsoft.ncl.db.tables.MessageInfoTbl;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapter fields below are declared with raw types, so calls on them such as insert and handle
 * are unchecked, and this annotation silences those warnings.
 */
@SuppressWarnings("unchecked")
public class MessageInfoTblDao_Impl implements MessageInfoTblDao {
  /**
   * The one database that every adapter and query here runs against; each write is framed by a
   * transaction begun on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE: when the new row conflicts with an existing one on a uniqueness
   * constraint, SQLite deletes the old row and inserts the new one, so the stored values become
   * entirely the passed object's. Used by insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMessageInfoTbl;

  /**
   * Binds the same columns as the field above but uses INSERT OR IGNORE: on a conflict the
   * existing row is kept as it is and the new values are dropped without an error. Used by
   * insert2.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMessageInfoTbl_1;

  /**
   * Deletes by message_id alone; no other field of the passed object is bound.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMessageInfoTbl;

  /**
   * Rewrites every column of the row whose message_id equals the object's own.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMessageInfoTbl;

  /**
   * The delete-all statement is compiled once and shared, so deleteAll must acquire it and release
   * it around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MessageInfoTblDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageInfoTbl = new EntityInsertionAdapter<MessageInfoTbl>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tblMessageInfo`(`message_id`,`message_category`,`message_from`,`message`,`is_read_message`,`is_active_message`,`broadcast_date`,`message_date_long`,`expire_date`,`createdDate`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageInfoTbl value) {
        // Binding indices 1 to 10 follow the column order in the INSERT text above; reordering
        // only one side would store values in the wrong columns.
        stmt.bindLong(1, value.getMessageId());
        // A null string is bound explicitly as SQL NULL instead of being passed to bindString.
        if (value.getMessageCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessageCategory());
        }
        if (value.getMessageFrom() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessageFrom());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        // Booleans are stored as 1 or 0, and the reads below turn any nonzero value back into
        // true.
        stmt.bindLong(5, value.isReadMessage() ? 1 : 0);
        stmt.bindLong(6, value.isActiveMessage() ? 1 : 0);
        if (value.getMessageBroadCastDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMessageBroadCastDate());
        }
        // message_date_long comes from a primitive long, so it is always bound as a number and
        // never as NULL.
        stmt.bindLong(8, value.getMessageDateLong());
        final Long _tmp;
        // Dates are stored as whatever Long DateConverter.toTimestamp returns; a null result binds
        // NULL, so a missing date is kept as NULL rather than a number.
        _tmp = DateConverter.toTimestamp(value.getExpireDate());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.getCreatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfMessageInfoTbl_1 = new EntityInsertionAdapter<MessageInfoTbl>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `tblMessageInfo`(`message_id`,`message_category`,`message_from`,`message`,`is_read_message`,`is_active_message`,`broadcast_date`,`message_date_long`,`expire_date`,`createdDate`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageInfoTbl value) {
        // Binds exactly like the REPLACE adapter above; only the conflict clause in the SQL
        // differs.
        stmt.bindLong(1, value.getMessageId());
        if (value.getMessageCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessageCategory());
        }
        if (value.getMessageFrom() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessageFrom());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        stmt.bindLong(5, value.isReadMessage() ? 1 : 0);
        stmt.bindLong(6, value.isActiveMessage() ? 1 : 0);
        if (value.getMessageBroadCastDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMessageBroadCastDate());
        }
        stmt.bindLong(8, value.getMessageDateLong());
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getExpireDate());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.getCreatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfMessageInfoTbl = new EntityDeletionOrUpdateAdapter<MessageInfoTbl>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tblMessageInfo` WHERE `message_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageInfoTbl value) {
        // Only the key is bound. A row whose message_id matches is removed, and if none matches
        // nothing changes and no error is raised.
        stmt.bindLong(1, value.getMessageId());
      }
    };
    this.__updateAdapterOfMessageInfoTbl = new EntityDeletionOrUpdateAdapter<MessageInfoTbl>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, values that break a constraint make SQLite cancel this statement
        // and report an error, which reaches the caller of update as an exception.
        return "UPDATE OR ABORT `tblMessageInfo` SET `message_id` = ?,`message_category` = ?,`message_from` = ?,`message` = ?,`is_read_message` = ?,`is_active_message` = ?,`broadcast_date` = ?,`message_date_long` = ?,`expire_date` = ?,`createdDate` = ? WHERE `message_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageInfoTbl value) {
        // Placeholders 1 to 10 carry the new values in SET order; placeholder 11 is the WHERE key.
        stmt.bindLong(1, value.getMessageId());
        if (value.getMessageCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessageCategory());
        }
        if (value.getMessageFrom() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessageFrom());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        stmt.bindLong(5, value.isReadMessage() ? 1 : 0);
        stmt.bindLong(6, value.isActiveMessage() ? 1 : 0);
        if (value.getMessageBroadCastDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMessageBroadCastDate());
        }
        stmt.bindLong(8, value.getMessageDateLong());
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getExpireDate());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.getCreatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        // The key comes from the same object as the SET value at index 1, so a row keeps its id.
        // An object with id 7 rewrites row 7, and if there is no row 7, zero rows change without
        // any error.
        stmt.bindLong(11, value.getMessageId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM tblMessageInfo";
        return _query;
      }
    };
  }

  @Override
  public void insert(MessageInfoTbl individualMember) {
    // Begin, write, mark successful, then end in finally: if the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageInfoTbl.insert(individualMember);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert2(MessageInfoTbl individualMember) {
    __db.beginTransaction();
    try {
      // This is the OR IGNORE path: when the object conflicts with a stored row, that row stays
      // untouched, whereas insert would overwrite it.
      __insertionAdapterOfMessageInfoTbl_1.insert(individualMember);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(MessageInfoTbl individualMember) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which is discarded here, so a call on a row
      // that does not exist is not reported.
      __deletionAdapterOfMessageInfoTbl.handle(individualMember);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(MessageInfoTbl individualMember) {
    __db.beginTransaction();
    try {
      // A constraint failure thrown here skips setTransactionSuccessful, so endTransaction rolls
      // the update back.
      __updateAdapterOfMessageInfoTbl.handle(individualMember);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is taken before the transaction begins and handed back in finally after
    // the transaction ends, so it returns for reuse even when the delete fails.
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
  public List<MessageInfoTbl> getAllOldData() {
    // Reads every row with no filter or ORDER BY, so the list keeps whatever order SQLite returns.
    final String _sql = "SELECT * FROM tblMessageInfo";
    // There are no arguments to bind; the query object comes from a shared pool and goes back to
    // it through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; a missing column makes
      // getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("message_id");
      final int _cursorIndexOfMessageCategory = _cursor.getColumnIndexOrThrow("message_category");
      final int _cursorIndexOfMessageFrom = _cursor.getColumnIndexOrThrow("message_from");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfIsReadMessage = _cursor.getColumnIndexOrThrow("is_read_message");
      final int _cursorIndexOfIsActiveMessage = _cursor.getColumnIndexOrThrow("is_active_message");
      final int _cursorIndexOfMessageBroadCastDate = _cursor.getColumnIndexOrThrow("broadcast_date");
      final int _cursorIndexOfMessageDateLong = _cursor.getColumnIndexOrThrow("message_date_long");
      final int _cursorIndexOfExpireDate = _cursor.getColumnIndexOrThrow("expire_date");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      // getCount sizes the list up front; an empty table gives an empty list, never null.
      final List<MessageInfoTbl> _result = new ArrayList<MessageInfoTbl>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageInfoTbl _item;
        _item = new MessageInfoTbl();
        final int _tmpMessageId;
        // message_id is read through getInt, matching the int that setMessageId takes.
        _tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
        _item.setMessageId(_tmpMessageId);
        final String _tmpMessageCategory;
        // getString returns null for a NULL column, so absent strings stay null in the object.
        _tmpMessageCategory = _cursor.getString(_cursorIndexOfMessageCategory);
        _item.setMessageCategory(_tmpMessageCategory);
        final String _tmpMessageFrom;
        _tmpMessageFrom = _cursor.getString(_cursorIndexOfMessageFrom);
        _item.setMessageFrom(_tmpMessageFrom);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item.setMessage(_tmpMessage);
        final boolean _tmpIsReadMessage;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsReadMessage);
        // Any nonzero value counts as read: 1 gives true and 0 gives false.
        _tmpIsReadMessage = _tmp != 0;
        _item.setReadMessage(_tmpIsReadMessage);
        final boolean _tmpIsActiveMessage;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActiveMessage);
        _tmpIsActiveMessage = _tmp_1 != 0;
        _item.setActiveMessage(_tmpIsActiveMessage);
        final String _tmpMessageBroadCastDate;
        // broadcast_date is stored and read as text, with no date conversion.
        _tmpMessageBroadCastDate = _cursor.getString(_cursorIndexOfMessageBroadCastDate);
        _item.setMessageBroadCastDate(_tmpMessageBroadCastDate);
        final long _tmpMessageDateLong;
        // This column has no null check, so a NULL stored here would come back from getLong as 0.
        _tmpMessageDateLong = _cursor.getLong(_cursorIndexOfMessageDateLong);
        _item.setMessageDateLong(_tmpMessageDateLong);
        final Date _tmpExpireDate;
        final Long _tmp_2;
        // isNull is checked first because getLong would turn NULL into 0, which toDate would then
        // get as a number; checking first keeps a missing date null.
        if (_cursor.isNull(_cursorIndexOfExpireDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfExpireDate);
        }
        _tmpExpireDate = DateConverter.toDate(_tmp_2);
        _item.setExpireDate(_tmpExpireDate);
        final Date _tmpCreatedDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        _tmpCreatedDate = DateConverter.toDate(_tmp_3);
        _item.setCreatedDate(_tmpCreatedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to its pool, whether the mapping
      // succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MessageInfoTbl> getUnreadMessage() {
    // Matches only rows stored with is_read_message equal to 0, that is objects whose
    // isReadMessage was false; a NULL in that column does not match. The row mapping below is the
    // same as in getAllOldData.
    final String _sql = "SELECT * FROM tblMessageInfo where is_read_message = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("message_id");
      final int _cursorIndexOfMessageCategory = _cursor.getColumnIndexOrThrow("message_category");
      final int _cursorIndexOfMessageFrom = _cursor.getColumnIndexOrThrow("message_from");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfIsReadMessage = _cursor.getColumnIndexOrThrow("is_read_message");
      final int _cursorIndexOfIsActiveMessage = _cursor.getColumnIndexOrThrow("is_active_message");
      final int _cursorIndexOfMessageBroadCastDate = _cursor.getColumnIndexOrThrow("broadcast_date");
      final int _cursorIndexOfMessageDateLong = _cursor.getColumnIndexOrThrow("message_date_long");
      final int _cursorIndexOfExpireDate = _cursor.getColumnIndexOrThrow("expire_date");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final List<MessageInfoTbl> _result = new ArrayList<MessageInfoTbl>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageInfoTbl _item;
        _item = new MessageInfoTbl();
        final int _tmpMessageId;
        _tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
        _item.setMessageId(_tmpMessageId);
        final String _tmpMessageCategory;
        _tmpMessageCategory = _cursor.getString(_cursorIndexOfMessageCategory);
        _item.setMessageCategory(_tmpMessageCategory);
        final String _tmpMessageFrom;
        _tmpMessageFrom = _cursor.getString(_cursorIndexOfMessageFrom);
        _item.setMessageFrom(_tmpMessageFrom);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item.setMessage(_tmpMessage);
        final boolean _tmpIsReadMessage;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsReadMessage);
        _tmpIsReadMessage = _tmp != 0;
        _item.setReadMessage(_tmpIsReadMessage);
        final boolean _tmpIsActiveMessage;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActiveMessage);
        _tmpIsActiveMessage = _tmp_1 != 0;
        _item.setActiveMessage(_tmpIsActiveMessage);
        final String _tmpMessageBroadCastDate;
        _tmpMessageBroadCastDate = _cursor.getString(_cursorIndexOfMessageBroadCastDate);
        _item.setMessageBroadCastDate(_tmpMessageBroadCastDate);
        final long _tmpMessageDateLong;
        _tmpMessageDateLong = _cursor.getLong(_cursorIndexOfMessageDateLong);
        _item.setMessageDateLong(_tmpMessageDateLong);
        final Date _tmpExpireDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfExpireDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfExpireDate);
        }
        _tmpExpireDate = DateConverter.toDate(_tmp_2);
        _item.setExpireDate(_tmpExpireDate);
        final Date _tmpCreatedDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        _tmpCreatedDate = DateConverter.toDate(_tmp_3);
        _item.setCreatedDate(_tmpCreatedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<MessageInfoTbl>> getAll() {
    // createdDate > 0 leaves out rows whose createdDate is NULL, since a comparison with NULL is
    // not true in SQL, and also rows stored as 0 or a negative number.
    final String _sql = "SELECT * FROM tblMessageInfo where createdDate > 0";
    // The query object is acquired now, outside the Single, and every subscription reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing runs until subscription. Each subscriber starts a fresh query on the thread where
    // the subscription runs, and an empty result completes with an empty list.
    return Single.fromCallable(new Callable<List<MessageInfoTbl>>() {
      @Override
      public List<MessageInfoTbl> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("message_id");
          final int _cursorIndexOfMessageCategory = _cursor.getColumnIndexOrThrow("message_category");
          final int _cursorIndexOfMessageFrom = _cursor.getColumnIndexOrThrow("message_from");
          final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
          final int _cursorIndexOfIsReadMessage = _cursor.getColumnIndexOrThrow("is_read_message");
          final int _cursorIndexOfIsActiveMessage = _cursor.getColumnIndexOrThrow("is_active_message");
          final int _cursorIndexOfMessageBroadCastDate = _cursor.getColumnIndexOrThrow("broadcast_date");
          final int _cursorIndexOfMessageDateLong = _cursor.getColumnIndexOrThrow("message_date_long");
          final int _cursorIndexOfExpireDate = _cursor.getColumnIndexOrThrow("expire_date");
          final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
          final List<MessageInfoTbl> _result = new ArrayList<MessageInfoTbl>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageInfoTbl _item;
            _item = new MessageInfoTbl();
            final int _tmpMessageId;
            _tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
            _item.setMessageId(_tmpMessageId);
            final String _tmpMessageCategory;
            _tmpMessageCategory = _cursor.getString(_cursorIndexOfMessageCategory);
            _item.setMessageCategory(_tmpMessageCategory);
            final String _tmpMessageFrom;
            _tmpMessageFrom = _cursor.getString(_cursorIndexOfMessageFrom);
            _item.setMessageFrom(_tmpMessageFrom);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            _item.setMessage(_tmpMessage);
            final boolean _tmpIsReadMessage;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsReadMessage);
            _tmpIsReadMessage = _tmp != 0;
            _item.setReadMessage(_tmpIsReadMessage);
            final boolean _tmpIsActiveMessage;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsActiveMessage);
            _tmpIsActiveMessage = _tmp_1 != 0;
            _item.setActiveMessage(_tmpIsActiveMessage);
            final String _tmpMessageBroadCastDate;
            _tmpMessageBroadCastDate = _cursor.getString(_cursorIndexOfMessageBroadCastDate);
            _item.setMessageBroadCastDate(_tmpMessageBroadCastDate);
            final long _tmpMessageDateLong;
            _tmpMessageDateLong = _cursor.getLong(_cursorIndexOfMessageDateLong);
            _item.setMessageDateLong(_tmpMessageDateLong);
            final Date _tmpExpireDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfExpireDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfExpireDate);
            }
            _tmpExpireDate = DateConverter.toDate(_tmp_2);
            _item.setExpireDate(_tmpExpireDate);
            final Date _tmpCreatedDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            _tmpCreatedDate = DateConverter.toDate(_tmp_3);
            _item.setCreatedDate(_tmpCreatedDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each call; the query object stays acquired so the Single
          // can be subscribed to again.
          _cursor.close();
        }
      }

      // The query object goes back to its pool only when this callable is garbage collected, not
      // at the end of a call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<MessageInfoTbl> findMemberByMemberId(final int messageId) {
    final String _sql = "SELECT * FROM  tblMessageInfo where  message_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, when the Single is built, so every later subscription looks up that
    // same id.
    _statement.bindLong(_argIndex, messageId);
    return Single.fromCallable(new Callable<MessageInfoTbl>() {
      @Override
      public MessageInfoTbl call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("message_id");
          final int _cursorIndexOfMessageCategory = _cursor.getColumnIndexOrThrow("message_category");
          final int _cursorIndexOfMessageFrom = _cursor.getColumnIndexOrThrow("message_from");
          final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
          final int _cursorIndexOfIsReadMessage = _cursor.getColumnIndexOrThrow("is_read_message");
          final int _cursorIndexOfIsActiveMessage = _cursor.getColumnIndexOrThrow("is_active_message");
          final int _cursorIndexOfMessageBroadCastDate = _cursor.getColumnIndexOrThrow("broadcast_date");
          final int _cursorIndexOfMessageDateLong = _cursor.getColumnIndexOrThrow("message_date_long");
          final int _cursorIndexOfExpireDate = _cursor.getColumnIndexOrThrow("expire_date");
          final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
          final MessageInfoTbl _result;
          // Only the first row is mapped; any further rows that share the message_id are ignored.
          if(_cursor.moveToFirst()) {
            _result = new MessageInfoTbl();
            final int _tmpMessageId;
            _tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
            _result.setMessageId(_tmpMessageId);
            final String _tmpMessageCategory;
            _tmpMessageCategory = _cursor.getString(_cursorIndexOfMessageCategory);
            _result.setMessageCategory(_tmpMessageCategory);
            final String _tmpMessageFrom;
            _tmpMessageFrom = _cursor.getString(_cursorIndexOfMessageFrom);
            _result.setMessageFrom(_tmpMessageFrom);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            _result.setMessage(_tmpMessage);
            final boolean _tmpIsReadMessage;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsReadMessage);
            _tmpIsReadMessage = _tmp != 0;
            _result.setReadMessage(_tmpIsReadMessage);
            final boolean _tmpIsActiveMessage;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsActiveMessage);
            _tmpIsActiveMessage = _tmp_1 != 0;
            _result.setActiveMessage(_tmpIsActiveMessage);
            final String _tmpMessageBroadCastDate;
            _tmpMessageBroadCastDate = _cursor.getString(_cursorIndexOfMessageBroadCastDate);
            _result.setMessageBroadCastDate(_tmpMessageBroadCastDate);
            final long _tmpMessageDateLong;
            _tmpMessageDateLong = _cursor.getLong(_cursorIndexOfMessageDateLong);
            _result.setMessageDateLong(_tmpMessageDateLong);
            final Date _tmpExpireDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfExpireDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfExpireDate);
            }
            _tmpExpireDate = DateConverter.toDate(_tmp_2);
            _result.setExpireDate(_tmpExpireDate);
            final Date _tmpCreatedDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            _tmpCreatedDate = DateConverter.toDate(_tmp_3);
            _result.setCreatedDate(_tmpCreatedDate);
          } else {
            _result = null;
          }
          // When no row exists, call throws EmptyResultSetException, which the Single delivers as
          // an error instead of emitting null. Its message holds the SQL text from getSql, so it
          // shows the ? placeholder rather than the id that was looked up.
          if(_result == null) {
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

  @Override
  public int countNoOfUnReadMessage() {
    // COUNT(*) returns one row even when nothing matches, so no unread messages gives 0.
    final String _sql = "SELECT COUNT(*) FROM  tblMessageInfo where is_read_message = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // The count is read by position from column 0; the else branch only covers a cursor that has
      // no row at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
