/*
 * Implements the facility DAO over Room with an insert adapter, a delete-by-facilityID adapter, an
 * update-by-facilityID adapter and a shared delete-all statement, each write in its own
 * transaction. getAll returns an RxJava Single whose callable runs the SELECT on each
 * subscription, on the subscribing thread. That callable maps each row to a MemberEcFacilitiesTbl,
 * with createdDate converted through DateConverter.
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
import bd.com.cslsoft.ncl.db.tables.MemberEcFacilitiesTbl;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class MemberEcFacilitiesTblDao_Impl implements MemberEcFacilitiesTblDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMemberEcFacilitiesTbl;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMemberEcFacilitiesTbl;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMemberEcFacilitiesTbl;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MemberEcFacilitiesTblDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMemberEcFacilitiesTbl = new EntityInsertionAdapter<MemberEcFacilitiesTbl>(__db) {
      @Override
      public String createQuery() {
        // facilityID is bound exactly as given, with no nullif, so a facilityId of 0 is written as
        // 0. OR REPLACE deletes any row that clashes on a unique column before inserting.
        return "INSERT OR REPLACE INTO `tblMemberEcFacilities`(`facilityID`,`pEcMemberID`,`facilityName`,`createdDate`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MemberEcFacilitiesTbl value) {
        stmt.bindLong(1, value.getFacilityId());
        stmt.bindLong(2, value.getEcMemberID());
        if (value.getFacilityName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFacilityName());
        }
        final Long _tmp;
        // A null createdDate gives a null timestamp, which is bound as SQL NULL and never unboxed
        // into bindLong.
        _tmp = DateConverter.toTimestamp(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
      }
    };
    this.__deletionAdapterOfMemberEcFacilitiesTbl = new EntityDeletionOrUpdateAdapter<MemberEcFacilitiesTbl>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tblMemberEcFacilities` WHERE `facilityID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MemberEcFacilitiesTbl value) {
        // Rows are matched on facilityID alone.
        stmt.bindLong(1, value.getFacilityId());
      }
    };
    this.__updateAdapterOfMemberEcFacilitiesTbl = new EntityDeletionOrUpdateAdapter<MemberEcFacilitiesTbl>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tblMemberEcFacilities` SET `facilityID` = ?,`pEcMemberID` = ?,`facilityName` = ?,`createdDate` = ? WHERE `facilityID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MemberEcFacilitiesTbl value) {
        stmt.bindLong(1, value.getFacilityId());
        stmt.bindLong(2, value.getEcMemberID());
        if (value.getFacilityName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFacilityName());
        }
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        // Index 5 feeds the WHERE clause with the same facilityId as index 1, so an update never
        // changes the key value.
        stmt.bindLong(5, value.getFacilityId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tblMemberEcFacilities";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MemberEcFacilitiesTbl events) {
    // The insert commits only if it returns normally; an exception skips setTransactionSuccessful,
    // and endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMemberEcFacilitiesTbl.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MemberEcFacilitiesTbl events) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfMemberEcFacilitiesTbl.handle(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MemberEcFacilitiesTbl events) {
    __db.beginTransaction();
    try {
      __updateAdapterOfMemberEcFacilitiesTbl.handle(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before and released after the transaction in finally, so the shared statement is
    // always returned for reuse.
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
  public Single<List<MemberEcFacilitiesTbl>> getAll() {
    final String _sql = "SELECT * FROM tblMemberEcFacilities";
    // The query object is acquired when getAll is called, not when the Single is subscribed, and
    // every subscription of this Single shares it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<MemberEcFacilitiesTbl>>() {
      @Override
      public List<MemberEcFacilitiesTbl> call() throws Exception {
        // Runs on each subscription, so each subscriber gets a fresh read of the table; an
        // exception thrown here reaches the subscriber as an error.
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow makes the Single fail if a named column is missing.
          final int _cursorIndexOfFacilityId = _cursor.getColumnIndexOrThrow("facilityID");
          final int _cursorIndexOfEcMemberID = _cursor.getColumnIndexOrThrow("pEcMemberID");
          final int _cursorIndexOfFacilityName = _cursor.getColumnIndexOrThrow("facilityName");
          final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
          final List<MemberEcFacilitiesTbl> _result = new ArrayList<MemberEcFacilitiesTbl>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MemberEcFacilitiesTbl _item;
            _item = new MemberEcFacilitiesTbl();
            final int _tmpFacilityId;
            _tmpFacilityId = _cursor.getInt(_cursorIndexOfFacilityId);
            _item.setFacilityId(_tmpFacilityId);
            final int _tmpEcMemberID;
            _tmpEcMemberID = _cursor.getInt(_cursorIndexOfEcMemberID);
            _item.setEcMemberID(_tmpEcMemberID);
            final String _tmpFacilityName;
            _tmpFacilityName = _cursor.getString(_cursorIndexOfFacilityName);
            _item.setFacilityName(_tmpFacilityName);
            final Long _tmp;
            // Checked before getLong so a NULL date stays null instead of being read as a number.
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            final Date _tmpCreatedDate;
            _tmpCreatedDate = DateConverter.toDate(_tmp);
            _item.setCreatedDate(_tmpCreatedDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query object stays held because later
          // subscriptions reuse it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is released only when this callable is garbage-collected, so it stays
        // held while the Single that owns it is reachable.
        _statement.release();
      }
    });
  }
}
