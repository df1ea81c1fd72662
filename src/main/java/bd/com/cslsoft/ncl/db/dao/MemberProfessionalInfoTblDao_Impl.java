/*
 * Implements MemberProfessionalInfoTblDao on top of Room's adapters for tblMemberProfessionalInfo,
 * keyed by the id column. The constructor creates one reusable adapter per write, all bound to the
 * shared RoomDatabase, and each write runs inside its own transaction. createdDate passes through
 * DateConverter as a long in both directions. getAll defers its query into a Single that reads
 * every row on each subscription.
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
import bd.com.cslsoft.ncl.db.tables.MemberProfessionalInfoTbl;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public class MemberProfessionalInfoTblDao_Impl implements MemberProfessionalInfoTblDao {
  // Database shared by all adapters, transactions and cursors in this class.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so an incoming row that conflicts with an existing one replaces it.
  private final EntityInsertionAdapter __insertionAdapterOfMemberProfessionalInfoTbl;

  // Deletes by id only; other fields of the passed object play no part.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMemberProfessionalInfoTbl;

  // Matches on id and writes id back to itself, so an update cannot change a row's key.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMemberProfessionalInfoTbl;

  // Compiled once and shared; deleteAll acquires it before use and releases it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MemberProfessionalInfoTblDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMemberProfessionalInfoTbl = new EntityInsertionAdapter<MemberProfessionalInfoTbl>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it reaches the table, while any other id
        // is kept; for example, id 0 becomes NULL and id 7 stays 7. The EcInfo insert binds its
        // key unchanged.
        return "INSERT OR REPLACE INTO `tblMemberProfessionalInfo`(`id`,`memberID`,`keyName`,`keyValue`,`seq`,`createdDate`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MemberProfessionalInfoTbl value) {
        // Bind positions follow the column list in createQuery; keyName and keyValue occupy
        // positions 3 and 4.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMemberID());
        // Null strings become SQL NULL explicitly, because bindString does not accept null.
        if (value.getKeyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKeyName());
        }
        if (value.getKeyValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKeyValue());
        }
        // seq is a primitive int and is always bound as a number, never NULL.
        stmt.bindLong(5, value.getSeq());

        final Long _tmp;
        // A null timestamp from DateConverter becomes SQL NULL rather than 0.
        _tmp = DateConverter.toTimestamp(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
      }
    };
    this.__deletionAdapterOfMemberProfessionalInfoTbl = new EntityDeletionOrUpdateAdapter<MemberProfessionalInfoTbl>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tblMemberProfessionalInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MemberProfessionalInfoTbl value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMemberProfessionalInfoTbl = new EntityDeletionOrUpdateAdapter<MemberProfessionalInfoTbl>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint failure throws and update() leaves its transaction unmarked,
        // so endTransaction rolls it back.
        return "UPDATE OR ABORT `tblMemberProfessionalInfo` SET `id` = ?,`memberID` = ?,`keyName` = ?,`keyValue` = ?,`seq` = ?,`createdDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MemberProfessionalInfoTbl value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMemberID());
        if (value.getKeyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKeyName());
        }
        if (value.getKeyValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKeyValue());
        }
        stmt.bindLong(5, value.getSeq());

        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        // The seventh placeholder is the WHERE key, taken from the same getId as position 1.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tblMemberProfessionalInfo";
        return _query;
      }
    };
  }

  @Override
  public void insert(MemberProfessionalInfoTbl memberProfessionalInfoTbl) {
    // The insert is committed only if it returns normally; an exception skips
    // setTransactionSuccessful and the finally block rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMemberProfessionalInfoTbl.insert(memberProfessionalInfoTbl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(MemberProfessionalInfoTbl memberProfessionalInfoTbl) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfMemberProfessionalInfoTbl.handle(memberProfessionalInfoTbl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // An object whose id matches no row changes nothing and raises no error.
  @Override
  public void update(MemberProfessionalInfoTbl memberProfessionalInfoTbl) {
    __db.beginTransaction();
    try {
      __updateAdapterOfMemberProfessionalInfoTbl.handle(memberProfessionalInfoTbl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired outside the transaction and released in finally, so it
    // returns to the pool even if the delete throws.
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

  // Nothing is queried until subscription, and each subscriber gets its own newly read list, which
  // is empty for an empty table.
  @Override
  public Single<List<MemberProfessionalInfoTbl>> getAll() {
    final String _sql = "SELECT * FROM tblMemberProfessionalInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<MemberProfessionalInfoTbl>>() {
      @Override
      public List<MemberProfessionalInfoTbl> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Each column index is resolved by name once per query; a missing column throws before
          // any row is mapped.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfMemberID = _cursor.getColumnIndexOrThrow("memberID");
          final int _cursorIndexOfKeyName = _cursor.getColumnIndexOrThrow("keyName");
          final int _cursorIndexOfKeyValue = _cursor.getColumnIndexOrThrow("keyValue");
          final int _cursorIndexOfSeq = _cursor.getColumnIndexOrThrow("seq");
          final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
          final List<MemberProfessionalInfoTbl> _result = new ArrayList<MemberProfessionalInfoTbl>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MemberProfessionalInfoTbl _item;
            _item = new MemberProfessionalInfoTbl();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpMemberID;
            _tmpMemberID = _cursor.getInt(_cursorIndexOfMemberID);
            _item.setMemberID(_tmpMemberID);
            final String _tmpKeyName;
            _tmpKeyName = _cursor.getString(_cursorIndexOfKeyName);
            _item.setKeyName(_tmpKeyName);
            final String _tmpKeyValue;
            _tmpKeyValue = _cursor.getString(_cursorIndexOfKeyValue);
            _item.setKeyValue(_tmpKeyValue);
            final int _tmpSeq;
            _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
            _item.setSeq(_tmpSeq);
            final Long _tmp;
            // NULL is checked first so it reaches DateConverter as null, not as the 0 that getLong
            // would return.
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

      // The statement is released only when this Callable is collected, because the Single can run
      // the query more than once.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
