/*
 * Declares Room's data-access contract for tblMemberProfessionalInfo: single-row insert that
 * replaces on conflict, delete and update by key, a full wipe, and an unordered read of every row
 * delivered through a Single.
 */
package bd.com.cslsoft.ncl.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import bd.com.cslsoft.ncl.db.tables.MemberProfessionalInfoTbl;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface MemberProfessionalInfoTblDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MemberProfessionalInfoTbl memberProfessionalInfoTbls);

    @Delete
    void delete(MemberProfessionalInfoTbl memberProfessionalInfoTbls);

    @Update
    void update(MemberProfessionalInfoTbl memberProfessionalInfoTbls);

    @Query("DELETE FROM tblMemberProfessionalInfo")
    void deleteAll();

    @Query("SELECT * FROM tblMemberProfessionalInfo")
    Single<List<MemberProfessionalInfoTbl>> getAll();

}
