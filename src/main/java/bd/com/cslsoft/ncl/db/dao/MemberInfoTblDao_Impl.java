/*
 * Reads and writes member records in the tblMemberInfo SQLite table through Room, copying each of
 * 40 MemberInfoTbl properties to and from the column of the same name. The constructor prepares
 * four statement helpers: an upsert, a delete by key, a full-row update and a delete of every row.
 * The insert, delete and update methods each run one helper inside a transaction on the shared
 * RoomDatabase. The readers turn cursor rows into new MemberInfoTbl objects. Two of them return an
 * RxJava Single that queries only when subscribed, while findMemberByMemberID queries at once on
 * the caller's thread and may return null.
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
import bd.com.cslsoft.ncl.db.tables.MemberInfoTbl;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Unchecked warnings are silenced because the adapter fields are declared with raw types, while
 * the instances assigned to them are parameterized on MemberInfoTbl.
 */
@SuppressWarnings("unchecked")
public class MemberInfoTblDao_Impl implements MemberInfoTblDao {
  /**
   * Database handle shared by every helper and query below. Each write method opens and ends its
   * own transaction on it, and each reader runs its cursor query against it.
   */
  private final RoomDatabase __db;

  /**
   * Upsert helper set up once in the constructor. Its bind method fills the 40 placeholders of the
   * INSERT OR REPLACE statement from a single entity.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMemberInfoTbl;

  /**
   * Removes one stored row chosen only by the entity's memberID. The other properties of the
   * object passed in play no part in the delete.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMemberInfoTbl;

  /**
   * Rewrites every column of the row whose memberID equals the entity's memberID. It binds 41
   * values: 40 for the SET list and one for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMemberInfoTbl;

  /**
   * Fixed DELETE statement with no WHERE clause, reused across deleteAll calls. Each acquire must
   * be matched by a release so the helper can hand the statement out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Connects each helper to the given database. No SQL runs here; the statements are only
   * described, and they execute when the public methods call them.
   */
  public MemberInfoTblDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMemberInfoTbl = new EntityInsertionAdapter<MemberInfoTbl>(__db) {
      // Conflict handling is REPLACE: if the new row clashes with a stored row on a unique or
      // primary-key constraint, SQLite removes the old row and inserts this one. Inserting an
      // entity that already exists therefore overwrites it instead of failing.
      @Override
      public String createQuery() {
        // The column list is explicit, so the statement does not depend on the table's physical
        // column order. It does depend on this list having exactly 40 names, one per question
        // mark, in the same order as the bind indices below.
        return "INSERT OR REPLACE INTO `tblMemberInfo`(`memberID`,`memberShipNo`,`clubBranchName`,`memberType`,`cellNo`,`memberStatus`,`fullName`,`gender`,`dateOfBirth`,`bloodGroup`,`joiningDate`,`dateofDeath`,`proposer`,`secondProposer`,`profession`,`specialistMember`,`workCompany`,`tempWorkParam`,`maritalStatus`,`anniversary`,`spouseName`,`spouseProfession`,`specialistSpouse`,`numberOfChildren`,`tempHomeParam`,`memberPhotoName`,`memberPhotoLocation`,`spousePhotoName`,`spousePhotoLocation`,`presidentYear`,`son`,`daughter`,`homeFullAddress`,`workFullAddress`,`oldPhotoLocation`,`workAddress`,`homeAddress`,`createdDate`,`isUpdateDetails`,`sequence`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based and positional, so index n must bind the n-th column named in the
      // INSERT list. For example, index 24 is numberOfChildren and index 38 is createdDate. Moving
      // a column in the list without moving its bind call would store values in the wrong column
      // without any error.
      @Override
      public void bind(SupportSQLiteStatement stmt, MemberInfoTbl value) {
        // memberID is bound without a null check, and so are numberOfChildren, son, daughter and
        // sequence. Every String property instead takes an explicit bindNull branch, because
        // bindString does not accept null.
        stmt.bindLong(1, value.getMemberID());
        // Each nullable text property follows this pattern. A null Java value is stored as SQL
        // NULL, so reading it back with Cursor.getString gives null again rather than an empty
        // string.
        if (value.getMemberShipNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMemberShipNo());
        }
        if (value.getClubBranchName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClubBranchName());
        }
        if (value.getMemberType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMemberType());
        }
        if (value.getCellNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCellNo());
        }
        if (value.getMemberStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMemberStatus());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFullName());
        }
        if (value.getGender() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGender());
        }
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(9);
        } else {
          // The birth, joining and death dates and the anniversary are stored as plain text,
          // exactly as held in the entity. No parsing or conversion happens here, so any SQL
          // comparison or sorting on them follows string order.
          stmt.bindString(9, value.getDateOfBirth());
        }
        if (value.getBloodGroup() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBloodGroup());
        }
        if (value.getJoiningDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getJoiningDate());
        }
        if (value.getDateofDeath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDateofDeath());
        }
        if (value.getProposer() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProposer());
        }
        if (value.getSecondProposer() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSecondProposer());
        }
        if (value.getProfession() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProfession());
        }
        if (value.getSpecialistMember() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSpecialistMember());
        }
        if (value.getWorkCompany() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getWorkCompany());
        }
        if (value.getTempWorkParam() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTempWorkParam());
        }
        if (value.getMaritalStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMaritalStatus());
        }
        if (value.getAnniversary() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAnniversary());
        }
        if (value.getSpouseName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSpouseName());
        }
        if (value.getSpouseProfession() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSpouseProfession());
        }
        if (value.getSpecialistSpouse() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSpecialistSpouse());
        }
        // The child count goes into an integer column via bindLong; an int value such as 3 widens
        // to the long 3 unchanged.
        stmt.bindLong(24, value.getNumberOfChildren());
        if (value.getTempHomeParam() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTempHomeParam());
        }
        if (value.getMemberPhotoName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMemberPhotoName());
        }
        if (value.getMemberPhotoLocation() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMemberPhotoLocation());
        }
        if (value.getSpousePhotoName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSpousePhotoName());
        }
        if (value.getSpousePhotoLocation() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSpousePhotoLocation());
        }
        if (value.getPresidentYear() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPresidentYear());
        }
        // son and daughter are numeric columns bound the same way as numberOfChildren. Each value
        // is written independently of the others.
        stmt.bindLong(31, value.getSon());
        stmt.bindLong(32, value.getDaughter());
        if (value.getHomeFullAddress() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getHomeFullAddress());
        }
        if (value.getWorkFullAddress() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getWorkFullAddress());
        }
        if (value.getOldPhotoLocation() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getOldPhotoLocation());
        }
        if (value.getWorkAddress() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getWorkAddress());
        }
        if (value.getHomeAddress() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getHomeAddress());
        }
        // createdDate is the only Date property. DateConverter.toTimestamp turns it into a Long,
        // and a null result is bound as SQL NULL rather than passed to bindLong, where unboxing it
        // would throw NullPointerException.
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, _tmp);
        }
        final int _tmp_1;
        // SQLite has no boolean type, so isUpdateDetails is stored as 1 for true and 0 for false.
        // The readers map any nonzero value back to true.
        _tmp_1 = value.isUpdateDetails() ? 1 : 0;
        stmt.bindLong(39, _tmp_1);
        // sequence is the sort key that getAll orders by, ascending.
        stmt.bindLong(40, value.getSequence());
      }
    };
    // Delete helper: handle runs this DELETE once for the given entity. If no stored row has that
    // memberID, zero rows change and no error is raised.
    this.__deletionAdapterOfMemberInfoTbl = new EntityDeletionOrUpdateAdapter<MemberInfoTbl>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tblMemberInfo` WHERE `memberID` = ?";
      }

      // Only the key is bound, so an object carrying nothing but the right memberID is enough to
      // delete the stored row.
      @Override
      public void bind(SupportSQLiteStatement stmt, MemberInfoTbl value) {
        stmt.bindLong(1, value.getMemberID());
      }
    };
    // Uses UPDATE OR ABORT. If the new values break a constraint, SQLite undoes this statement and
    // raises an error, which propagates out of update() and leaves its transaction uncommitted. If
    // no row has the memberID, nothing changes and no error is raised, so update never creates a
    // row.
    this.__updateAdapterOfMemberInfoTbl = new EntityDeletionOrUpdateAdapter<MemberInfoTbl>(__db) {
      @Override
      public String createQuery() {
        // The SET list names the same 40 columns in the same order as the INSERT above. The extra
        // placeholder after WHERE becomes index 41.
        return "UPDATE OR ABORT `tblMemberInfo` SET `memberID` = ?,`memberShipNo` = ?,`clubBranchName` = ?,`memberType` = ?,`cellNo` = ?,`memberStatus` = ?,`fullName` = ?,`gender` = ?,`dateOfBirth` = ?,`bloodGroup` = ?,`joiningDate` = ?,`dateofDeath` = ?,`proposer` = ?,`secondProposer` = ?,`profession` = ?,`specialistMember` = ?,`workCompany` = ?,`tempWorkParam` = ?,`maritalStatus` = ?,`anniversary` = ?,`spouseName` = ?,`spouseProfession` = ?,`specialistSpouse` = ?,`numberOfChildren` = ?,`tempHomeParam` = ?,`memberPhotoName` = ?,`memberPhotoLocation` = ?,`spousePhotoName` = ?,`spousePhotoLocation` = ?,`presidentYear` = ?,`son` = ?,`daughter` = ?,`homeFullAddress` = ?,`workFullAddress` = ?,`oldPhotoLocation` = ?,`workAddress` = ?,`homeAddress` = ?,`createdDate` = ?,`isUpdateDetails` = ?,`sequence` = ? WHERE `memberID` = ?";
      }

      // Indices 1 to 40 mirror the insert binding exactly. The only addition is index 41, which
      // supplies the key for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, MemberInfoTbl value) {
        stmt.bindLong(1, value.getMemberID());
        if (value.getMemberShipNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMemberShipNo());
        }
        if (value.getClubBranchName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClubBranchName());
        }
        if (value.getMemberType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMemberType());
        }
        if (value.getCellNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCellNo());
        }
        if (value.getMemberStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMemberStatus());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFullName());
        }
        if (value.getGender() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGender());
        }
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDateOfBirth());
        }
        if (value.getBloodGroup() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBloodGroup());
        }
        if (value.getJoiningDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getJoiningDate());
        }
        if (value.getDateofDeath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDateofDeath());
        }
        if (value.getProposer() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProposer());
        }
        if (value.getSecondProposer() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSecondProposer());
        }
        if (value.getProfession() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProfession());
        }
        if (value.getSpecialistMember() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSpecialistMember());
        }
        if (value.getWorkCompany() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getWorkCompany());
        }
        if (value.getTempWorkParam() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTempWorkParam());
        }
        if (value.getMaritalStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMaritalStatus());
        }
        if (value.getAnniversary() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAnniversary());
        }
        if (value.getSpouseName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSpouseName());
        }
        if (value.getSpouseProfession() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSpouseProfession());
        }
        if (value.getSpecialistSpouse() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSpecialistSpouse());
        }
        // As on insert, the three integer counts go through bindLong with no null branch.
        stmt.bindLong(24, value.getNumberOfChildren());
        if (value.getTempHomeParam() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTempHomeParam());
        }
        if (value.getMemberPhotoName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMemberPhotoName());
        }
        if (value.getMemberPhotoLocation() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMemberPhotoLocation());
        }
        if (value.getSpousePhotoName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSpousePhotoName());
        }
        if (value.getSpousePhotoLocation() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSpousePhotoLocation());
        }
        if (value.getPresidentYear() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPresidentYear());
        }
        stmt.bindLong(31, value.getSon());
        stmt.bindLong(32, value.getDaughter());
        if (value.getHomeFullAddress() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getHomeFullAddress());
        }
        if (value.getWorkFullAddress() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getWorkFullAddress());
        }
        if (value.getOldPhotoLocation() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getOldPhotoLocation());
        }
        if (value.getWorkAddress() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getWorkAddress());
        }
        if (value.getHomeAddress() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getHomeAddress());
        }
        // createdDate is overwritten on every update with whatever DateConverter.toTimestamp
        // returns for the entity. If that is null, the stored creation date becomes NULL.
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, _tmp);
        }
        final int _tmp_1;
        // Same 1-or-0 encoding as the insert binding, so a row reads back the same whichever write
        // path stored it.
        _tmp_1 = value.isUpdateDetails() ? 1 : 0;
        stmt.bindLong(39, _tmp_1);
        stmt.bindLong(40, value.getSequence());
        // The WHERE key comes from the same getter as index 1, so SET memberID = ? rewrites the
        // key to its current value. This method cannot move a row to a new memberID. For example,
        // an entity with memberID 7 changes only the row whose memberID is 7.
        stmt.bindLong(41, value.getMemberID());
      }
    };
    // Shared statement with a fixed SQL text and no arguments. Unlike the entity adapters, it
    // binds nothing per call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tblMemberInfo";
        return _query;
      }
    };
  }

  /**
   * Runs the upsert in its own transaction. If the adapter throws, setTransactionSuccessful is
   * skipped, and endTransaction rolls the work back before the exception leaves this method.
   */
  @Override
  public void insert(final MemberInfoTbl memberInfoTbl) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMemberInfoTbl.insert(memberInfoTbl);
      // Success must be marked after the write and before endTransaction, because endTransaction
      // commits only when this flag was set.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row matching the entity's memberID inside a transaction. Deleting a member that is
   * not stored changes nothing.
   */
  @Override
  public void delete(final MemberInfoTbl memberInfoTbl) {
    __db.beginTransaction();
    try {
      // handle binds the key and executes the DELETE. Any database error skips the success mark
      // below, so the transaction rolls back.
      __deletionAdapterOfMemberInfoTbl.handle(memberInfoTbl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies the full-row UPDATE inside a transaction, with the same commit-or-rollback rule as
   * insert.
   */
  @Override
  public void update(final MemberInfoTbl memberInfoTbl) {
    __db.beginTransaction();
    try {
      // A constraint failure raised by the OR ABORT clause surfaces here as an exception, leaving
      // the transaction unmarked.
      __updateAdapterOfMemberInfoTbl.handle(memberInfoTbl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears every row of tblMemberInfo. The statement is acquired before the transaction begins and
   * released in the finally block after endTransaction, so it goes back to the shared helper even
   * when the delete throws.
   */
  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is ignored here. On an empty
      // table it deletes zero rows without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes last, after the transaction has ended, so the statement is not handed out
      // again while this call still uses it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Builds the query now but runs it only when the returned Single is subscribed, and again on
   * each later subscription, so each run reflects the table at that moment. An empty table yields
   * an empty list, not an error.
   */
  @Override
  public Single<List<MemberInfoTbl>> getAll() {
    // Rows come back sorted by sequence ascending. Rows with equal sequence values have no
    // guaranteed relative order.
    final String _sql = "SELECT * FROM tblMemberInfo ORDER BY sequence ASC";
    // Takes a pooled query object sized for zero bound arguments, since this SQL has no
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<MemberInfoTbl>>() {
      @Override
      public List<MemberInfoTbl> call() throws Exception {
        // The query runs on whichever thread subscribes. Single.fromCallable does not switch
        // threads by itself, so the caller chooses the scheduler.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per run instead of being assumed, so the
          // mapping below does not depend on the column order that SELECT * returns. A missing
          // column makes getColumnIndexOrThrow throw IllegalArgumentException, and the Single then
          // fails.
          final int _cursorIndexOfMemberID = _cursor.getColumnIndexOrThrow("memberID");
          final int _cursorIndexOfMemberShipNo = _cursor.getColumnIndexOrThrow("memberShipNo");
          final int _cursorIndexOfClubBranchName = _cursor.getColumnIndexOrThrow("clubBranchName");
          final int _cursorIndexOfMemberType = _cursor.getColumnIndexOrThrow("memberType");
          final int _cursorIndexOfCellNo = _cursor.getColumnIndexOrThrow("cellNo");
          final int _cursorIndexOfMemberStatus = _cursor.getColumnIndexOrThrow("memberStatus");
          final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("fullName");
          final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
          final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("dateOfBirth");
          final int _cursorIndexOfBloodGroup = _cursor.getColumnIndexOrThrow("bloodGroup");
          final int _cursorIndexOfJoiningDate = _cursor.getColumnIndexOrThrow("joiningDate");
          final int _cursorIndexOfDateofDeath = _cursor.getColumnIndexOrThrow("dateofDeath");
          final int _cursorIndexOfProposer = _cursor.getColumnIndexOrThrow("proposer");
          final int _cursorIndexOfSecondProposer = _cursor.getColumnIndexOrThrow("secondProposer");
          final int _cursorIndexOfProfession = _cursor.getColumnIndexOrThrow("profession");
          final int _cursorIndexOfSpecialistMember = _cursor.getColumnIndexOrThrow("specialistMember");
          final int _cursorIndexOfWorkCompany = _cursor.getColumnIndexOrThrow("workCompany");
          final int _cursorIndexOfTempWorkParam = _cursor.getColumnIndexOrThrow("tempWorkParam");
          final int _cursorIndexOfMaritalStatus = _cursor.getColumnIndexOrThrow("maritalStatus");
          final int _cursorIndexOfAnniversary = _cursor.getColumnIndexOrThrow("anniversary");
          final int _cursorIndexOfSpouseName = _cursor.getColumnIndexOrThrow("spouseName");
          final int _cursorIndexOfSpouseProfession = _cursor.getColumnIndexOrThrow("spouseProfession");
          final int _cursorIndexOfSpecialistSpouse = _cursor.getColumnIndexOrThrow("specialistSpouse");
          final int _cursorIndexOfNumberOfChildren = _cursor.getColumnIndexOrThrow("numberOfChildren");
          final int _cursorIndexOfTempHomeParam = _cursor.getColumnIndexOrThrow("tempHomeParam");
          final int _cursorIndexOfMemberPhotoName = _cursor.getColumnIndexOrThrow("memberPhotoName");
          final int _cursorIndexOfMemberPhotoLocation = _cursor.getColumnIndexOrThrow("memberPhotoLocation");
          final int _cursorIndexOfSpousePhotoName = _cursor.getColumnIndexOrThrow("spousePhotoName");
          final int _cursorIndexOfSpousePhotoLocation = _cursor.getColumnIndexOrThrow("spousePhotoLocation");
          final int _cursorIndexOfPresidentYear = _cursor.getColumnIndexOrThrow("presidentYear");
          final int _cursorIndexOfSon = _cursor.getColumnIndexOrThrow("son");
          final int _cursorIndexOfDaughter = _cursor.getColumnIndexOrThrow("daughter");
          final int _cursorIndexOfHomeFullAddress = _cursor.getColumnIndexOrThrow("homeFullAddress");
          final int _cursorIndexOfWorkFullAddress = _cursor.getColumnIndexOrThrow("workFullAddress");
          final int _cursorIndexOfOldPhotoLocation = _cursor.getColumnIndexOrThrow("oldPhotoLocation");
          final int _cursorIndexOfWorkAddress = _cursor.getColumnIndexOrThrow("workAddress");
          final int _cursorIndexOfHomeAddress = _cursor.getColumnIndexOrThrow("homeAddress");
          final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
          final int _cursorIndexOfIsUpdateDetails = _cursor.getColumnIndexOrThrow("isUpdateDetails");
          final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
          // Presizing with getCount avoids growing the list during the loop. For an empty cursor
          // the capacity is zero and the loop below never runs.
          final List<MemberInfoTbl> _result = new ArrayList<MemberInfoTbl>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once and returns
          // false after the last one.
          while (_cursor.moveToNext()) {
            final MemberInfoTbl _item;
            // One new entity per row, filled through its setters in the same column order as the
            // insert statement.
            _item = new MemberInfoTbl();
            final int _tmpMemberID;
            // memberID and the other integer columns are read with getInt and no isNull check,
            // unlike createdDate below, so their setters always receive an int.
            _tmpMemberID = _cursor.getInt(_cursorIndexOfMemberID);
            _item.setMemberID(_tmpMemberID);
            final String _tmpMemberShipNo;
            // Text columns are read with getString, which returns null for SQL NULL. This matches
            // the bindNull branches used when writing.
            _tmpMemberShipNo = _cursor.getString(_cursorIndexOfMemberShipNo);
            _item.setMemberShipNo(_tmpMemberShipNo);
            final String _tmpClubBranchName;
            _tmpClubBranchName = _cursor.getString(_cursorIndexOfClubBranchName);
            _item.setClubBranchName(_tmpClubBranchName);
            final String _tmpMemberType;
            _tmpMemberType = _cursor.getString(_cursorIndexOfMemberType);
            _item.setMemberType(_tmpMemberType);
            final String _tmpCellNo;
            _tmpCellNo = _cursor.getString(_cursorIndexOfCellNo);
            _item.setCellNo(_tmpCellNo);
            final String _tmpMemberStatus;
            _tmpMemberStatus = _cursor.getString(_cursorIndexOfMemberStatus);
            _item.setMemberStatus(_tmpMemberStatus);
            final String _tmpFullName;
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            _item.setFullName(_tmpFullName);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            _item.setGender(_tmpGender);
            final String _tmpDateOfBirth;
            _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            _item.setDateOfBirth(_tmpDateOfBirth);
            final String _tmpBloodGroup;
            _tmpBloodGroup = _cursor.getString(_cursorIndexOfBloodGroup);
            _item.setBloodGroup(_tmpBloodGroup);
            final String _tmpJoiningDate;
            _tmpJoiningDate = _cursor.getString(_cursorIndexOfJoiningDate);
            _item.setJoiningDate(_tmpJoiningDate);
            final String _tmpDateofDeath;
            _tmpDateofDeath = _cursor.getString(_cursorIndexOfDateofDeath);
            _item.setDateofDeath(_tmpDateofDeath);
            final String _tmpProposer;
            _tmpProposer = _cursor.getString(_cursorIndexOfProposer);
            _item.setProposer(_tmpProposer);
            final String _tmpSecondProposer;
            _tmpSecondProposer = _cursor.getString(_cursorIndexOfSecondProposer);
            _item.setSecondProposer(_tmpSecondProposer);
            final String _tmpProfession;
            _tmpProfession = _cursor.getString(_cursorIndexOfProfession);
            _item.setProfession(_tmpProfession);
            final String _tmpSpecialistMember;
            _tmpSpecialistMember = _cursor.getString(_cursorIndexOfSpecialistMember);
            _item.setSpecialistMember(_tmpSpecialistMember);
            final String _tmpWorkCompany;
            _tmpWorkCompany = _cursor.getString(_cursorIndexOfWorkCompany);
            _item.setWorkCompany(_tmpWorkCompany);
            final String _tmpTempWorkParam;
            _tmpTempWorkParam = _cursor.getString(_cursorIndexOfTempWorkParam);
            _item.setTempWorkParam(_tmpTempWorkParam);
            final String _tmpMaritalStatus;
            _tmpMaritalStatus = _cursor.getString(_cursorIndexOfMaritalStatus);
            _item.setMaritalStatus(_tmpMaritalStatus);
            final String _tmpAnniversary;
            _tmpAnniversary = _cursor.getString(_cursorIndexOfAnniversary);
            _item.setAnniversary(_tmpAnniversary);
            final String _tmpSpouseName;
            _tmpSpouseName = _cursor.getString(_cursorIndexOfSpouseName);
            _item.setSpouseName(_tmpSpouseName);
            final String _tmpSpouseProfession;
            _tmpSpouseProfession = _cursor.getString(_cursorIndexOfSpouseProfession);
            _item.setSpouseProfession(_tmpSpouseProfession);
            final String _tmpSpecialistSpouse;
            _tmpSpecialistSpouse = _cursor.getString(_cursorIndexOfSpecialistSpouse);
            _item.setSpecialistSpouse(_tmpSpecialistSpouse);
            final int _tmpNumberOfChildren;
            // The child count is read back with getInt into the int setter, mirroring the bindLong
            // used on the write side.
            _tmpNumberOfChildren = _cursor.getInt(_cursorIndexOfNumberOfChildren);
            _item.setNumberOfChildren(_tmpNumberOfChildren);
            final String _tmpTempHomeParam;
            _tmpTempHomeParam = _cursor.getString(_cursorIndexOfTempHomeParam);
            _item.setTempHomeParam(_tmpTempHomeParam);
            final String _tmpMemberPhotoName;
            _tmpMemberPhotoName = _cursor.getString(_cursorIndexOfMemberPhotoName);
            _item.setMemberPhotoName(_tmpMemberPhotoName);
            final String _tmpMemberPhotoLocation;
            _tmpMemberPhotoLocation = _cursor.getString(_cursorIndexOfMemberPhotoLocation);
            _item.setMemberPhotoLocation(_tmpMemberPhotoLocation);
            final String _tmpSpousePhotoName;
            _tmpSpousePhotoName = _cursor.getString(_cursorIndexOfSpousePhotoName);
            _item.setSpousePhotoName(_tmpSpousePhotoName);
            final String _tmpSpousePhotoLocation;
            _tmpSpousePhotoLocation = _cursor.getString(_cursorIndexOfSpousePhotoLocation);
            _item.setSpousePhotoLocation(_tmpSpousePhotoLocation);
            final String _tmpPresidentYear;
            _tmpPresidentYear = _cursor.getString(_cursorIndexOfPresidentYear);
            _item.setPresidentYear(_tmpPresidentYear);
            final int _tmpSon;
            // son and daughter are read the same way as numberOfChildren, each from its own
            // column.
            _tmpSon = _cursor.getInt(_cursorIndexOfSon);
            _item.setSon(_tmpSon);
            final int _tmpDaughter;
            _tmpDaughter = _cursor.getInt(_cursorIndexOfDaughter);
            _item.setDaughter(_tmpDaughter);
            final String _tmpHomeFullAddress;
            _tmpHomeFullAddress = _cursor.getString(_cursorIndexOfHomeFullAddress);
            _item.setHomeFullAddress(_tmpHomeFullAddress);
            final String _tmpWorkFullAddress;
            _tmpWorkFullAddress = _cursor.getString(_cursorIndexOfWorkFullAddress);
            _item.setWorkFullAddress(_tmpWorkFullAddress);
            final String _tmpOldPhotoLocation;
            _tmpOldPhotoLocation = _cursor.getString(_cursorIndexOfOldPhotoLocation);
            _item.setOldPhotoLocation(_tmpOldPhotoLocation);
            final String _tmpWorkAddress;
            _tmpWorkAddress = _cursor.getString(_cursorIndexOfWorkAddress);
            _item.setWorkAddress(_tmpWorkAddress);
            final String _tmpHomeAddress;
            _tmpHomeAddress = _cursor.getString(_cursorIndexOfHomeAddress);
            _item.setHomeAddress(_tmpHomeAddress);
            final Date _tmpCreatedDate;
            final Long _tmp;
            // The null test must come before any getLong call, so that a NULL createdDate reaches
            // DateConverter.toDate as null. Otherwise it would arrive as a number that cannot be
            // told apart from a real timestamp of zero.
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            // The Long is turned back into a Date by DateConverter.toDate, the counterpart of the
            // toTimestamp call used in both write bindings.
            _tmpCreatedDate = DateConverter.toDate(_tmp);
            _item.setCreatedDate(_tmpCreatedDate);
            final boolean _tmpIsUpdateDetails;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUpdateDetails);
            // Any nonzero stored value reads as true. For example, 1 gives true, 0 gives false,
            // and a 2 written by other SQL would also give true.
            _tmpIsUpdateDetails = _tmp_1 != 0;
            _item.setUpdateDetails(_tmpIsUpdateDetails);
            final int _tmpSequence;
            _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            _item.setSequence(_tmpSequence);
            // Rows are appended in cursor order, so the list keeps the ordering by sequence.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a column read throws, so a failed subscription does not
          // leave it open.
          _cursor.close();
        }
      }

      // The pooled query object is handed back only when this Callable is garbage collected, not
      // after each run, because every later subscription reuses the same statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one member by id, lazily like getAll. On success it emits the mapped entity. If no
   * row matches, it fails with EmptyResultSetException rather than emitting null, which a Single
   * cannot carry. For example, memberId 12 with no stored row 12 ends in onError with a message
   * that includes the SQL text.
   */
  @Override
  public Single<MemberInfoTbl> findMemberByMemberId(final int memberId) {
    // The SQL writes MemberID while the column is memberID. SQLite compares identifiers without
    // regard to case, so the clause still matches that column.
    final String _sql = "SELECT * FROM  tblMemberInfo where  MemberID = ?";
    // The pool slot holds one argument, and memberId is bound at once at index 1 as a long. The id
    // is therefore fixed when the Single is created, not when it is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, memberId);
    return Single.fromCallable(new Callable<MemberInfoTbl>() {
      @Override
      public MemberInfoTbl call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Same name-based column lookup as getAll, repeated on every subscription.
          final int _cursorIndexOfMemberID = _cursor.getColumnIndexOrThrow("memberID");
          final int _cursorIndexOfMemberShipNo = _cursor.getColumnIndexOrThrow("memberShipNo");
          final int _cursorIndexOfClubBranchName = _cursor.getColumnIndexOrThrow("clubBranchName");
          final int _cursorIndexOfMemberType = _cursor.getColumnIndexOrThrow("memberType");
          final int _cursorIndexOfCellNo = _cursor.getColumnIndexOrThrow("cellNo");
          final int _cursorIndexOfMemberStatus = _cursor.getColumnIndexOrThrow("memberStatus");
          final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("fullName");
          final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
          final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("dateOfBirth");
          final int _cursorIndexOfBloodGroup = _cursor.getColumnIndexOrThrow("bloodGroup");
          final int _cursorIndexOfJoiningDate = _cursor.getColumnIndexOrThrow("joiningDate");
          final int _cursorIndexOfDateofDeath = _cursor.getColumnIndexOrThrow("dateofDeath");
          final int _cursorIndexOfProposer = _cursor.getColumnIndexOrThrow("proposer");
          final int _cursorIndexOfSecondProposer = _cursor.getColumnIndexOrThrow("secondProposer");
          final int _cursorIndexOfProfession = _cursor.getColumnIndexOrThrow("profession");
          final int _cursorIndexOfSpecialistMember = _cursor.getColumnIndexOrThrow("specialistMember");
          final int _cursorIndexOfWorkCompany = _cursor.getColumnIndexOrThrow("workCompany");
          final int _cursorIndexOfTempWorkParam = _cursor.getColumnIndexOrThrow("tempWorkParam");
          final int _cursorIndexOfMaritalStatus = _cursor.getColumnIndexOrThrow("maritalStatus");
          final int _cursorIndexOfAnniversary = _cursor.getColumnIndexOrThrow("anniversary");
          final int _cursorIndexOfSpouseName = _cursor.getColumnIndexOrThrow("spouseName");
          final int _cursorIndexOfSpouseProfession = _cursor.getColumnIndexOrThrow("spouseProfession");
          final int _cursorIndexOfSpecialistSpouse = _cursor.getColumnIndexOrThrow("specialistSpouse");
          final int _cursorIndexOfNumberOfChildren = _cursor.getColumnIndexOrThrow("numberOfChildren");
          final int _cursorIndexOfTempHomeParam = _cursor.getColumnIndexOrThrow("tempHomeParam");
          final int _cursorIndexOfMemberPhotoName = _cursor.getColumnIndexOrThrow("memberPhotoName");
          final int _cursorIndexOfMemberPhotoLocation = _cursor.getColumnIndexOrThrow("memberPhotoLocation");
          final int _cursorIndexOfSpousePhotoName = _cursor.getColumnIndexOrThrow("spousePhotoName");
          final int _cursorIndexOfSpousePhotoLocation = _cursor.getColumnIndexOrThrow("spousePhotoLocation");
          final int _cursorIndexOfPresidentYear = _cursor.getColumnIndexOrThrow("presidentYear");
          final int _cursorIndexOfSon = _cursor.getColumnIndexOrThrow("son");
          final int _cursorIndexOfDaughter = _cursor.getColumnIndexOrThrow("daughter");
          final int _cursorIndexOfHomeFullAddress = _cursor.getColumnIndexOrThrow("homeFullAddress");
          final int _cursorIndexOfWorkFullAddress = _cursor.getColumnIndexOrThrow("workFullAddress");
          final int _cursorIndexOfOldPhotoLocation = _cursor.getColumnIndexOrThrow("oldPhotoLocation");
          final int _cursorIndexOfWorkAddress = _cursor.getColumnIndexOrThrow("workAddress");
          final int _cursorIndexOfHomeAddress = _cursor.getColumnIndexOrThrow("homeAddress");
          final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
          final int _cursorIndexOfIsUpdateDetails = _cursor.getColumnIndexOrThrow("isUpdateDetails");
          final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
          final MemberInfoTbl _result;
          // Only the first row is mapped; any further rows sharing the memberId are never read.
          // moveToFirst returns false for an empty result, which leads to the exception below.
          if(_cursor.moveToFirst()) {
            _result = new MemberInfoTbl();
            final int _tmpMemberID;
            _tmpMemberID = _cursor.getInt(_cursorIndexOfMemberID);
            _result.setMemberID(_tmpMemberID);
            final String _tmpMemberShipNo;
            _tmpMemberShipNo = _cursor.getString(_cursorIndexOfMemberShipNo);
            _result.setMemberShipNo(_tmpMemberShipNo);
            final String _tmpClubBranchName;
            _tmpClubBranchName = _cursor.getString(_cursorIndexOfClubBranchName);
            _result.setClubBranchName(_tmpClubBranchName);
            final String _tmpMemberType;
            _tmpMemberType = _cursor.getString(_cursorIndexOfMemberType);
            _result.setMemberType(_tmpMemberType);
            final String _tmpCellNo;
            _tmpCellNo = _cursor.getString(_cursorIndexOfCellNo);
            _result.setCellNo(_tmpCellNo);
            final String _tmpMemberStatus;
            _tmpMemberStatus = _cursor.getString(_cursorIndexOfMemberStatus);
            _result.setMemberStatus(_tmpMemberStatus);
            final String _tmpFullName;
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            _result.setFullName(_tmpFullName);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            _result.setGender(_tmpGender);
            final String _tmpDateOfBirth;
            _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            _result.setDateOfBirth(_tmpDateOfBirth);
            final String _tmpBloodGroup;
            _tmpBloodGroup = _cursor.getString(_cursorIndexOfBloodGroup);
            _result.setBloodGroup(_tmpBloodGroup);
            final String _tmpJoiningDate;
            _tmpJoiningDate = _cursor.getString(_cursorIndexOfJoiningDate);
            _result.setJoiningDate(_tmpJoiningDate);
            final String _tmpDateofDeath;
            _tmpDateofDeath = _cursor.getString(_cursorIndexOfDateofDeath);
            _result.setDateofDeath(_tmpDateofDeath);
            final String _tmpProposer;
            _tmpProposer = _cursor.getString(_cursorIndexOfProposer);
            _result.setProposer(_tmpProposer);
            final String _tmpSecondProposer;
            _tmpSecondProposer = _cursor.getString(_cursorIndexOfSecondProposer);
            _result.setSecondProposer(_tmpSecondProposer);
            final String _tmpProfession;
            _tmpProfession = _cursor.getString(_cursorIndexOfProfession);
            _result.setProfession(_tmpProfession);
            final String _tmpSpecialistMember;
            _tmpSpecialistMember = _cursor.getString(_cursorIndexOfSpecialistMember);
            _result.setSpecialistMember(_tmpSpecialistMember);
            final String _tmpWorkCompany;
            _tmpWorkCompany = _cursor.getString(_cursorIndexOfWorkCompany);
            _result.setWorkCompany(_tmpWorkCompany);
            final String _tmpTempWorkParam;
            _tmpTempWorkParam = _cursor.getString(_cursorIndexOfTempWorkParam);
            _result.setTempWorkParam(_tmpTempWorkParam);
            final String _tmpMaritalStatus;
            _tmpMaritalStatus = _cursor.getString(_cursorIndexOfMaritalStatus);
            _result.setMaritalStatus(_tmpMaritalStatus);
            final String _tmpAnniversary;
            _tmpAnniversary = _cursor.getString(_cursorIndexOfAnniversary);
            _result.setAnniversary(_tmpAnniversary);
            final String _tmpSpouseName;
            _tmpSpouseName = _cursor.getString(_cursorIndexOfSpouseName);
            _result.setSpouseName(_tmpSpouseName);
            final String _tmpSpouseProfession;
            _tmpSpouseProfession = _cursor.getString(_cursorIndexOfSpouseProfession);
            _result.setSpouseProfession(_tmpSpouseProfession);
            final String _tmpSpecialistSpouse;
            _tmpSpecialistSpouse = _cursor.getString(_cursorIndexOfSpecialistSpouse);
            _result.setSpecialistSpouse(_tmpSpecialistSpouse);
            final int _tmpNumberOfChildren;
            _tmpNumberOfChildren = _cursor.getInt(_cursorIndexOfNumberOfChildren);
            _result.setNumberOfChildren(_tmpNumberOfChildren);
            final String _tmpTempHomeParam;
            _tmpTempHomeParam = _cursor.getString(_cursorIndexOfTempHomeParam);
            _result.setTempHomeParam(_tmpTempHomeParam);
            final String _tmpMemberPhotoName;
            _tmpMemberPhotoName = _cursor.getString(_cursorIndexOfMemberPhotoName);
            _result.setMemberPhotoName(_tmpMemberPhotoName);
            final String _tmpMemberPhotoLocation;
            _tmpMemberPhotoLocation = _cursor.getString(_cursorIndexOfMemberPhotoLocation);
            _result.setMemberPhotoLocation(_tmpMemberPhotoLocation);
            final String _tmpSpousePhotoName;
            _tmpSpousePhotoName = _cursor.getString(_cursorIndexOfSpousePhotoName);
            _result.setSpousePhotoName(_tmpSpousePhotoName);
            final String _tmpSpousePhotoLocation;
            _tmpSpousePhotoLocation = _cursor.getString(_cursorIndexOfSpousePhotoLocation);
            _result.setSpousePhotoLocation(_tmpSpousePhotoLocation);
            final String _tmpPresidentYear;
            _tmpPresidentYear = _cursor.getString(_cursorIndexOfPresidentYear);
            _result.setPresidentYear(_tmpPresidentYear);
            final int _tmpSon;
            _tmpSon = _cursor.getInt(_cursorIndexOfSon);
            _result.setSon(_tmpSon);
            final int _tmpDaughter;
            _tmpDaughter = _cursor.getInt(_cursorIndexOfDaughter);
            _result.setDaughter(_tmpDaughter);
            final String _tmpHomeFullAddress;
            _tmpHomeFullAddress = _cursor.getString(_cursorIndexOfHomeFullAddress);
            _result.setHomeFullAddress(_tmpHomeFullAddress);
            final String _tmpWorkFullAddress;
            _tmpWorkFullAddress = _cursor.getString(_cursorIndexOfWorkFullAddress);
            _result.setWorkFullAddress(_tmpWorkFullAddress);
            final String _tmpOldPhotoLocation;
            _tmpOldPhotoLocation = _cursor.getString(_cursorIndexOfOldPhotoLocation);
            _result.setOldPhotoLocation(_tmpOldPhotoLocation);
            final String _tmpWorkAddress;
            _tmpWorkAddress = _cursor.getString(_cursorIndexOfWorkAddress);
            _result.setWorkAddress(_tmpWorkAddress);
            final String _tmpHomeAddress;
            _tmpHomeAddress = _cursor.getString(_cursorIndexOfHomeAddress);
            _result.setHomeAddress(_tmpHomeAddress);
            final Date _tmpCreatedDate;
            final Long _tmp;
            // createdDate keeps the same null-before-getLong check as getAll, so a missing date
            // stays null.
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            _tmpCreatedDate = DateConverter.toDate(_tmp);
            _result.setCreatedDate(_tmpCreatedDate);
            final boolean _tmpIsUpdateDetails;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUpdateDetails);
            // The same nonzero-means-true rule as getAll applies to isUpdateDetails.
            _tmpIsUpdateDetails = _tmp_1 != 0;
            _result.setUpdateDetails(_tmpIsUpdateDetails);
            final int _tmpSequence;
            _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            _result.setSequence(_tmpSequence);
          } else {
            // A missing row first becomes null here and is then converted into an error, so
            // callers can only tell not-found from success through onError.
            _result = null;
          }
          if (_result == null) {
            // The exception message includes the full SQL text from the pooled statement, which
            // shows the subscriber which lookup found nothing.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed both after a successful mapping and when the empty-result
          // exception is thrown.
          _cursor.close();
        }
      }

      // As in getAll, the pooled query is released only when the Callable is collected, because
      // the same bound statement serves every subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

    /**
     * Synchronous lookup: it queries immediately on the calling thread and returns the member, or
     * null when no row matches, instead of raising an error. Callers must check for null before
     * using the result.
     */
    @Override
    public MemberInfoTbl findMemberByMemberID(int memberId) {
        final String _sql = "SELECT * FROM  tblMemberInfo where  MemberID = ?";
        // The pooled query is used once here, so unlike the Single readers it is released in the
        // finally block right after its single run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // memberId is bound as a long at the only placeholder. As in findMemberByMemberId, the
        // MemberID spelling in the SQL still matches the memberID column.
        _statement.bindLong(_argIndex, memberId);


            // The cursor is opened directly, with no Callable or transaction around it, so the
            // query cost falls on the caller's thread.
            final Cursor _cursor = __db.query(_statement);
            try {
                // Name-based column lookup as in the other readers. A missing column throws here,
                // and the finally block still closes the cursor and releases the statement.
                final int _cursorIndexOfMemberID = _cursor.getColumnIndexOrThrow("memberID");
                final int _cursorIndexOfMemberShipNo = _cursor.getColumnIndexOrThrow("memberShipNo");
                final int _cursorIndexOfClubBranchName = _cursor.getColumnIndexOrThrow("clubBranchName");
                final int _cursorIndexOfMemberType = _cursor.getColumnIndexOrThrow("memberType");
                final int _cursorIndexOfCellNo = _cursor.getColumnIndexOrThrow("cellNo");
                final int _cursorIndexOfMemberStatus = _cursor.getColumnIndexOrThrow("memberStatus");
                final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("fullName");
                final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
                final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("dateOfBirth");
                final int _cursorIndexOfBloodGroup = _cursor.getColumnIndexOrThrow("bloodGroup");
                final int _cursorIndexOfJoiningDate = _cursor.getColumnIndexOrThrow("joiningDate");
                final int _cursorIndexOfDateofDeath = _cursor.getColumnIndexOrThrow("dateofDeath");
                final int _cursorIndexOfProposer = _cursor.getColumnIndexOrThrow("proposer");
                final int _cursorIndexOfSecondProposer = _cursor.getColumnIndexOrThrow("secondProposer");
                final int _cursorIndexOfProfession = _cursor.getColumnIndexOrThrow("profession");
                final int _cursorIndexOfSpecialistMember = _cursor.getColumnIndexOrThrow("specialistMember");
                final int _cursorIndexOfWorkCompany = _cursor.getColumnIndexOrThrow("workCompany");
                final int _cursorIndexOfTempWorkParam = _cursor.getColumnIndexOrThrow("tempWorkParam");
                final int _cursorIndexOfMaritalStatus = _cursor.getColumnIndexOrThrow("maritalStatus");
                final int _cursorIndexOfAnniversary = _cursor.getColumnIndexOrThrow("anniversary");
                final int _cursorIndexOfSpouseName = _cursor.getColumnIndexOrThrow("spouseName");
                final int _cursorIndexOfSpouseProfession = _cursor.getColumnIndexOrThrow("spouseProfession");
                final int _cursorIndexOfSpecialistSpouse = _cursor.getColumnIndexOrThrow("specialistSpouse");
                final int _cursorIndexOfNumberOfChildren = _cursor.getColumnIndexOrThrow("numberOfChildren");
                final int _cursorIndexOfTempHomeParam = _cursor.getColumnIndexOrThrow("tempHomeParam");
                final int _cursorIndexOfMemberPhotoName = _cursor.getColumnIndexOrThrow("memberPhotoName");
                final int _cursorIndexOfMemberPhotoLocation = _cursor.getColumnIndexOrThrow("memberPhotoLocation");
                final int _cursorIndexOfSpousePhotoName = _cursor.getColumnIndexOrThrow("spousePhotoName");
                final int _cursorIndexOfSpousePhotoLocation = _cursor.getColumnIndexOrThrow("spousePhotoLocation");
                final int _cursorIndexOfPresidentYear = _cursor.getColumnIndexOrThrow("presidentYear");
                final int _cursorIndexOfSon = _cursor.getColumnIndexOrThrow("son");
                final int _cursorIndexOfDaughter = _cursor.getColumnIndexOrThrow("daughter");
                final int _cursorIndexOfHomeFullAddress = _cursor.getColumnIndexOrThrow("homeFullAddress");
                final int _cursorIndexOfWorkFullAddress = _cursor.getColumnIndexOrThrow("workFullAddress");
                final int _cursorIndexOfOldPhotoLocation = _cursor.getColumnIndexOrThrow("oldPhotoLocation");
                final int _cursorIndexOfWorkAddress = _cursor.getColumnIndexOrThrow("workAddress");
                final int _cursorIndexOfHomeAddress = _cursor.getColumnIndexOrThrow("homeAddress");
                final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
                final int _cursorIndexOfIsUpdateDetails = _cursor.getColumnIndexOrThrow("isUpdateDetails");
                final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
                final MemberInfoTbl _result;
                // As in findMemberByMemberId, only the first matching row is mapped.
                if (_cursor.moveToFirst()) {
                    _result = new MemberInfoTbl();
                    final int _tmpMemberID;
                    _tmpMemberID = _cursor.getInt(_cursorIndexOfMemberID);
                    _result.setMemberID(_tmpMemberID);
                    final String _tmpMemberShipNo;
                    _tmpMemberShipNo = _cursor.getString(_cursorIndexOfMemberShipNo);
                    _result.setMemberShipNo(_tmpMemberShipNo);
                    final String _tmpClubBranchName;
                    _tmpClubBranchName = _cursor.getString(_cursorIndexOfClubBranchName);
                    _result.setClubBranchName(_tmpClubBranchName);
                    final String _tmpMemberType;
                    _tmpMemberType = _cursor.getString(_cursorIndexOfMemberType);
                    _result.setMemberType(_tmpMemberType);
                    final String _tmpCellNo;
                    _tmpCellNo = _cursor.getString(_cursorIndexOfCellNo);
                    _result.setCellNo(_tmpCellNo);
                    final String _tmpMemberStatus;
                    _tmpMemberStatus = _cursor.getString(_cursorIndexOfMemberStatus);
                    _result.setMemberStatus(_tmpMemberStatus);
                    final String _tmpFullName;
                    _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                    _result.setFullName(_tmpFullName);
                    final String _tmpGender;
                    _tmpGender = _cursor.getString(_cursorIndexOfGender);
                    _result.setGender(_tmpGender);
                    final String _tmpDateOfBirth;
                    _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
                    _result.setDateOfBirth(_tmpDateOfBirth);
                    final String _tmpBloodGroup;
                    _tmpBloodGroup = _cursor.getString(_cursorIndexOfBloodGroup);
                    _result.setBloodGroup(_tmpBloodGroup);
                    final String _tmpJoiningDate;
                    _tmpJoiningDate = _cursor.getString(_cursorIndexOfJoiningDate);
                    _result.setJoiningDate(_tmpJoiningDate);
                    final String _tmpDateofDeath;
                    _tmpDateofDeath = _cursor.getString(_cursorIndexOfDateofDeath);
                    _result.setDateofDeath(_tmpDateofDeath);
                    final String _tmpProposer;
                    _tmpProposer = _cursor.getString(_cursorIndexOfProposer);
                    _result.setProposer(_tmpProposer);
                    final String _tmpSecondProposer;
                    _tmpSecondProposer = _cursor.getString(_cursorIndexOfSecondProposer);
                    _result.setSecondProposer(_tmpSecondProposer);
                    final String _tmpProfession;
                    _tmpProfession = _cursor.getString(_cursorIndexOfProfession);
                    _result.setProfession(_tmpProfession);
                    final String _tmpSpecialistMember;
                    _tmpSpecialistMember = _cursor.getString(_cursorIndexOfSpecialistMember);
                    _result.setSpecialistMember(_tmpSpecialistMember);
                    final String _tmpWorkCompany;
                    _tmpWorkCompany = _cursor.getString(_cursorIndexOfWorkCompany);
                    _result.setWorkCompany(_tmpWorkCompany);
                    final String _tmpTempWorkParam;
                    _tmpTempWorkParam = _cursor.getString(_cursorIndexOfTempWorkParam);
                    _result.setTempWorkParam(_tmpTempWorkParam);
                    final String _tmpMaritalStatus;
                    _tmpMaritalStatus = _cursor.getString(_cursorIndexOfMaritalStatus);
                    _result.setMaritalStatus(_tmpMaritalStatus);
                    final String _tmpAnniversary;
                    _tmpAnniversary = _cursor.getString(_cursorIndexOfAnniversary);
                    _result.setAnniversary(_tmpAnniversary);
                    final String _tmpSpouseName;
                    _tmpSpouseName = _cursor.getString(_cursorIndexOfSpouseName);
                    _result.setSpouseName(_tmpSpouseName);
                    final String _tmpSpouseProfession;
                    _tmpSpouseProfession = _cursor.getString(_cursorIndexOfSpouseProfession);
                    _result.setSpouseProfession(_tmpSpouseProfession);
                    final String _tmpSpecialistSpouse;
                    _tmpSpecialistSpouse = _cursor.getString(_cursorIndexOfSpecialistSpouse);
                    _result.setSpecialistSpouse(_tmpSpecialistSpouse);
                    final int _tmpNumberOfChildren;
                    _tmpNumberOfChildren = _cursor.getInt(_cursorIndexOfNumberOfChildren);
                    _result.setNumberOfChildren(_tmpNumberOfChildren);
                    final String _tmpTempHomeParam;
                    _tmpTempHomeParam = _cursor.getString(_cursorIndexOfTempHomeParam);
                    _result.setTempHomeParam(_tmpTempHomeParam);
                    final String _tmpMemberPhotoName;
                    _tmpMemberPhotoName = _cursor.getString(_cursorIndexOfMemberPhotoName);
                    _result.setMemberPhotoName(_tmpMemberPhotoName);
                    final String _tmpMemberPhotoLocation;
                    _tmpMemberPhotoLocation = _cursor.getString(_cursorIndexOfMemberPhotoLocation);
                    _result.setMemberPhotoLocation(_tmpMemberPhotoLocation);
                    final String _tmpSpousePhotoName;
                    _tmpSpousePhotoName = _cursor.getString(_cursorIndexOfSpousePhotoName);
                    _result.setSpousePhotoName(_tmpSpousePhotoName);
                    final String _tmpSpousePhotoLocation;
                    _tmpSpousePhotoLocation = _cursor.getString(_cursorIndexOfSpousePhotoLocation);
                    _result.setSpousePhotoLocation(_tmpSpousePhotoLocation);
                    final String _tmpPresidentYear;
                    _tmpPresidentYear = _cursor.getString(_cursorIndexOfPresidentYear);
                    _result.setPresidentYear(_tmpPresidentYear);
                    final int _tmpSon;
                    _tmpSon = _cursor.getInt(_cursorIndexOfSon);
                    _result.setSon(_tmpSon);
                    final int _tmpDaughter;
                    _tmpDaughter = _cursor.getInt(_cursorIndexOfDaughter);
                    _result.setDaughter(_tmpDaughter);
                    final String _tmpHomeFullAddress;
                    _tmpHomeFullAddress = _cursor.getString(_cursorIndexOfHomeFullAddress);
                    _result.setHomeFullAddress(_tmpHomeFullAddress);
                    final String _tmpWorkFullAddress;
                    _tmpWorkFullAddress = _cursor.getString(_cursorIndexOfWorkFullAddress);
                    _result.setWorkFullAddress(_tmpWorkFullAddress);
                    final String _tmpOldPhotoLocation;
                    _tmpOldPhotoLocation = _cursor.getString(_cursorIndexOfOldPhotoLocation);
                    _result.setOldPhotoLocation(_tmpOldPhotoLocation);
                    final String _tmpWorkAddress;
                    _tmpWorkAddress = _cursor.getString(_cursorIndexOfWorkAddress);
                    _result.setWorkAddress(_tmpWorkAddress);
                    final String _tmpHomeAddress;
                    _tmpHomeAddress = _cursor.getString(_cursorIndexOfHomeAddress);
                    _result.setHomeAddress(_tmpHomeAddress);
                    final Date _tmpCreatedDate;
                    final Long _tmp;
                    // createdDate handling matches the other readers: a NULL column stays null on
                    // its way to DateConverter.toDate.
                    if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
                    }
                    _tmpCreatedDate = DateConverter.toDate(_tmp);
                    _result.setCreatedDate(_tmpCreatedDate);
                    final boolean _tmpIsUpdateDetails;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsUpdateDetails);
                    // Nonzero means true here too, so every reader decodes isUpdateDetails the
                    // same way.
                    _tmpIsUpdateDetails = _tmp_1 != 0;
                    _result.setUpdateDetails(_tmpIsUpdateDetails);
                    final int _tmpSequence;
                    _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                    _result.setSequence(_tmpSequence);
                } else {
                    // An empty result is returned as null. This is the only reader that reports a
                    // missing member without raising an exception.
                    _result = null;
                }
                return _result;
            } finally {
                // Both resources are freed whether mapping succeeds or throws, and the query
                // object goes back to the shared pool for reuse by later calls.
                _cursor.close();
                _statement.release();
            }
    }
}
