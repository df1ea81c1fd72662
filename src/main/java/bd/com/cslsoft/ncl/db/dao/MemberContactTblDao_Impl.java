/*
 * Maps MemberContactTbl objects to rows of tblMemberContacts and back through Room. The
 * constructor builds an insert adapter, a delete-by-id adapter, an update-by-id adapter and one
 * shared delete-all statement, all on the same RoomDatabase. Each write method runs its adapter or
 * statement inside its own transaction. Both getAll overloads query synchronously, look up each
 * column by name once, and rebuild objects field by field. Booleans are stored as 1/0 integers and
 * dates as nullable long timestamps, converted by DateConverter in both directions.
 */
package bd.com.cslsoft.ncl.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import bd.com.cslsoft.ncl.db.DateConverter;
import bd.com.cslsoft.ncl.db.tables.MemberContactTbl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public class MemberContactTblDao_Impl implements MemberContactTblDao {
  /**
   * Database used by every adapter and query here; each write opens its transaction on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMemberContactTbl;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMemberContactTbl;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMemberContactTbl;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MemberContactTblDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binding indexes must follow the column list of the query: id, pMemberID, contactType,
    // contactValue, makePublic, createdDate at 1 to 6.
    this.__insertionAdapterOfMemberContactTbl = new EntityInsertionAdapter<MemberContactTbl>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an object whose id is 0 is not stored under
        // key 0, and the table's id column decides the value. Any other id, for example 7, is
        // written as 7. OR REPLACE deletes any row that clashes on a unique column before the new
        // row goes in.
        return "INSERT OR REPLACE INTO `tblMemberContacts`(`id`,`pMemberID`,`contactType`,`contactValue`,`makePublic`,`createdDate`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MemberContactTbl value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMemberID());
        if (value.getContactType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContactType());
        }
        if (value.getContactValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContactValue());
        }
        final int _tmp;
        // true is stored as 1 and false as 0; getAll reads any non-zero value back as true.
        _tmp = value.isMakePublic() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final Long _tmp_1;
        // A null date gives a null timestamp, which is bound as SQL NULL so it is never unboxed
        // into bindLong.
        _tmp_1 = DateConverter.toTimestamp(value.getCreatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfMemberContactTbl = new EntityDeletionOrUpdateAdapter<MemberContactTbl>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the object's other fields do not affect which row is removed;
        // if no row has that id, nothing is deleted.
        return "DELETE FROM `tblMemberContacts` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MemberContactTbl value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMemberContactTbl = new EntityDeletionOrUpdateAdapter<MemberContactTbl>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop the statement and throw, and the update
        // method's transaction then rolls back.
        return "UPDATE OR ABORT `tblMemberContacts` SET `id` = ?,`pMemberID` = ?,`contactType` = ?,`contactValue` = ?,`makePublic` = ?,`createdDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MemberContactTbl value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMemberID());
        if (value.getContactType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContactType());
        }
        if (value.getContactValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContactValue());
        }
        final int _tmp;
        _tmp = value.isMakePublic() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.getCreatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        // Index 7 feeds the WHERE clause with the same id bound at index 1, so an update never
        // changes a row's id. An object with id 12 rewrites the row whose id is 12, or matches
        // nothing if that row is absent.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every member's contacts are removed.
        final String _query = "DELETE FROM tblMemberContacts";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MemberContactTbl events) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMemberContactTbl.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MemberContactTbl events) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfMemberContactTbl.handle(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MemberContactTbl events) {
    __db.beginTransaction();
    try {
      __updateAdapterOfMemberContactTbl.handle(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released after endTransaction in
    // the finally block, so it is returned for reuse even when the delete throws.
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
  public List<MemberContactTbl> getAll() {
    // Runs on the calling thread; an empty table yields an empty list.
    final String _sql = "SELECT * FROM tblMemberContacts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws if any of these columns is missing from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMemberID = _cursor.getColumnIndexOrThrow("pMemberID");
      final int _cursorIndexOfContactType = _cursor.getColumnIndexOrThrow("contactType");
      final int _cursorIndexOfContactValue = _cursor.getColumnIndexOrThrow("contactValue");
      final int _cursorIndexOfMakePublic = _cursor.getColumnIndexOrThrow("makePublic");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final List<MemberContactTbl> _result = new ArrayList<MemberContactTbl>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MemberContactTbl _item;
        _item = new MemberContactTbl();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpMemberID;
        _tmpMemberID = _cursor.getInt(_cursorIndexOfMemberID);
        _item.setMemberID(_tmpMemberID);
        final String _tmpContactType;
        _tmpContactType = _cursor.getString(_cursorIndexOfContactType);
        _item.setContactType(_tmpContactType);
        final String _tmpContactValue;
        _tmpContactValue = _cursor.getString(_cursorIndexOfContactValue);
        _item.setContactValue(_tmpContactValue);
        final boolean _tmpMakePublic;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMakePublic);
        // Any non-zero stored value counts as true, which matches the 1/0 the adapters write.
        _tmpMakePublic = _tmp != 0;
        _item.setMakePublic(_tmpMakePublic);
        final Long _tmp_1;
        // isNull is checked first because getLong cannot return null, so a missing date is kept as
        // null when it is passed to DateConverter.
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        final Date _tmpCreatedDate;
        _tmpCreatedDate = DateConverter.toDate(_tmp_1);
        _item.setCreatedDate(_tmpCreatedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object is released back to Room even if reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MemberContactTbl> getAll(final int pMemberID) {
    // Uses the same row mapping as the unfiltered getAll, limited to rows whose pMemberID equals
    // the argument; a member with no contacts gives an empty list.
    final String _sql = "SELECT * FROM  tblMemberContacts where  pMemberID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Index 1 is the only placeholder; the int is widened to long for binding.
    _statement.bindLong(_argIndex, pMemberID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMemberID = _cursor.getColumnIndexOrThrow("pMemberID");
      final int _cursorIndexOfContactType = _cursor.getColumnIndexOrThrow("contactType");
      final int _cursorIndexOfContactValue = _cursor.getColumnIndexOrThrow("contactValue");
      final int _cursorIndexOfMakePublic = _cursor.getColumnIndexOrThrow("makePublic");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final List<MemberContactTbl> _result = new ArrayList<MemberContactTbl>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MemberContactTbl _item;
        _item = new MemberContactTbl();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpMemberID;
        _tmpMemberID = _cursor.getInt(_cursorIndexOfMemberID);
        _item.setMemberID(_tmpMemberID);
        final String _tmpContactType;
        _tmpContactType = _cursor.getString(_cursorIndexOfContactType);
        _item.setContactType(_tmpContactType);
        final String _tmpContactValue;
        _tmpContactValue = _cursor.getString(_cursorIndexOfContactValue);
        _item.setContactValue(_tmpContactValue);
        final boolean _tmpMakePublic;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMakePublic);
        _tmpMakePublic = _tmp != 0;
        _item.setMakePublic(_tmpMakePublic);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        final Date _tmpCreatedDate;
        _tmpCreatedDate = DateConverter.toDate(_tmp_1);
        _item.setCreatedDate(_tmpCreatedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
