/*
 * Each home call is a separate request. The mapper or the data store converts its reply, and the
 * outcome goes to a matching view callback on the main thread. The unread event and message lists
 * are trimmed against the local database. A successful check-in also fetches the club's location
 * and writes it to the preferences. Failures reach the view as a false result carrying the
 * exception's message. Both API services, the preferences and the database all come from the
 * view's context in the constructor.
 */
package bd.com.cslsoft.ncl.presenter;

import bd.com.cslsoft.ncl.db.AppDatabase;
import bd.com.cslsoft.ncl.db.tables.MessageInfoTbl;
import bd.com.cslsoft.ncl.db.tables.ReadUnreadEventTbl;
import bd.com.cslsoft.ncl.mapper.UserEntityDataMapper;
import bd.com.cslsoft.ncl.presenter.contractor.HomeContractor;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;
import bd.com.cslsoft.ncl.webapi.ApiClient;
import bd.com.cslsoft.ncl.webapi.services.ContactApiService;
import bd.com.cslsoft.ncl.webapi.services.HomeApiService;
import bd.com.cslsoft.ncl.webapi.storage.UserEntityDataStore;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import static bd.com.cslsoft.ncl.presenter.TokenCheck.APP_KEY;

/**
 * Home screen data: election status, ad banners, new event and message ids, check in and check
 * out. HomeActivity passes the token first. The service has no
 * token check and the view no logout callback, so a failed call hands the server's message (a
 * token mismatch included) to the view.
 */
public class HomePresenter implements HomeContractor.HomePresenter {

    private final HomeContractor.HomeView view;
    private final HomeApiService api;
    /**
     * This second service is used only after a successful check-in, to fetch the club's location.
     */
    private final ContactApiService clubApi;
    private final UserEntityDataMapper mapper = new UserEntityDataMapper();
    private final SharedPrefsHandler prefs;
    private final AppDatabase db;

    public HomePresenter(HomeContractor.HomeView view) {
        this.view = view;
        this.api = ApiClient.create(view.context(), HomeApiService.class);
        this.clubApi = ApiClient.create(view.context(), ContactApiService.class);
        this.prefs = new SharedPrefsHandler(view.context());
        this.db = AppDatabase.getDatabase(view.context());
    }

    /**
     * The election status is fetched without loading indicators. On error the view gets no
     * success, no icon and no status info, only the exception's message.
     */
    @Override
    public void getElectionStatus(String token) {
        api.getElectionStatus(APP_KEY, token)
                .map(mapper::transferElectionStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> view.onCallBackResponseOfGetElectionStatus(r.isApiResposeSuccess(), r.isElectionIconShow(),
                        r.getElectionStatusInfo(), r.getErrorMessage()),
                        e -> view.onCallBackResponseOfGetElectionStatus(false, false, null, e.getMessage()));
    }

    /**
     * Called as (token, time of the last download, device type). The banners and their images
     * are stored off the main thread.
     */
    @Override
    public void getAdBannerData(String token, String lastUpdateDateTime, String deviceType) {
        // A fresh store is made per call. Its result says whether anything was stored and whether
        // the banner list was empty, and a failure reports all three flags as false.
        UserEntityDataStore store = new UserEntityDataStore(view.context());
        api.getAdBannerData(APP_KEY, token, deviceType, lastUpdateDateTime)
                .map(store::storeAdBannerData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> view.onCallBackResponseOfGetAdBannerData(r.isApiResposeSuccess(), r.isStoreData(),
                        r.isEmptyAdBanner(), r.getErrorMessage()),
                        e -> view.onCallBackResponseOfGetAdBannerData(false, false, false, e.getMessage()));
    }

