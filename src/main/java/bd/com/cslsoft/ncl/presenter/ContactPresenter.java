/*
 * Loads the club's contact details for the view and, separately, stores the club's geofence centre
 * and radius. onGetContactData joins the token check to the request, maps the reply on an IO
 * thread and delivers it on the main thread after hiding loading. onGetClubLatLon skips the token
 * check and the loading indicator, and it writes its result to SharedPrefsHandler instead of the
 * view.
 */
package bd.com.cslsoft.ncl.presenter;

import bd.com.cslsoft.ncl.mapper.UserEntityDataMapper;
import bd.com.cslsoft.ncl.presenter.contractor.ContactContractor;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;
import bd.com.cslsoft.ncl.webapi.ApiClient;
import bd.com.cslsoft.ncl.webapi.services.ContactApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import static bd.com.cslsoft.ncl.presenter.TokenCheck.*;

/**
 * Loads the club's contacts once the server has accepted the token.
 */
public class ContactPresenter implements ContactContractor.ContactPresenter {

    private final ContactContractor.ContactView view;
    private final ContactApiService api;
    private final UserEntityDataMapper mapper = new UserEntityDataMapper();

    public ContactPresenter(ContactContractor.ContactView view) {
        this.view = view;
        this.api = ApiClient.create(view.context(), ContactApiService.class);
    }

    /**
     * ContactsActivity passes the token.
     */
    @Override
    public void onGetContactData(String token) {
        view.showLoading();
        afterTokenCheck(api.checkToken(APP_KEY, token), api.getContacts(APP_KEY, token))
                .map(mapper::transferContactInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    view.hideLoading();
                    view.onPopulateContactDataToView(r.isApiResposeSuccess(), r.getContactInfo(), r.getErrorMessage());
                }, e -> onError(view, e, view::onLogoutCozTokenExpire));
    }

    /**
     * Called as (token): stores the club's centre and radius that CheckOutService reads.
     */
    @Override
    public void onGetClubLatLon(String token) {
        // The handler is built before subscribing, so the success lambda captures this one
        // instance.
        SharedPrefsHandler prefs = new SharedPrefsHandler(view.context());
        // Errors from this request only show their message, and unlike the contact request they
        // never lead to logout.
        api.getClubLatLon(APP_KEY, token)
                .map(mapper::transferGeoFencingData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(club -> {
                    // A failed reply writes nothing, so any centre and radius stored earlier stay
                    // in effect.
                    if (club.isApiResposeSuccess()) {
                        prefs.setCentralLat(club.getLatitude());
                        prefs.setCentralLon(club.getLongitude());
                        prefs.setCentralRadius(club.getRadious());
                    }
                }, e -> view.showErrorMessage(e.getMessage()));
    }
}
