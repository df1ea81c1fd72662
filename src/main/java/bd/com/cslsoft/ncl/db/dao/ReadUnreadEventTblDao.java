package bd.com.cslsoft.ncl.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import bd.com.cslsoft.ncl.db.tables.ReadUnreadEventTbl;

import java.util.List;

/**
 * Read state of events, kept apart from tblEventInfo so it survives a refresh of the event list.
 */
@Dao
public interface ReadUnreadEventTblDao {
    /**
     * REPLACE overwrites the row of an event that is already stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ReadUnreadEventTbl info);

    @Update
    void update(ReadUnreadEventTbl info);

    @Query("SELECT * FROM tblReadUnreadEvent WHERE event_date_long BETWEEN :dateFrom AND :dateTo")
    List<ReadUnreadEventTbl> getAllData(long dateFrom, long dateTo);
}
