/*
 * Serves the member directory as an RxJava stream of DirectoryAPIResponseData, built from the
 * local member table and, on request, from the directory web call. Both methods build a disk
 * stream from memberInfoTblDao through userEntityDataMapper. When fetchFromServer is true, the
 * mapped server response is returned downstream. If that response is successful, its members are
 * also written to the table on a separate computation-thread subscription that the returned stream
 * does not wait for. getMemberInfoList replaces the table and emits cached data before server
 * data, while getMemberInfoList2 only inserts and emits the server result alone.
 */
package bd.com.cslsoft.ncl.repository;

import android.util.Log;

import bd.com.cslsoft.ncl.db.dao.MemberInfoTblDao;
import bd.com.cslsoft.ncl.mapper.UserEntityDataMapper;
import bd.com.cslsoft.ncl.model.MemberInfo;
import bd.com.cslsoft.ncl.webapi.responses.DirectoryAPIResponseData;
import bd.com.cslsoft.ncl.webapi.services.DirectoryApiService;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class MemberInfoRepository{

    private DirectoryApiService directorysApiService;
    private UserEntityDataMapper userEntityDataMapper;
    private MemberInfoTblDao memberInfoTblDao;

    public MemberInfoRepository(DirectoryApiService directorysApiService, UserEntityDataMapper userEntityDataMapper,
            MemberInfoTblDao memberInfoTblDao) {

        this.directorysApiService = directorysApiService;
        this.userEntityDataMapper = userEntityDataMapper;
        this.memberInfoTblDao = memberInfoTblDao;
    }


    /**
     * When fetchFromServer is false only the cached rows are emitted. Otherwise Observable.concat
     * emits the disk result first and subscribes to the network call only after the disk stream
     * completes, so callers see cached data before fresh data.
     */
    public Observable<DirectoryAPIResponseData> getMemberInfoList(boolean fetchFromServer, String token,
            String date) {

        final Observable<DirectoryAPIResponseData> diskObservable =
                memberInfoTblDao.getAll()
                        .map(userEntityDataMapper::transferMemberInfoDbData)
                        .subscribeOn(Schedulers.computation())
                        .toObservable();

        if (fetchFromServer) {

            final Observable<DirectoryAPIResponseData> networkObservable =
                    directorysApiService.getMemberDirectory("YOUR_API_KEY", token, date)
                            .map(userEntityDataMapper::transferDirectoryData)
                            .map(directoryAPIResponseData -> {
                                // Only a successful response touches the table; a failed one is
                                // still passed downstream unchanged.
                                if (directoryAPIResponseData.isApiResposeSuccess()) {
                                    Observable<Object> directoryDownloadObservable = Observable.create(emitter -> {
                                        // A null or empty member list skips the delete, so the old
                                        // rows stay in place instead of leaving an empty table.
                                        if (directoryAPIResponseData.getMemberInfos() != null && !directoryAPIResponseData.getMemberInfos().isEmpty()) {
                                            // Clearing before inserting makes the table hold the
                                            // latest server list, with no members left over from
                                            // earlier downloads.
                                            memberInfoTblDao.deleteAll();
                                            Log.d(MemberInfoRepository.class.getName(), "Directory delete App");
                                            for (int index = 0; index < directoryAPIResponseData.getMemberInfos().size(); index++) {
                                                MemberInfo memberInfo = directoryAPIResponseData.getMemberInfos().get(index);
                                                // The sequence is the position in the server list,
                                                // so three members are stored as 0, 1 and 2, keeping
                                                // the server order.
                                                memberInfo.setSequence(index);
                                                memberInfoTblDao.insert(userEntityDataMapper.transfer(memberInfo));
                                                Log.d(MemberInfoRepository.class.getName(), "Directory insert " + memberInfo.getMemberID() + ","
                                                        + memberInfo.getMemberName());
                                            }
                                        }
                                        emitter.onComplete();
                                    });
                                    // This subscription runs on its own computation thread outside
                                    // the returned chain, so the response is emitted without
                                    // waiting for the writes, and a disk read made right after may
                                    // still see the old rows.
                                    directoryDownloadObservable.subscribeOn(Schedulers.computation()).subscribe();
                                }
                                return directoryAPIResponseData;
                            })
                            .subscribeOn(Schedulers.io());
            return Observable.concat(diskObservable, networkObservable);
        } else {
            return diskObservable;
        }
    }

    /**
     * Unlike getMemberInfoList, the server branch returns only the network stream, so no cached
     * rows are emitted when fetchFromServer is true; the disk stream is used only when it is
     * false.
     */
    public Observable<DirectoryAPIResponseData> getMemberInfoList2(boolean fetchFromServer, String token,
            String date) {
        final Observable<DirectoryAPIResponseData> diskObservable =
                memberInfoTblDao.getAll()
                        .map(userEntityDataMapper::transferMemberInfoDbData)
                        .subscribeOn(Schedulers.computation())
                        .toObservable();
        if (fetchFromServer) {
            return directorysApiService.getMemberDirectory("YOUR_API_KEY", token, date)
                    .map(userEntityDataMapper::transferDirectoryData)
                    .map(directoryAPIResponseData -> {
                        if (directoryAPIResponseData.isApiResposeSuccess()) {
                            Observable<Object> directoryDownloadObservableXXX = Observable.create(emitter -> {
                                if (directoryAPIResponseData.getMemberInfos() != null && !directoryAPIResponseData.getMemberInfos().isEmpty()) {
                                    // Rows are inserted without clearing the table or setting a
                                    // sequence, so what is stored for members already present
                                    // depends on how the DAO's insert treats an existing key.
                                    for (MemberInfo memberInfo : directoryAPIResponseData.getMemberInfos()) {
                                        Log.e(MemberInfoRepository.class.getName(), "Directory insert " + memberInfo.getMemberID() + ","
                                                + memberInfo.getMemberName());
                                        memberInfoTblDao.insert(userEntityDataMapper.transfer(memberInfo));
                                    }
                                }
                                emitter.onComplete();
                            });
                            directoryDownloadObservableXXX.subscribeOn(Schedulers.computation()).subscribe();
                        }
                        return directoryAPIResponseData;
                    })
                    .subscribeOn(Schedulers.io());
        } else {
            return diskObservable;
        }
    }
}
