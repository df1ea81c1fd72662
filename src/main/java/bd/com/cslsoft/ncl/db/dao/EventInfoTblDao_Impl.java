/*
 * Stores and reads EventInfoTbl objects as rows of the SQLite table tblEventInfo through a Room
 * RoomDatabase. The constructor builds three entity adapters (insert-or-replace, delete by
 * event_id, update by event_id) and two reusable delete statements, and each write method runs one
 * of them inside a transaction that commits only if no exception escapes. Read methods bind their
 * arguments into pooled RoomSQLiteQuery objects, walk the cursor and copy all nineteen columns
 * into new EventInfoTbl objects, reading flag columns as booleans and passing createdDate through
 * DateConverter. The list and single-row reads come in blocking forms and in RxJava Single forms
 * whose query runs only when subscribed.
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
import bd.com.cslsoft.ncl.db.tables.EventInfoTbl;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapter and statement fields are declared with raw types, so calling their generic methods
 * would raise unchecked warnings; the annotation silences them for the whole class.
 */
@SuppressWarnings("unchecked")
public class EventInfoTblDao_Impl implements EventInfoTblDao {
  /**
   * Database that every adapter and shared statement below is built against, and whose
   * beginTransaction/setTransactionSuccessful/endTransaction calls bracket each write method.
   */
  private final RoomDatabase __db;

  /**
   * Writes one entity with INSERT OR REPLACE; its bind() fills all nineteen placeholders in the
   * column order of its query.
   */
  private final EntityInsertionAdapter __insertionAdapterOfEventInfoTbl;

