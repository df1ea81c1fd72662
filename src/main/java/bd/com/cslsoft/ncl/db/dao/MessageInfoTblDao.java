/*
 * Declares Room's data-access contract for tblMessageInfo. It offers two insert variants that
 * differ in conflict handling, unread filtering with a matching count, and reads that either
 * include or exclude undated rows.
 */
package bd.com.cslsoft.ncl.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import bd.com.cslsoft.ncl.db.tables.MessageInfoTbl;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface MessageInfoTblDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MessageInfoTbl messageInfoTbls);

    /**
     * With IGNORE, a conflicting insert is skipped and the stored row is kept, whereas insert
     * replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert2(MessageInfoTbl messageInfoTbls);

    @Delete
    void delete(MessageInfoTbl messageInfoTbls);

    @Update
    void update(MessageInfoTbl messageInfoTbls);

    @Query("DELETE FROM tblMessageInfo")
    void deleteAll();

    @Query("SELECT * FROM tblMessageInfo where is_read_message = 0")
    List<MessageInfoTbl> getUnreadMessage();

    /**
     * Same filter as getUnreadMessage, so the count matches that list's size.
     */
    @Query("SELECT COUNT(*) FROM  tblMessageInfo where is_read_message = 0")
    int countNoOfUnReadMessage();

    /**
     * Rows whose createdDate is NULL or 0 fail the > 0 test and are left out; getAllOldData
     * includes them.
     */
    @Query("SELECT * FROM tblMessageInfo where createdDate > 0")
    Single<List<MessageInfoTbl>> getAll();

    /**
     * Every row, dated or not, fetched synchronously on the calling thread.
     */
    @Query("SELECT * FROM tblMessageInfo")
    List<MessageInfoTbl> getAllOldData();

    /**
     * The lookup matches message_id. As a Single it cannot emit null, so a missing message is
     * reported as an error.
     */
    @Query("SELECT * FROM  tblMessageInfo where  message_id = :messageId")
    Single<MessageInfoTbl> findMemberByMemberId(int messageId);


}
