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

/**
 * Interface only; Room generates the implementation from these annotations.
 */
@Dao
public interface MemberInfoTblDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MemberInfoTbl memberInfoTbls);

    @Delete
    void delete(MemberInfoTbl memberInfoTbls);

    @Update
    void update(MemberInfoTbl memberInfoTbls);

    @Query("DELETE FROM tblMemberInfo")
    void deleteAll();

    /**
     * year is the member's year only when it equals the newest year across the whole table;
     * members without such a row get a null year.
     */
    @Query("SELECT distinct tblMemberInfo.*,(select year from tblMemberEcInfo where pMemberID=tblMemberInfo.mID and year=(select max(year) from tblMemberEcInfo)) as year FROM tblMemberInfo")
    Single<List<MemberInfoTbl>> getAll();

    /**
     * limit 1 with descending name picks one row if mID were ever duplicated; null is returned
     * when nothing matches.
     */
    @Query("SELECT distinct * FROM tblMemberInfo where mID=:mID order by name desc limit 1")
    MemberInfoTbl findMemberByMemberID(int mID);

    @Query("SELECT distinct * FROM tblMemberInfo where mID=:mID limit 1")
    Single<MemberInfoTbl> findMemberByMemberId(int mID);


}
