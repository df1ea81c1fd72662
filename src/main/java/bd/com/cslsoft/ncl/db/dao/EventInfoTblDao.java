/*
 * Room data-access interface for tblEventInfo, whose implementation Room generates. The
 * event_date_long column drives the range reads and deletes.
 */
package bd.com.cslsoft.ncl.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import bd.com.cslsoft.ncl.db.tables.EventInfoTbl;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface EventInfoTblDao {
    /**
     * The Single variants deliver results through RxJava, while the getAllOldData variants return
     * the same rows synchronously.
     */
    @Query("SELECT * FROM tblEventInfo")
    Single<List<EventInfoTbl>> getAll();

    /**
     * BETWEEN includes both start and end.
     */
    @Query("SELECT * FROM tblEventInfo where event_date_long BETWEEN :start AND :end")
    Single<List<EventInfoTbl>> getAll(long start, long end);

    @Query("SELECT * FROM tblEventInfo")
    List<EventInfoTbl> getAllOldData();

    @Query("SELECT * FROM tblEventInfo where event_date_long BETWEEN :start AND :end")
    List<EventInfoTbl> getAllOldData(long start, long end);

    @Query("SELECT COUNT(*) FROM  tblEventInfo where is_read_event = 0")
    int countNoOfUnReadMessage();

    /**
     * Matches on event_id despite the method name.
     */
    @Query("SELECT * FROM  tblEventInfo where  event_id = :id")
    Single<EventInfoTbl> findMemberByMemberId(int id);

    @Insert
    void insert(EventInfoTbl eventInfoTbl);

    /**
     * Removes events whose event_date_long falls between the bounds, both ends included.
     */
    @Query("DELETE FROM tblEventInfo where event_date_long BETWEEN :startDate AND :endDate")
    void delete(long startDate, long endDate);

    @Query("DELETE FROM tblEventInfo")
    void deleteAll();

    @Update
    void update(EventInfoTbl eventInfoTbl);

    @Delete
    void delete(EventInfoTbl eventInfoTbl);
}
