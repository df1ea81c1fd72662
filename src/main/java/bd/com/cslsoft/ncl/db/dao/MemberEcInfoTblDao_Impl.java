/*
 * Implements MemberEcInfoTblDao on top of Room's adapter classes for the tblMemberEcInfo table.
 * The constructor builds one reusable statement adapter for each write operation, and all of them
 * share the same RoomDatabase. Each write method wraps its adapter call in a transaction. Entity
 * fields map to columns in a fixed order: the memberID property is stored in column pMemberID, and
 * createdDate is stored as a long through DateConverter. Reads come in two forms: a deferred
 * Single that queries the whole table on each subscription, and a synchronous list filtered by
 * member.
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
import bd.com.cslsoft.ncl.db.tables.MemberEcInfoTbl;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public class MemberEcInfoTblDao_Impl implements MemberEcInfoTblDao {
  // Database shared by every adapter and query here; all transactions and cursors go through it.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so an entity whose ecMemberID already exists overwrites that row
  // instead of failing; the key is bound as given, so 0 is stored as 0.
  private final EntityInsertionAdapter __insertionAdapterOfMemberEcInfoTbl;

  // Rows are matched on ecMemberID alone; every other field of the passed object is ignored.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMemberEcInfoTbl;

  // Also matches on ecMemberID, and the key is bound both as the SET value and in the WHERE
  // clause, so an update never moves a row to a new key.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMemberEcInfoTbl;

  // The DELETE-all statement is compiled once and shared; deleteAll acquires and releases it
  // around each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MemberEcInfoTblDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMemberEcInfoTbl = new EntityInsertionAdapter<MemberEcInfoTbl>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tblMemberEcInfo`(`ecMemberID`,`pMemberID`,`ecID`,`position`,`year`,`createdDate`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MemberEcInfoTbl value) {
        // Bind positions must follow the column list in createQuery; for example, position 2 is
        // pMemberID, filled from getMemberID.
        stmt.bindLong(1, value.getEcMemberID());
        stmt.bindLong(2, value.getMemberID());
        stmt.bindLong(3, value.getEcID());
        // Null strings are bound as SQL NULL explicitly, because bindString does not accept null.
        if (value.getPosition() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPosition());
        }
        if (value.getYear() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getYear());
        }

        final Long _tmp;
        // A null result from DateConverter is bound as NULL rather than 0, so an unset date stays
        // unset in the table.
        _tmp = DateConverter.toTimestamp(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
      }
    };
    this.__deletionAdapterOfMemberEcInfoTbl = new EntityDeletionOrUpdateAdapter<MemberEcInfoTbl>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tblMemberEcInfo` WHERE `ecMemberID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MemberEcInfoTbl value) {
        stmt.bindLong(1, value.getEcMemberID());
      }
    };
    this.__updateAdapterOfMemberEcInfoTbl = new EntityDeletionOrUpdateAdapter<MemberEcInfoTbl>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint failure aborts the statement and throws, and update() then
        // ends its transaction without marking it successful.
        return "UPDATE OR ABORT `tblMemberEcInfo` SET `ecMemberID` = ?,`pMemberID` = ?,`ecID` = ?,`position` = ?,`year` = ?,`createdDate` = ? WHERE `ecMemberID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MemberEcInfoTbl value) {
        stmt.bindLong(1, value.getEcMemberID());
        stmt.bindLong(2, value.getMemberID());
        stmt.bindLong(3, value.getEcID());
        if (value.getPosition() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPosition());
        }
        if (value.getYear() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getYear());
        }

        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        // The seventh placeholder is the WHERE key, read from the same getter as position 1.
        stmt.bindLong(7, value.getEcMemberID());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tblMemberEcInfo";
        return _query;
      }
    };
  }

  // setTransactionSuccessful is reached only if the adapter call returns, so an exception makes
  // endTransaction roll the insert back.
  @Override
  public void insert(MemberEcInfoTbl memberEcInfoTbl) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMemberEcInfoTbl.insert(memberEcInfoTbl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(MemberEcInfoTbl memberEcInfoTbl) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfMemberEcInfoTbl.handle(memberEcInfoTbl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // If no row has this object's ecMemberID, the UPDATE affects zero rows and no error is raised.
  @Override
  public void update(MemberEcInfoTbl memberEcInfoTbl) {
    __db.beginTransaction();
    try {
      __updateAdapterOfMemberEcInfoTbl.handle(memberEcInfoTbl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so the shared statement is returned even when the delete throws.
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

  // The query object is acquired when getAll is called, but nothing runs until subscription; each
  // subscription re-runs the SELECT and emits a fresh list, which is empty when the table is
  // empty.
  @Override
  public Single<List<MemberEcInfoTbl>> getAll() {
    final String _sql = "SELECT * FROM tblMemberEcInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<MemberEcInfoTbl>>() {
      @Override
      public List<MemberEcInfoTbl> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name once per query; a missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfEcMemberID = _cursor.getColumnIndexOrThrow("ecMemberID");
          final int _cursorIndexOfMemberID = _cursor.getColumnIndexOrThrow("pMemberID");
          final int _cursorIndexOfEcID = _cursor.getColumnIndexOrThrow("ecID");
          final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
          final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
          final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
          final List<MemberEcInfoTbl> _result = new ArrayList<MemberEcInfoTbl>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MemberEcInfoTbl _item;
            _item = new MemberEcInfoTbl();
            final int _tmpEcMemberID;
            _tmpEcMemberID = _cursor.getInt(_cursorIndexOfEcMemberID);
            _item.setEcMemberID(_tmpEcMemberID);
            final int _tmpMemberID;
            _tmpMemberID = _cursor.getInt(_cursorIndexOfMemberID);
            _item.setMemberID(_tmpMemberID);
            final int _tmpEcID;
            _tmpEcID = _cursor.getInt(_cursorIndexOfEcID);
            _item.setEcID(_tmpEcID);
            final String _tmpPosition;
            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            _item.setPosition(_tmpPosition);
            final String _tmpYear;
            _tmpYear = _cursor.getString(_cursorIndexOfYear);
            _item.setYear(_tmpYear);
            final Long _tmp;
            // The isNull check keeps a NULL column as a null Long; getLong alone would read it as
            // 0 before it reaches DateConverter.
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            _item.setCreatedDate(DateConverter.toDate(_tmp));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement goes back to Room's pool only when this Callable is garbage-collected, not
      // after each query, because the Single may be subscribed again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs on the calling thread and matches column pMemberID, which holds the entity's memberID; a
  // member with no rows yields an empty list.
  @Override
  public List<MemberEcInfoTbl> getAll(int memberId) {
    final String _sql = "SELECT * FROM  tblMemberEcInfo where  pMemberID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, memberId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfEcMemberID = _cursor.getColumnIndexOrThrow("ecMemberID");
      final int _cursorIndexOfMemberID = _cursor.getColumnIndexOrThrow("pMemberID");
      final int _cursorIndexOfEcID = _cursor.getColumnIndexOrThrow("ecID");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final List<MemberEcInfoTbl> _result = new ArrayList<MemberEcInfoTbl>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MemberEcInfoTbl _item;
        _item = new MemberEcInfoTbl();
        final int _tmpEcMemberID;
        _tmpEcMemberID = _cursor.getInt(_cursorIndexOfEcMemberID);
        _item.setEcMemberID(_tmpEcMemberID);
        final int _tmpMemberID;
        _tmpMemberID = _cursor.getInt(_cursorIndexOfMemberID);
        _item.setMemberID(_tmpMemberID);
        final int _tmpEcID;
        _tmpEcID = _cursor.getInt(_cursorIndexOfEcID);
        _item.setEcID(_tmpEcID);
        final String _tmpPosition;
        _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _item.setYear(_tmpYear);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        _item.setCreatedDate(DateConverter.toDate(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Single form, the statement is released as soon as the cursor closes, because
      // this query runs exactly once.
      _statement.release();
    }
  }
}
