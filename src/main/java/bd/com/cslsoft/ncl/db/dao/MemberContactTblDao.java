package bd.com.cslsoft.ncl.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import bd.com.cslsoft.ncl.db.tables.MemberContactTbl;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

/**
 * Room generates the implementation; the table and column names in the queries must match the
 * MemberContactTbl entity, or generation fails.
 */
@Dao
public interface MemberContactTblDao {

/* For entering new data to tblMemberContacts */

    @Insert(onConflict = REPLACE)
    void insert(MemberContactTbl memberContactTbl);

/* For Delete data from tblMemberContacts */

    @Delete
    void delete(MemberContactTbl memberContactTbl);

/* For Update data from tblMemberContacts */

    @Update
    void update(MemberContactTbl memberContactTbl);

/* For Delete All data tblMemberContacts*/

    @Query("DELETE from tblMemberContacts")
    void deleteAll();

/* For Retriving  All data tblMemberContacts (List)*/

    @Query("SELECT * FROM tblMemberContacts")
    List<MemberContactTbl> getAll();

    /**
     * Returns every contact row for the member, or an empty list when none match.
     */
    @Query("SELECT * FROM  tblMemberContacts where  pMemberID = :memberId")
    List<MemberContactTbl> getAll(int memberId);
}
