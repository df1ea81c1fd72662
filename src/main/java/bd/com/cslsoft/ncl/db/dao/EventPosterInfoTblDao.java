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
    @Query("SELECT * FROM event_poster_info_tbl ")
    Single<List<EventPosterInfoTbl>> getAll();

    @Query("SELECT * FROM event_poster_info_tbl where event_id=:event_id")
    List<EventPosterInfoTbl> getAll(int event_id);

    @Query("SELECT * FROM event_poster_info_tbl ")
    List<EventPosterInfoTbl> getAllOldData();

    @Query("SELECT * FROM event_poster_info_tbl WHERE id LIKE :id LIMIT 1")
    Single<EventPosterInfoTbl> findMemberByMemberId(int id);

    @Insert
    void insert(EventPosterInfoTbl eventPosterInfoTbl);

    @Query("DELETE FROM event_poster_info_tbl")
    void deleteAll();

    @Update
    void update(EventPosterInfoTbl eventPosterInfoTbl);

    @Delete
    void delete(EventPosterInfoTbl eventPosterInfoTbl);
}
