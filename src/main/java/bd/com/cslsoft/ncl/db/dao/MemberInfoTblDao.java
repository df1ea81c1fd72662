/*
 * Declares Room's data-access contract for tblMemberInfo: single-row writes, a full wipe, a list
 * read, and two lookups by MemberID that differ in how they report a missing row.
 */
package bd.com.cslsoft.ncl.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import bd.com.cslsoft.ncl.db.tables.MemberInfoTbl;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface MemberInfoTblDao {

    /**
     * With REPLACE, inserting an object whose key already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MemberInfoTbl memberInfoTbls);

    @Delete
    void delete(MemberInfoTbl memberInfoTbls);

    @Update
    void update(MemberInfoTbl memberInfoTbls);

    @Query("DELETE FROM tblMemberInfo")
    void deleteAll();

    /**
     * Rows come in sequence order.
     */
    @Query("SELECT * FROM tblMemberInfo ORDER BY sequence ASC")
    Single<List<MemberInfoTbl>> getAll();

    /**
     * null is returned when nothing matches.
     */
    @Query("SELECT * FROM  tblMemberInfo where  MemberID = :mID")
    MemberInfoTbl findMemberByMemberID(int mID);

    /**
     * An RxJava Single cannot carry null, so when no row matches this signals an error instead of
     * returning null.
     */
    @Query("SELECT * FROM  tblMemberInfo where  MemberID = :mID")
    Single<MemberInfoTbl> findMemberByMemberId(int mID);


}
