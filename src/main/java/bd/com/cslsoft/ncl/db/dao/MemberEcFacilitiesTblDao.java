/*
 * Declares the Room operations on tblMemberEcFacilities: an insert that replaces a clashing row,
 * delete and update matched on the key, a delete of every row, and getAll, which returns an RxJava
 * Single that reads the whole table when subscribed.
 */
package bd.com.cslsoft.ncl.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import bd.com.cslsoft.ncl.db.tables.MemberEcFacilitiesTbl;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface MemberEcFacilitiesTblDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(MemberEcFacilitiesTbl events);

    @Delete()
    public void delete(MemberEcFacilitiesTbl events);

    @Update()
    public void update(MemberEcFacilitiesTbl events);


    @Query("DELETE FROM tblMemberEcFacilities")
    public void deleteAll();

    @Query("SELECT * FROM tblMemberEcFacilities")
    public Single<List<MemberEcFacilitiesTbl>> getAll();


}
