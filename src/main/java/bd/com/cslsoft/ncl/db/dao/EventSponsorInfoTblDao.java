/*
 * Declares the data access methods for event sponsor rows in tblEventSponsorInfo; Room builds the
 * implementation from these annotations and runs the SQL shown on each method.
 */
package bd.com.cslsoft.ncl.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import bd.com.cslsoft.ncl.db.tables.EventSponsorInfoTbl;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface EventSponsorInfoTblDao {
    /**
     * REPLACE turns an insert that clashes on a unique constraint into an overwrite of the old row
     * instead of an error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(EventSponsorInfoTbl info);

    @Delete
    void delete(EventSponsorInfoTbl info);

    @Update
    void update(EventSponsorInfoTbl info);

    @Query("DELETE FROM tblEventSponsorInfo")
    void deleteAll();

    @Query("SELECT * FROM tblEventSponsorInfo")
    public List<EventSponsorInfoTbl> getAllOldData();

    @Query("SELECT * FROM tblEventSponsorInfo")
    Single<List<EventSponsorInfoTbl>> getAll();

    @Query("SELECT * FROM  tblEventSponsorInfo where  pEventId = :eventId")
    List<EventSponsorInfoTbl> getAll(int eventId);

    /**
     * Yields one sponsor; when no row matches, the Single ends in an error instead of emitting
     * null.
     */
    @Query("SELECT * FROM  tblEventSponsorInfo where  eventSponsorId = :eventSponsorId")
    Single<EventSponsorInfoTbl> findMemberByMemberId(int eventSponsorId);
}