    /**
     * The view gets the ids of the club's events the member has not opened yet.
     */
    @Override
    public void getCountEventNumber(String token) {
        api.getCountEventNumber(APP_KEY, token)
                .map(mapper::transferEventIdList)
                .doOnNext(r -> {
                    // The server's list is trimmed in place, so only unread ids remain; for
                    // example, server ids [4, 7, 9] with event 7 marked read locally give [4, 9].
                    // The database read happens on the IO thread, because doOnNext comes before
                    // observeOn.
                    if (r.getEventIdList() != null) {
                        r.getEventIdList().removeAll(readEventIds());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> view.onCallBackResponseOfGetCountEventNumber(r.isApiResposeSuccess(),
                        r.getEventIdList() != null ? r.getEventIdList() : new ArrayList<>(), r.getErrorMessage()),
                        e -> view.onCallBackResponseOfGetCountEventNumber(false, new ArrayList<>(), e.getMessage()));
    }

    /**
     * The view gets the ids of the club's messages the member has not read yet.
     */
    @Override
    public void getCountMessageNumber(String token) {
        api.getCountMessageNumber(APP_KEY, token)
                .map(mapper::transferMessageIdList)
                .doOnNext(r -> {
                    // This is the same trimming as for events, but against messages marked read
                    // locally. A null list skips it, and the view then gets an empty list.
                    if (r.getMessageIdList() != null) {
                        r.getMessageIdList().removeAll(readMessageIds());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> view.onCallBackResponseOfGetCountMessageNumber(r.isApiResposeSuccess(),
                        r.getMessageIdList() != null ? r.getMessageIdList() : new ArrayList<>(), r.getErrorMessage()),
                        e -> view.onCallBackResponseOfGetCountMessageNumber(false, new ArrayList<>(), e.getMessage()));
    }

    /**
     * Called as (token, note, latitude, longitude). After a check-in the club's centre and radius
     * are stored: CheckOutService checks the member out once away from them. The check-in stands
     * even when the centre can't be had.
     */
    @Override
    public void sendCheckInData(String token, String note, String lat, String lon) {
        view.showLoading();
        // flatMap chains the location request only when the check-in succeeded; otherwise
        // Observable.just passes the check-in result on untouched. onErrorReturnItem turns a
        // failed location request back into that same check-in result.
        api.sendCheckInData(APP_KEY, token, note, lat, lon)
                .map(mapper::transferCheckInCheckOut)
                .flatMap(r -> !r.isApiResposeSuccess() ? Observable.just(r) : clubApi.getClubLatLon(APP_KEY, token)
                        .map(mapper::transferGeoFencingData)
                        .map(club -> {
                            // The stored centre is replaced only when the location reply reports
                            // success, so an unsuccessful reply keeps the previous values.
                            if (club.isApiResposeSuccess()) {
                                prefs.setCentralLat(club.getLatitude());
                                prefs.setCentralLon(club.getLongitude());
                                prefs.setCentralRadius(club.getRadious());
                            }
                            // It is the check-in result, not the location result, that flows on to
                            // the view.
                            return r;
                        }).onErrorReturnItem(r))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    view.hideLoading();
                    view.onCallBackResponseOfSendCheckInData(r.isApiResposeSuccess(), r.getErrorMessage());
                }, e -> {
                    view.hideLoading();
                    view.onCallBackResponseOfSendCheckInData(false, e.getMessage());
                });
    }

    /**
     * Check-out is a single request with no follow-up. Loading is shown, then hidden on both the
     * result and the error path.
     */
    @Override
    public void sendCheckOutData(String token) {
        view.showLoading();
        api.sendCheckOutData(APP_KEY, token)
                .map(mapper::transferCheckInCheckOut)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    view.hideLoading();
                    view.onCallBackResponseOfSendCheckOutData(r.isApiResposeSuccess(), r.getErrorMessage());
                }, e -> {
                    view.hideLoading();
                    view.onCallBackResponseOfSendCheckOutData(false, e.getMessage());
                });
    }

    /**
     * Collects the ids of events flagged as read, asking the DAO for rows between Long.MIN_VALUE
     * and Long.MAX_VALUE. It runs on the IO thread inside getCountEventNumber.
     */
    private List<Integer> readEventIds() {
        List<Integer> ids = new ArrayList<>();
        for (ReadUnreadEventTbl event : db.readUnreadEventTblDao().getAllData(Long.MIN_VALUE, Long.MAX_VALUE)) {
            if (event.isReadEvent()) {
                ids.add(event.getEventId());
            }
        }
        return ids;
    }

    /**
     * Collects the ids of messages flagged as read among the rows getAllOldData returns. It runs
     * on the IO thread inside getCountMessageNumber.
     */
    private List<Integer> readMessageIds() {
        List<Integer> ids = new ArrayList<>();
        for (MessageInfoTbl message : db.messageInfoTblDao().getAllOldData()) {
            if (message.isReadMessage()) {
                ids.add(message.getMessageId());
            }
        }
        return ids;
    }
}
