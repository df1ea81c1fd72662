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
    @Query("SELECT * FROM event_info_tbl ")
    Single<List<EventInfoTbl>> getAll();

    @Query("SELECT * FROM event_info_tbl where event_date BETWEEN :start AND :end")
    Single<List<EventInfoTbl>> getAll(long start, long end);

    @Query("SELECT * FROM event_info_tbl ")
    List<EventInfoTbl> getAllOldData();

    @Query("SELECT * FROM event_info_tbl where event_date BETWEEN :start AND :end")
    List<EventInfoTbl> getAllOldData(long start, long end);

    @Query("SELECT count(id) FROM event_info_tbl where read_status=0 and active_status=1")
    int countNoOfUnReadMessage();

    @Query("SELECT * FROM event_info_tbl WHERE id LIKE :id LIMIT 1")
    Single<EventInfoTbl> findMemberByMemberId(int id);

    @Insert
    void insert(EventInfoTbl eventInfoTbl);

    @Query("DELETE FROM event_info_tbl where event_date BETWEEN :startDate AND :endDate")
    void delete(long startDate, long endDate);

    @Query("DELETE FROM event_info_tbl")
    void deleteAll();

    @Update
    void update(EventInfoTbl eventInfoTbl);

    @Delete
    void delete(EventInfoTbl eventInfoTbl);
}