  /**
   * Deletes one entity by matching only its event_id; all other fields of the passed object are
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfEventInfoTbl;

  /**
   * Rewrites every column of the row whose event_id equals the entity's event_id, using twenty
   * bound parameters.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfEventInfoTbl;

  /**
   * Compiled "delete every row" statement kept for reuse between deleteAll() calls; it must be
   * acquired and released in pairs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Compiled range delete on event_date_long, reused by delete(long, long) and likewise acquired
   * and released in pairs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Only builds adapters and statement holders; no SQL is compiled or run until a DAO method first
   * acquires one of them.
   */
  public EventInfoTblDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventInfoTbl = new EntityInsertionAdapter<EventInfoTbl>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that when a new row would break a uniqueness constraint, the
        // clashing existing row is removed and the new one written, so inserting an event_id that
        // is already stored overwrites it instead of failing. The column list order defines
        // placeholder positions 1 to 19, which bind() must follow exactly.
        return "INSERT OR REPLACE INTO `tblEventInfo`(`event_id`,`club_branch_id`,`event_type`,`details`,`is_repetitive`,`is_sponsored`,`event_date`,`event_date_long`,`event_end_date`,`event_end_time`,`event_day`,`event_month`,`event_time`,`duration`,`event_location`,`expire_date`,`is_read_event`,`is_active_event`,`createdDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventInfoTbl value) {
        // Placeholders are 1-based: position 1 is event_id and 2 is club_branch_id, both read from
        // int getters so they are always bound and never NULL.
        stmt.bindLong(1, value.getEventId());
        stmt.bindLong(2, value.getClubBranchId());
        // A null string field is written as SQL NULL through bindNull; only non-null values reach
        // bindString. The same pattern repeats for every String column below.
        if (value.getEventType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventType());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDetails());
        }
        // Booleans are stored as integers, true as 1 and false as 0; the read methods turn them
        // back with a "!= 0" test.
        final int _tmp;
        _tmp = value.isRepetitive() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSponsored() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getEventDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEventDate());
        }
        // event_date_long comes from a primitive getter, so it is always bound as a number; this
        // is the column that the range delete and the range queries filter on with BETWEEN.
        stmt.bindLong(8, value.getEventDateLong());
        if (value.getEventEndDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEventEndDate());
        }
        if (value.getEventEndTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEventEndTime());
        }
        if (value.getEventDay() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEventDay());
        }
        if (value.getEventMonth() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEventMonth());
        }
        if (value.getEventTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEventTime());
        }
        // duration is a primitive and always bound, so it can never be NULL in rows written here.
        stmt.bindLong(14, value.getDuration());
        if (value.getEventLocation() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEventLocation());
        }
        if (value.getExpireDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExpireDate());
        }
        // is_read_event gets 0 for unread, which is the exact value countNoOfUnReadMessage()
        // counts.
        final int _tmp_2;
        _tmp_2 = value.isReadEvent() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isActiveEvent() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        // createdDate is first turned into a Long by DateConverter; when that Long is null,
        // position 19 is bound as NULL instead of calling bindLong.
        final Long _tmp_4 = DateConverter.toTimestamp(value.getCreatedDate());
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_4);
        }
      }
    };
    this.__deletionAdapterOfEventInfoTbl = new EntityDeletionOrUpdateAdapter<EventInfoTbl>(__db) {
      @Override
      public String createQuery() {
        // Only the key column is matched, so a row is removed when its event_id equals the passed
        // object's id even if every other field differs.
        return "DELETE FROM `tblEventInfo` WHERE `event_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventInfoTbl value) {
        // Single placeholder: the entity's event_id. If no row has that id, the statement deletes
        // nothing and raises no error.
        stmt.bindLong(1, value.getEventId());
      }
    };
    this.__updateAdapterOfEventInfoTbl = new EntityDeletionOrUpdateAdapter<EventInfoTbl>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement, undo any change it made and
        // throw, which propagates out of update() so its transaction is not marked successful.
        // Placeholders 1 to 19 are the SET values and placeholder 20 is the WHERE key.
        return "UPDATE OR ABORT `tblEventInfo` SET `event_id` = ?,`club_branch_id` = ?,`event_type` = ?,`details` = ?,`is_repetitive` = ?,`is_sponsored` = ?,`event_date` = ?,`event_date_long` = ?,`event_end_date` = ?,`event_end_time` = ?,`event_day` = ?,`event_month` = ?,`event_time` = ?,`duration` = ?,`event_location` = ?,`expire_date` = ?,`is_read_event` = ?,`is_active_event` = ?,`createdDate` = ? WHERE `event_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventInfoTbl value) {
        // Same binding order and null handling as the insert adapter, so positions 1 to 19 line up
        // with the SET list of the query above.
        stmt.bindLong(1, value.getEventId());
        stmt.bindLong(2, value.getClubBranchId());
        if (value.getEventType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventType());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDetails());
        }
        final int _tmp;
        _tmp = value.isRepetitive() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSponsored() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getEventDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEventDate());
        }
        stmt.bindLong(8, value.getEventDateLong());
        if (value.getEventEndDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEventEndDate());
        }
        if (value.getEventEndTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEventEndTime());
        }
        if (value.getEventDay() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEventDay());
        }
        if (value.getEventMonth() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEventMonth());
        }
        if (value.getEventTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEventTime());
        }
        stmt.bindLong(14, value.getDuration());
        if (value.getEventLocation() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEventLocation());
        }
        if (value.getExpireDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExpireDate());
        }
        final int _tmp_2;
        _tmp_2 = value.isReadEvent() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isActiveEvent() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        final Long _tmp_4 = DateConverter.toTimestamp(value.getCreatedDate());
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_4);
        }
        // Position 20 fills the WHERE clause with the same id bound at position 1; for an entity
        // with id 42 both are 42, so the row keeps its key and is found by it. Changing an
        // object's id and calling update targets the row with the new id, not the old one.
        stmt.bindLong(20, value.getEventId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: running it removes every row of the table; on an already empty table it
        // succeeds and changes nothing.
        final String _query = "DELETE FROM tblEventInfo";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // BETWEEN is inclusive at both ends and expects the lower bound first; with bounds 1000
        // and 2000 it removes rows whose event_date_long is 1000, 2000 or anything between, and
        // with the bounds swapped it matches no row.
        final String _query = "DELETE FROM tblEventInfo where event_date_long BETWEEN ? AND ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final EventInfoTbl eventInfoTbl) {
    // Every write runs in its own transaction; when called while a transaction is already open,
    // this one nests inside it.
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled statement, calls bind() with this entity, executes the
      // insert and releases the statement.
      __insertionAdapterOfEventInfoTbl.insert(eventInfoTbl);
      // Reached only if the insert did not throw; when it is skipped, endTransaction in the
      // finally block rolls the transaction back so nothing from this call is kept.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EventInfoTbl eventInfoTbl) {
    __db.beginTransaction();
    try {
      // handle() binds the event_id and runs the delete; the count of removed rows it reports is
      // not passed on to the caller.
      __deletionAdapterOfEventInfoTbl.handle(eventInfoTbl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EventInfoTbl eventInfoTbl) {
    __db.beginTransaction();
    try {
      // handle() binds all twenty parameters and runs the update; the number of changed rows is
      // dropped, so updating an id that is not stored completes without an error and changes
      // nothing.
      __updateAdapterOfEventInfoTbl.handle(eventInfoTbl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is taken before the transaction starts and given back in the finally
    // block after endTransaction, so the compiled statement is free for the next caller even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Runs the unconditional delete; the count of removed rows it returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction keeps the order begin, execute, end, release; the statement
      // must not be used again by this call once released.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void delete(final long current_date, final long last_date) {
    // Reuses the compiled range delete built in the constructor rather than compiling the SQL each
    // call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Position 1 is the lower BETWEEN bound and position 2 the upper, so current_date must not
      // exceed last_date for any row to be deleted.
      _stmt.bindLong(_argIndex, current_date);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, last_date);
      // Rows whose event_date_long falls inside the inclusive range are removed; rows outside it
      // stay untouched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<EventInfoTbl> getAllOldData() {
    // Reads the whole table with no filter and no ORDER BY, so the row order is whatever SQLite
    // returns.
    final String _sql = "SELECT * FROM tblEventInfo";
    // The second argument is the number of bind parameters; zero matches the query's lack of
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs synchronously on the calling thread; no transaction is opened around it.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow throws
      // if the table lacks one of these columns, before any row is read.
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("event_id");
      final int _cursorIndexOfClubBranchId = _cursor.getColumnIndexOrThrow("club_branch_id");
      final int _cursorIndexOfEventType = _cursor.getColumnIndexOrThrow("event_type");
      final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("details");
      final int _cursorIndexOfIsRepetitive = _cursor.getColumnIndexOrThrow("is_repetitive");
      final int _cursorIndexOfIsSponsored = _cursor.getColumnIndexOrThrow("is_sponsored");
      final int _cursorIndexOfEventDate = _cursor.getColumnIndexOrThrow("event_date");
      final int _cursorIndexOfEventDateLong = _cursor.getColumnIndexOrThrow("event_date_long");
      final int _cursorIndexOfEventEndDate = _cursor.getColumnIndexOrThrow("event_end_date");
      final int _cursorIndexOfEventEndTime = _cursor.getColumnIndexOrThrow("event_end_time");
      final int _cursorIndexOfEventDay = _cursor.getColumnIndexOrThrow("event_day");
      final int _cursorIndexOfEventMonth = _cursor.getColumnIndexOrThrow("event_month");
      final int _cursorIndexOfEventTime = _cursor.getColumnIndexOrThrow("event_time");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfEventLocation = _cursor.getColumnIndexOrThrow("event_location");
      final int _cursorIndexOfExpireDate = _cursor.getColumnIndexOrThrow("expire_date");
      final int _cursorIndexOfIsReadEvent = _cursor.getColumnIndexOrThrow("is_read_event");
      final int _cursorIndexOfIsActiveEvent = _cursor.getColumnIndexOrThrow("is_active_event");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      // The list is sized from the cursor's row count so adding every row does not need to grow
      // it.
      final List<EventInfoTbl> _result = new ArrayList<EventInfoTbl>(_cursor.getCount());
      // On an empty table the loop never runs and an empty list is returned, never null.
      while(_cursor.moveToNext()) {
        final EventInfoTbl _item;
        _item = new EventInfoTbl();
        final int _tmpEventId;
        _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
        _item.setEventId(_tmpEventId);
        final int _tmpClubBranchId;
        _tmpClubBranchId = _cursor.getInt(_cursorIndexOfClubBranchId);
        _item.setClubBranchId(_tmpClubBranchId);
        final String _tmpEventType;
        // getString passes a stored NULL through as null, so nullable text columns keep their null
        // in the object.
        _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
        _item.setEventType(_tmpEventType);
        final String _tmpDetails;
        _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        _item.setDetails(_tmpDetails);
        final boolean _tmpIsRepetitive;
        final int _tmp;
        // Any non-zero stored value reads as true, so a row holding 2 in is_repetitive comes back
        // as a repetitive event.
        _tmp = _cursor.getInt(_cursorIndexOfIsRepetitive);
        _tmpIsRepetitive = _tmp != 0;
        _item.setRepetitive(_tmpIsRepetitive);
        final boolean _tmpIsSponsored;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSponsored);
        _tmpIsSponsored = _tmp_1 != 0;
        _item.setSponsored(_tmpIsSponsored);
        final String _tmpEventDate;
        _tmpEventDate = _cursor.getString(_cursorIndexOfEventDate);
        _item.setEventDate(_tmpEventDate);
        final long _tmpEventDateLong;
        _tmpEventDateLong = _cursor.getLong(_cursorIndexOfEventDateLong);
        _item.setEventDateLong(_tmpEventDateLong);
        final String _tmpEventEndDate;
        _tmpEventEndDate = _cursor.getString(_cursorIndexOfEventEndDate);
        _item.setEventEndDate(_tmpEventEndDate);
        final String _tmpEventEndTime;
        _tmpEventEndTime = _cursor.getString(_cursorIndexOfEventEndTime);
        _item.setEventEndTime(_tmpEventEndTime);
        final String _tmpEventDay;
        _tmpEventDay = _cursor.getString(_cursorIndexOfEventDay);
        _item.setEventDay(_tmpEventDay);
        final String _tmpEventMonth;
        _tmpEventMonth = _cursor.getString(_cursorIndexOfEventMonth);
        _item.setEventMonth(_tmpEventMonth);
        final String _tmpEventTime;
        _tmpEventTime = _cursor.getString(_cursorIndexOfEventTime);
        _item.setEventTime(_tmpEventTime);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpEventLocation;
        _tmpEventLocation = _cursor.getString(_cursorIndexOfEventLocation);
        _item.setEventLocation(_tmpEventLocation);
        final String _tmpExpireDate;
        _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
        _item.setExpireDate(_tmpExpireDate);
        final boolean _tmpIsReadEvent;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsReadEvent);
        _tmpIsReadEvent = _tmp_2 != 0;
        _item.setReadEvent(_tmpIsReadEvent);
        final boolean _tmpIsActiveEvent;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsActiveEvent);
        _tmpIsActiveEvent = _tmp_3 != 0;
        _item.setActiveEvent(_tmpIsActiveEvent);
        final Date _tmpCreatedDate;
        final Long _tmp_4;
        // isNull is checked first so a stored NULL reaches DateConverter.toDate as a null Long
        // instead of whatever getLong would return for a NULL column.
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        _tmpCreatedDate = DateConverter.toDate(_tmp_4);
        _item.setCreatedDate(_tmpCreatedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released back to Room's pool, and both happen
      // even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EventInfoTbl> getAllOldData(final long current_date, final long last_date) {
    // Same mapping as getAllOldData() with no arguments, but limited to rows whose event_date_long
    // lies in the inclusive range given by the two arguments.
    final String _sql = "SELECT * FROM tblEventInfo where event_date_long BETWEEN ? AND ?";
    // Two bind parameters are reserved to match the two BETWEEN placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Lower bound first: with current_date 1000 and last_date 2000, rows with event_date_long from
    // 1000 through 2000 are returned.
    _statement.bindLong(_argIndex, current_date);
    _argIndex = 2;
    _statement.bindLong(_argIndex, last_date);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("event_id");
      final int _cursorIndexOfClubBranchId = _cursor.getColumnIndexOrThrow("club_branch_id");
      final int _cursorIndexOfEventType = _cursor.getColumnIndexOrThrow("event_type");
      final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("details");
      final int _cursorIndexOfIsRepetitive = _cursor.getColumnIndexOrThrow("is_repetitive");
      final int _cursorIndexOfIsSponsored = _cursor.getColumnIndexOrThrow("is_sponsored");
      final int _cursorIndexOfEventDate = _cursor.getColumnIndexOrThrow("event_date");
      final int _cursorIndexOfEventDateLong = _cursor.getColumnIndexOrThrow("event_date_long");
      final int _cursorIndexOfEventEndDate = _cursor.getColumnIndexOrThrow("event_end_date");
      final int _cursorIndexOfEventEndTime = _cursor.getColumnIndexOrThrow("event_end_time");
      final int _cursorIndexOfEventDay = _cursor.getColumnIndexOrThrow("event_day");
      final int _cursorIndexOfEventMonth = _cursor.getColumnIndexOrThrow("event_month");
      final int _cursorIndexOfEventTime = _cursor.getColumnIndexOrThrow("event_time");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfEventLocation = _cursor.getColumnIndexOrThrow("event_location");
      final int _cursorIndexOfExpireDate = _cursor.getColumnIndexOrThrow("expire_date");
      final int _cursorIndexOfIsReadEvent = _cursor.getColumnIndexOrThrow("is_read_event");
      final int _cursorIndexOfIsActiveEvent = _cursor.getColumnIndexOrThrow("is_active_event");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final List<EventInfoTbl> _result = new ArrayList<EventInfoTbl>(_cursor.getCount());
      // Each matching row becomes a new EventInfoTbl; an empty range gives an empty list.
      while(_cursor.moveToNext()) {
        final EventInfoTbl _item;
        _item = new EventInfoTbl();
        final int _tmpEventId;
        _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
        _item.setEventId(_tmpEventId);
        final int _tmpClubBranchId;
        _tmpClubBranchId = _cursor.getInt(_cursorIndexOfClubBranchId);
        _item.setClubBranchId(_tmpClubBranchId);
        final String _tmpEventType;
        _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
        _item.setEventType(_tmpEventType);
        final String _tmpDetails;
        _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        _item.setDetails(_tmpDetails);
        final boolean _tmpIsRepetitive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRepetitive);
        _tmpIsRepetitive = _tmp != 0;
        _item.setRepetitive(_tmpIsRepetitive);
        final boolean _tmpIsSponsored;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSponsored);
        _tmpIsSponsored = _tmp_1 != 0;
        _item.setSponsored(_tmpIsSponsored);
        final String _tmpEventDate;
        _tmpEventDate = _cursor.getString(_cursorIndexOfEventDate);
        _item.setEventDate(_tmpEventDate);
        final long _tmpEventDateLong;
        _tmpEventDateLong = _cursor.getLong(_cursorIndexOfEventDateLong);
        _item.setEventDateLong(_tmpEventDateLong);
        final String _tmpEventEndDate;
        _tmpEventEndDate = _cursor.getString(_cursorIndexOfEventEndDate);
        _item.setEventEndDate(_tmpEventEndDate);
        final String _tmpEventEndTime;
        _tmpEventEndTime = _cursor.getString(_cursorIndexOfEventEndTime);
        _item.setEventEndTime(_tmpEventEndTime);
        final String _tmpEventDay;
        _tmpEventDay = _cursor.getString(_cursorIndexOfEventDay);
        _item.setEventDay(_tmpEventDay);
        final String _tmpEventMonth;
        _tmpEventMonth = _cursor.getString(_cursorIndexOfEventMonth);
        _item.setEventMonth(_tmpEventMonth);
        final String _tmpEventTime;
        _tmpEventTime = _cursor.getString(_cursorIndexOfEventTime);
        _item.setEventTime(_tmpEventTime);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpEventLocation;
        _tmpEventLocation = _cursor.getString(_cursorIndexOfEventLocation);
        _item.setEventLocation(_tmpEventLocation);
        final String _tmpExpireDate;
        _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
        _item.setExpireDate(_tmpExpireDate);
        final boolean _tmpIsReadEvent;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsReadEvent);
        _tmpIsReadEvent = _tmp_2 != 0;
        _item.setReadEvent(_tmpIsReadEvent);
        final boolean _tmpIsActiveEvent;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsActiveEvent);
        _tmpIsActiveEvent = _tmp_3 != 0;
        _item.setActiveEvent(_tmpIsActiveEvent);
        final Date _tmpCreatedDate;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        _tmpCreatedDate = DateConverter.toDate(_tmp_4);
        _item.setCreatedDate(_tmpCreatedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released only after the cursor is closed, since the cursor was produced
      // from it.
      _statement.release();
    }
  }

  @Override
  public Single<List<EventInfoTbl>> getAll() {
    // Same SQL as getAllOldData(), returned lazily through an RxJava Single instead of read at
    // once.
    final String _sql = "SELECT * FROM tblEventInfo";
    // The query object is acquired when getAll() is called, not when the Single is subscribed, and
    // stays held by the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable defers all database work until subscription; the query then runs on whichever
    // thread subscribes, and the list, or any exception thrown inside call(), is delivered to the
    // subscriber.
    return Single.fromCallable(new Callable<List<EventInfoTbl>>() {
      @Override
      public List<EventInfoTbl> call() throws Exception {
        // Each subscription calls call() again and reruns the same held statement, so a
        // resubscribed Single reads the table as it is at that moment.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("event_id");
          final int _cursorIndexOfClubBranchId = _cursor.getColumnIndexOrThrow("club_branch_id");
          final int _cursorIndexOfEventType = _cursor.getColumnIndexOrThrow("event_type");
          final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("details");
          final int _cursorIndexOfIsRepetitive = _cursor.getColumnIndexOrThrow("is_repetitive");
          final int _cursorIndexOfIsSponsored = _cursor.getColumnIndexOrThrow("is_sponsored");
          final int _cursorIndexOfEventDate = _cursor.getColumnIndexOrThrow("event_date");
          final int _cursorIndexOfEventDateLong = _cursor.getColumnIndexOrThrow("event_date_long");
          final int _cursorIndexOfEventEndDate = _cursor.getColumnIndexOrThrow("event_end_date");
          final int _cursorIndexOfEventEndTime = _cursor.getColumnIndexOrThrow("event_end_time");
          final int _cursorIndexOfEventDay = _cursor.getColumnIndexOrThrow("event_day");
          final int _cursorIndexOfEventMonth = _cursor.getColumnIndexOrThrow("event_month");
          final int _cursorIndexOfEventTime = _cursor.getColumnIndexOrThrow("event_time");
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
          final int _cursorIndexOfEventLocation = _cursor.getColumnIndexOrThrow("event_location");
          final int _cursorIndexOfExpireDate = _cursor.getColumnIndexOrThrow("expire_date");
          final int _cursorIndexOfIsReadEvent = _cursor.getColumnIndexOrThrow("is_read_event");
          final int _cursorIndexOfIsActiveEvent = _cursor.getColumnIndexOrThrow("is_active_event");
          final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
          // Presized from the row count, as in the blocking reads.
          final List<EventInfoTbl> _result = new ArrayList<EventInfoTbl>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventInfoTbl _item;
            _item = new EventInfoTbl();
            final int _tmpEventId;
            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
            _item.setEventId(_tmpEventId);
            final int _tmpClubBranchId;
            _tmpClubBranchId = _cursor.getInt(_cursorIndexOfClubBranchId);
            _item.setClubBranchId(_tmpClubBranchId);
            final String _tmpEventType;
            _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
            _item.setEventType(_tmpEventType);
            final String _tmpDetails;
            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            _item.setDetails(_tmpDetails);
            final boolean _tmpIsRepetitive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRepetitive);
            _tmpIsRepetitive = _tmp != 0;
            _item.setRepetitive(_tmpIsRepetitive);
            final boolean _tmpIsSponsored;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSponsored);
            _tmpIsSponsored = _tmp_1 != 0;
            _item.setSponsored(_tmpIsSponsored);
            final String _tmpEventDate;
            _tmpEventDate = _cursor.getString(_cursorIndexOfEventDate);
            _item.setEventDate(_tmpEventDate);
            final long _tmpEventDateLong;
            _tmpEventDateLong = _cursor.getLong(_cursorIndexOfEventDateLong);
            _item.setEventDateLong(_tmpEventDateLong);
            final String _tmpEventEndDate;
            _tmpEventEndDate = _cursor.getString(_cursorIndexOfEventEndDate);
            _item.setEventEndDate(_tmpEventEndDate);
            final String _tmpEventEndTime;
            _tmpEventEndTime = _cursor.getString(_cursorIndexOfEventEndTime);
            _item.setEventEndTime(_tmpEventEndTime);
            final String _tmpEventDay;
            _tmpEventDay = _cursor.getString(_cursorIndexOfEventDay);
            _item.setEventDay(_tmpEventDay);
            final String _tmpEventMonth;
            _tmpEventMonth = _cursor.getString(_cursorIndexOfEventMonth);
            _item.setEventMonth(_tmpEventMonth);
            final String _tmpEventTime;
            _tmpEventTime = _cursor.getString(_cursorIndexOfEventTime);
            _item.setEventTime(_tmpEventTime);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final String _tmpEventLocation;
            _tmpEventLocation = _cursor.getString(_cursorIndexOfEventLocation);
            _item.setEventLocation(_tmpEventLocation);
            final String _tmpExpireDate;
            _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
            _item.setExpireDate(_tmpExpireDate);
            final boolean _tmpIsReadEvent;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReadEvent);
            _tmpIsReadEvent = _tmp_2 != 0;
            _item.setReadEvent(_tmpIsReadEvent);
            final boolean _tmpIsActiveEvent;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsActiveEvent);
            _tmpIsActiveEvent = _tmp_3 != 0;
            _item.setActiveEvent(_tmpIsActiveEvent);
            final Date _tmpCreatedDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            _tmpCreatedDate = DateConverter.toDate(_tmp_4);
            _item.setCreatedDate(_tmpCreatedDate);
            _result.add(_item);
          }
          // The list can be empty but is never null, so the Single always succeeds when the query
          // itself does not throw.
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays acquired so that later
          // subscriptions can still run it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object goes back to Room's pool only when this callable is finalized by the
        // garbage collector, not when a subscription ends.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<EventInfoTbl>> getAll(final long currentTimeInMilli,
      final long last_date_in_milli) {
    // Range form of getAll(): both bounds are bound right away, before any subscription, so later
    // subscriptions reuse these same values.
    final String _sql = "SELECT * FROM tblEventInfo where event_date_long BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Position 1 takes the lower bound and position 2 the upper; passing them the other way round
    // produces an empty list.
    _statement.bindLong(_argIndex, currentTimeInMilli);
    _argIndex = 2;
    _statement.bindLong(_argIndex, last_date_in_milli);
    return Single.fromCallable(new Callable<List<EventInfoTbl>>() {
      @Override
      public List<EventInfoTbl> call() throws Exception {
        // Runs when subscribed, on the subscribing thread, with the bounds bound when getAll(long,
        // long) was called.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("event_id");
          final int _cursorIndexOfClubBranchId = _cursor.getColumnIndexOrThrow("club_branch_id");
          final int _cursorIndexOfEventType = _cursor.getColumnIndexOrThrow("event_type");
          final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("details");
          final int _cursorIndexOfIsRepetitive = _cursor.getColumnIndexOrThrow("is_repetitive");
          final int _cursorIndexOfIsSponsored = _cursor.getColumnIndexOrThrow("is_sponsored");
          final int _cursorIndexOfEventDate = _cursor.getColumnIndexOrThrow("event_date");
          final int _cursorIndexOfEventDateLong = _cursor.getColumnIndexOrThrow("event_date_long");
          final int _cursorIndexOfEventEndDate = _cursor.getColumnIndexOrThrow("event_end_date");
          final int _cursorIndexOfEventEndTime = _cursor.getColumnIndexOrThrow("event_end_time");
          final int _cursorIndexOfEventDay = _cursor.getColumnIndexOrThrow("event_day");
          final int _cursorIndexOfEventMonth = _cursor.getColumnIndexOrThrow("event_month");
          final int _cursorIndexOfEventTime = _cursor.getColumnIndexOrThrow("event_time");
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
          final int _cursorIndexOfEventLocation = _cursor.getColumnIndexOrThrow("event_location");
          final int _cursorIndexOfExpireDate = _cursor.getColumnIndexOrThrow("expire_date");
          final int _cursorIndexOfIsReadEvent = _cursor.getColumnIndexOrThrow("is_read_event");
          final int _cursorIndexOfIsActiveEvent = _cursor.getColumnIndexOrThrow("is_active_event");
          final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
          // An empty range yields an empty list delivered as a success.
          final List<EventInfoTbl> _result = new ArrayList<EventInfoTbl>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventInfoTbl _item;
            _item = new EventInfoTbl();
            final int _tmpEventId;
            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
            _item.setEventId(_tmpEventId);
            final int _tmpClubBranchId;
            _tmpClubBranchId = _cursor.getInt(_cursorIndexOfClubBranchId);
            _item.setClubBranchId(_tmpClubBranchId);
            final String _tmpEventType;
            _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
            _item.setEventType(_tmpEventType);
            final String _tmpDetails;
            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            _item.setDetails(_tmpDetails);
            final boolean _tmpIsRepetitive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRepetitive);
            _tmpIsRepetitive = _tmp != 0;
            _item.setRepetitive(_tmpIsRepetitive);
            final boolean _tmpIsSponsored;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSponsored);
            _tmpIsSponsored = _tmp_1 != 0;
            _item.setSponsored(_tmpIsSponsored);
            final String _tmpEventDate;
            _tmpEventDate = _cursor.getString(_cursorIndexOfEventDate);
            _item.setEventDate(_tmpEventDate);
            final long _tmpEventDateLong;
            _tmpEventDateLong = _cursor.getLong(_cursorIndexOfEventDateLong);
            _item.setEventDateLong(_tmpEventDateLong);
            final String _tmpEventEndDate;
            _tmpEventEndDate = _cursor.getString(_cursorIndexOfEventEndDate);
            _item.setEventEndDate(_tmpEventEndDate);
            final String _tmpEventEndTime;
            _tmpEventEndTime = _cursor.getString(_cursorIndexOfEventEndTime);
            _item.setEventEndTime(_tmpEventEndTime);
            final String _tmpEventDay;
            _tmpEventDay = _cursor.getString(_cursorIndexOfEventDay);
            _item.setEventDay(_tmpEventDay);
            final String _tmpEventMonth;
            _tmpEventMonth = _cursor.getString(_cursorIndexOfEventMonth);
            _item.setEventMonth(_tmpEventMonth);
            final String _tmpEventTime;
            _tmpEventTime = _cursor.getString(_cursorIndexOfEventTime);
            _item.setEventTime(_tmpEventTime);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final String _tmpEventLocation;
            _tmpEventLocation = _cursor.getString(_cursorIndexOfEventLocation);
            _item.setEventLocation(_tmpEventLocation);
            final String _tmpExpireDate;
            _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
            _item.setExpireDate(_tmpExpireDate);
            final boolean _tmpIsReadEvent;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReadEvent);
            _tmpIsReadEvent = _tmp_2 != 0;
            _item.setReadEvent(_tmpIsReadEvent);
            final boolean _tmpIsActiveEvent;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsActiveEvent);
            _tmpIsActiveEvent = _tmp_3 != 0;
            _item.setActiveEvent(_tmpIsActiveEvent);
            final Date _tmpCreatedDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            _tmpCreatedDate = DateConverter.toDate(_tmp_4);
            _item.setCreatedDate(_tmpCreatedDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in getAll(), the pooled query object is returned only when the garbage collector
        // finalizes this callable.
        _statement.release();
      }
    });
  }

  @Override
  public Single<EventInfoTbl> findMemberByMemberId(final int event_id) {
    // Looks up rows by event_id; the event_id argument is bound once when the method is called,
    // before any subscription.
    final String _sql = "SELECT * FROM  tblEventInfo where  event_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, event_id);
    // Wrapped in a Single, so the lookup happens only on subscription and either emits one object
    // or fails with an error.
    return Single.fromCallable(new Callable<EventInfoTbl>() {
      @Override
      public EventInfoTbl call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("event_id");
          final int _cursorIndexOfClubBranchId = _cursor.getColumnIndexOrThrow("club_branch_id");
          final int _cursorIndexOfEventType = _cursor.getColumnIndexOrThrow("event_type");
          final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("details");
          final int _cursorIndexOfIsRepetitive = _cursor.getColumnIndexOrThrow("is_repetitive");
          final int _cursorIndexOfIsSponsored = _cursor.getColumnIndexOrThrow("is_sponsored");
          final int _cursorIndexOfEventDate = _cursor.getColumnIndexOrThrow("event_date");
          final int _cursorIndexOfEventDateLong = _cursor.getColumnIndexOrThrow("event_date_long");
          final int _cursorIndexOfEventEndDate = _cursor.getColumnIndexOrThrow("event_end_date");
          final int _cursorIndexOfEventEndTime = _cursor.getColumnIndexOrThrow("event_end_time");
          final int _cursorIndexOfEventDay = _cursor.getColumnIndexOrThrow("event_day");
          final int _cursorIndexOfEventMonth = _cursor.getColumnIndexOrThrow("event_month");
          final int _cursorIndexOfEventTime = _cursor.getColumnIndexOrThrow("event_time");
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
          final int _cursorIndexOfEventLocation = _cursor.getColumnIndexOrThrow("event_location");
          final int _cursorIndexOfExpireDate = _cursor.getColumnIndexOrThrow("expire_date");
          final int _cursorIndexOfIsReadEvent = _cursor.getColumnIndexOrThrow("is_read_event");
          final int _cursorIndexOfIsActiveEvent = _cursor.getColumnIndexOrThrow("is_active_event");
          final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
          // Stays null when the cursor has no rows, which the check after the if/else turns into
          // an error.
          final EventInfoTbl _result;
          // Only the first row is mapped; if several rows share the event_id, the rest are
          // ignored.
          if(_cursor.moveToFirst()) {
            _result = new EventInfoTbl();
            final int _tmpEventId;
            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
            _result.setEventId(_tmpEventId);
            final int _tmpClubBranchId;
            _tmpClubBranchId = _cursor.getInt(_cursorIndexOfClubBranchId);
            _result.setClubBranchId(_tmpClubBranchId);
            final String _tmpEventType;
            _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
            _result.setEventType(_tmpEventType);
            final String _tmpDetails;
            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            _result.setDetails(_tmpDetails);
            final boolean _tmpIsRepetitive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRepetitive);
            // Same "!= 0" reading of stored flags as in the list queries.
            _tmpIsRepetitive = _tmp != 0;
            _result.setRepetitive(_tmpIsRepetitive);
            final boolean _tmpIsSponsored;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSponsored);
            _tmpIsSponsored = _tmp_1 != 0;
            _result.setSponsored(_tmpIsSponsored);
            final String _tmpEventDate;
            _tmpEventDate = _cursor.getString(_cursorIndexOfEventDate);
            _result.setEventDate(_tmpEventDate);
            final long _tmpEventDateLong;
            _tmpEventDateLong = _cursor.getLong(_cursorIndexOfEventDateLong);
            _result.setEventDateLong(_tmpEventDateLong);
            final String _tmpEventEndDate;
            _tmpEventEndDate = _cursor.getString(_cursorIndexOfEventEndDate);
            _result.setEventEndDate(_tmpEventEndDate);
            final String _tmpEventEndTime;
            _tmpEventEndTime = _cursor.getString(_cursorIndexOfEventEndTime);
            _result.setEventEndTime(_tmpEventEndTime);
            final String _tmpEventDay;
            _tmpEventDay = _cursor.getString(_cursorIndexOfEventDay);
            _result.setEventDay(_tmpEventDay);
            final String _tmpEventMonth;
            _tmpEventMonth = _cursor.getString(_cursorIndexOfEventMonth);
            _result.setEventMonth(_tmpEventMonth);
            final String _tmpEventTime;
            _tmpEventTime = _cursor.getString(_cursorIndexOfEventTime);
            _result.setEventTime(_tmpEventTime);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _result.setDuration(_tmpDuration);
            final String _tmpEventLocation;
            _tmpEventLocation = _cursor.getString(_cursorIndexOfEventLocation);
            _result.setEventLocation(_tmpEventLocation);
            final String _tmpExpireDate;
            _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
            _result.setExpireDate(_tmpExpireDate);
            final boolean _tmpIsReadEvent;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReadEvent);
            _tmpIsReadEvent = _tmp_2 != 0;
            _result.setReadEvent(_tmpIsReadEvent);
            final boolean _tmpIsActiveEvent;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsActiveEvent);
            _tmpIsActiveEvent = _tmp_3 != 0;
            _result.setActiveEvent(_tmpIsActiveEvent);
            final Date _tmpCreatedDate;
            final Long _tmp_4;
            // NULL createdDate reaches DateConverter.toDate as a null Long, as in the list reads.
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            _tmpCreatedDate = DateConverter.toDate(_tmp_4);
            _result.setCreatedDate(_tmpCreatedDate);
          } else {
            // No row matched the id; this marks the empty case for the check that follows.
            _result = null;
          }
          // A Single cannot emit null, so a missing row is reported to the subscriber as
          // EmptyResultSetException carrying the SQL text; callers must handle this error rather
          // than expect a null result.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on both the found and the not-found path, since the throw happens
          // inside the try block.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the query object once the garbage collector finalizes the callable, as in the
        // other Single reads.
        _statement.release();
      }
    });
  }

  /**
   * Counts rows whose is_read_event column equals 0; rows storing any other value are not counted.
   */
  @Override
  public int countNoOfUnReadMessage() {
    // Runs synchronously on the calling thread and yields a single count row.
    final String _sql = "SELECT COUNT(*) FROM  tblEventInfo where is_read_event = 0";
    // No parameters, so zero bind arguments are reserved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) always returns exactly one row, even on an empty table where it is 0, so the else
      // branch is only a fallback.
      if(_cursor.moveToFirst()) {
        // Column 0 holds the count; an empty table or one where every event has been read gives 0.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Same cleanup order as the blocking list reads: close the cursor first, then give the query
      // object back to the pool.
      _statement.release();
    }
  }
}
