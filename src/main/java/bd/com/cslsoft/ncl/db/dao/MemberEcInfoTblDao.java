/*
 * Declares the Room operations on tblMemberEcInfo: a replacing insert, delete, update, a delete of
 * every row, and two reads, an RxJava Single over the whole table and a plain List filtered by
 * pMemberID.
 */
package bd.com.cslsoft.ncl.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import bd.com.cslsoft.ncl.db.tables.MemberEcInfoTbl;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface MemberEcInfoTblDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(MemberEcInfoTbl events);

    @Delete()
    public void delete(MemberEcInfoTbl events);

    @Update()
    public void update(MemberEcInfoTbl events);


    @Query("DELETE FROM tblMemberEcInfo")
    public void deleteAll();

    /**
     * The Single defers the query until it is subscribed, while the pMemberID overload below
     * returns its list directly to the caller.
     */
    @Query("SELECT * FROM tblMemberEcInfo")
    public Single<List<MemberEcInfoTbl>> getAll();

    /**
     * Returns every EC row stored for the member, or an empty list.
     */
    @Query("SELECT * FROM  tblMemberEcInfo where  pMemberID = :id")
    public List<MemberEcInfoTbl> getAll(final int id);
}
