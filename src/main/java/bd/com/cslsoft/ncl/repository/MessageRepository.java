/*
 * Serves bulletin messages as an RxJava stream of MessageAPIResponseData, taken from the local
 * message table and, when asked, from the bulletin web call. getMessage emits the mapped cached
 * rows first. When fetchFromServer is true, it then emits the server response, after writing that
 * response's messages to the table. When the table is rewritten, the read flag of each stored
 * message is carried onto the incoming message with the same ID, so marking a message read
 * survives a refresh.
 */
package bd.com.cslsoft.ncl.repository;

import android.util.Log;

import bd.com.cslsoft.ncl.db.dao.MessageInfoTblDao;
import bd.com.cslsoft.ncl.db.tables.MessageInfoTbl;
import bd.com.cslsoft.ncl.mapper.UserEntityDataMapper;
import bd.com.cslsoft.ncl.model.MessageInfo;
import bd.com.cslsoft.ncl.webapi.responses.MessageAPIResponseData;
import bd.com.cslsoft.ncl.webapi.services.MessageApiService;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MessageRepository {

    private MessageApiService mMessagesApiService;
    private UserEntityDataMapper mUserEntityDataMapper;
    private MessageInfoTblDao mMessageInfoTblDao;

    public MessageRepository(MessageApiService mMessagesApiService, UserEntityDataMapper mUserEntityDataMapper,
            MessageInfoTblDao mMessageInfoTblDao) {
        this.mMessagesApiService = mMessagesApiService;
        this.mUserEntityDataMapper = mUserEntityDataMapper;
        this.mMessageInfoTblDao = mMessageInfoTblDao;
    }

    /**
     * The network call runs on the io scheduler and starts only after the cached stream completes,
     * because Observable.concat subscribes to its sources one after another.
     */
    public Observable<MessageAPIResponseData> getMessage(boolean fetchFromServer, String token, String fromDate, String toDate) {

        final Observable<MessageAPIResponseData> diskObservable =
                mMessageInfoTblDao.getAll()
                        .map(mUserEntityDataMapper::transferMessageDbData)
                        .subscribeOn(Schedulers.computation())
                        .toObservable();

        if (fetchFromServer) {
            final Observable<MessageAPIResponseData> networkObservable =
                    mMessagesApiService.getBulletin("YOUR_API_KEY", token, fromDate, toDate)
                            .map(mUserEntityDataMapper::transferMessageData)
                            .map(messageAPIResponseData -> {
                                // Storing runs before the response is returned, so the
                                // messages carry their stored read flags.
                                if (messageAPIResponseData.isApiResposeSuccess()) {
                                    Observable<Object> messagesDownloadObservable = Observable.create(emitter -> {

                                        // The old rows are read before anything is deleted; once
                                        // deleteAll has run they are the only source of the read
                                        // flags.
                                        List<MessageInfoTbl> messageInfoTblList = mMessageInfoTblDao.getAllOldData();

                                        if (messageInfoTblList != null && !messageInfoTblList.isEmpty()) {
                                            Log.i("MessageRepository", " Has Old Message Data ");
                                            // If old rows exist but the server sends no messages,
                                            // nothing is deleted and the cached messages remain.
                                            if (messageAPIResponseData.getMemberInfoList() != null &&
                                                    !messageAPIResponseData.getMemberInfoList().isEmpty()) {
                                                mMessageInfoTblDao.deleteAll();
                                                Log.e("MessageRepository", " Deleted Old Message Data ");
                                                // Each incoming message is checked against every old
                                                // row. For example, an old row with ID 7 marked read
                                                // makes incoming message 7 read, while a new message
                                                // 9 with no old row keeps the flag it arrived with.
                                                for (MessageInfo messageInfo : messageAPIResponseData.getMemberInfoList()) {
                                                    for (MessageInfoTbl messageInfoTbl : messageInfoTblList) {
                                                        if (messageInfo.getMessageID() == messageInfoTbl.getMessageId()) {
                                                            messageInfo.setReadMessageFlag(messageInfoTbl.isReadMessage());
                                                        }
                                                    }
                                                    mMessageInfoTblDao.insert(mUserEntityDataMapper.transfer(messageInfo));
                                                    Log.i("MessageRepository", " Inserted new Message Data ");
                                                }
                                            }
                                        } else {
                                            // With an empty table there are no flags to carry
                                            // over, so the messages are inserted as they came from
                                            // the server.
                                            Log.i("MessageRepository", " No Old Message Data ");
                                            if (messageAPIResponseData.getMemberInfoList() != null &&
                                                    !messageAPIResponseData.getMemberInfoList().isEmpty()) {
                                                for (MessageInfo messageInfo : messageAPIResponseData.getMemberInfoList()) {
                                                    mMessageInfoTblDao.insert(mUserEntityDataMapper.transfer(messageInfo));
                                                }
                                            }
                                        }
                                        emitter.onComplete();
                                    });
                                    // No scheduler is given, so the writes run on the io thread
                                    // that runs this map, before the response is returned.
                                    messagesDownloadObservable.subscribe();
                                }
                                return messageAPIResponseData;
                            })
                            .subscribeOn(Schedulers.io());

            return Observable.concat(diskObservable, networkObservable);
        } else {
            return diskObservable;
        }
    }
}
