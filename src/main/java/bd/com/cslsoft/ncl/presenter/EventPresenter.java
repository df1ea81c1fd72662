package bd.com.cslsoft.ncl.presenter;

import bd.com.cslsoft.ncl.db.AppDatabase;
import bd.com.cslsoft.ncl.mapper.UserEntityDataMapper;
import bd.com.cslsoft.ncl.presenter.contractor.EventContractor;
import bd.com.cslsoft.ncl.repository.EventRepository;
import bd.com.cslsoft.ncl.utility.DateUtilities;
import bd.com.cslsoft.ncl.utility.StaticValue;
import bd.com.cslsoft.ncl.webapi.ApiClient;
import bd.com.cslsoft.ncl.webapi.services.EventApiService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import static bd.com.cslsoft.ncl.presenter.TokenCheck.*;

/**
 * Loads the club events of a date window through their repository, the cached events first and
 * then the server's, once the server has accepted the token.
 */
public class EventPresenter implements EventContractor.EventPresenter {

    private final EventContractor.EventView view;
    private final EventApiService api;
    private final EventRepository repository;

    public EventPresenter(EventContractor.EventView view) {
        this.view = view;
        this.api = ApiClient.create(view.context(), EventApiService.class);
        this.repository = new EventRepository(api, AppDatabase.getDatabase(view.context()), new UserEntityDataMapper());
    }

    /**
     * EventsActivity passes the token first and the window as "yyyy-MM-dd" dates; the upcoming
     * list starts today. An empty cache is not reported.
     */
    @Override
    public void onGetEventData(String token, String fromDate, String toDate, boolean isUpcoming) {
        view.showLoading();
        // The load starts once the token check has completed without refusing the token.
        afterTokenCheck(api.checkToken(APP_KEY, token), Observable.empty()).ignoreElements()
                .andThen(repository.getEvents(true, token, isUpcoming ? DateUtilities.getToDayDate() : fromDate, toDate))
                .filter(r -> r.isApiResposeSuccess() || !r.isCacheData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    view.hideLoading();
                    if (StaticValue.TOKEN_MISMATCH.equals(r.getErrorMessage())) {
                        view.onLogoutCozTokenExpire();
                    } else {
                        view.onPopulateEventDataToView(r.isApiResposeSuccess(),
                                r.getEventInfoList() != null ? r.getEventInfoList() : new ArrayList<>(), r.getErrorMessage());
                    }
                }, e -> onError(view, e, view::onLogoutCozTokenExpire));
    }
}
