/*
 * Room data-access interface for tblEventPosterInfo that reads posters all at once, per event or
 * singly, and inserts, updates or deletes them.
 */
package bd.com.cslsoft.ncl.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import bd.com.cslsoft.ncl.db.tables.EventPosterInfoTbl;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface EventPosterInfoTblDao {
    @Query("SELECT * FROM tblEventPosterInfo")
    Single<List<EventPosterInfoTbl>> getAll();

    /**
     * Filters on pEventId and returns the list synchronously rather than through RxJava.
     */
    @Query("SELECT * FROM  tblEventPosterInfo where  pEventId = :event_id")
    List<EventPosterInfoTbl> getAll(int event_id);

    @Query("SELECT * FROM tblEventPosterInfo")
    List<EventPosterInfoTbl> getAllOldData();

    /**
     * Matches eventPosterId, so the argument is a poster id, not an event id.
     */
    @Query("SELECT * FROM  tblEventPosterInfo where  eventPosterId = :id")
    Single<EventPosterInfoTbl> findMemberByMemberId(int id);

    @Insert
    void insert(EventPosterInfoTbl eventPosterInfoTbl);

    @Query("DELETE FROM tblEventPosterInfo")
    void deleteAll();

    @Update
    void update(EventPosterInfoTbl eventPosterInfoTbl);

    @Delete
    void delete(EventPosterInfoTbl eventPosterInfoTbl);
}
