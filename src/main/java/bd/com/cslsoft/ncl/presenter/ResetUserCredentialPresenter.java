/*
 * Sends the old and new user id and password to the reset endpoint once the token check passes,
 * then hands the reply's status flag and message straight to the view without using a mapper. A
 * refused token, whether from CheckToken or as a mismatch reply from the reset call, logs the
 * member out. Other failures are shown through TokenCheck.onError.
 */
package bd.com.cslsoft.ncl.presenter;

import bd.com.cslsoft.ncl.parser.JSONParser;
import bd.com.cslsoft.ncl.presenter.contractor.ResetUserCredentialContractor;
import bd.com.cslsoft.ncl.webapi.ApiClient;
import bd.com.cslsoft.ncl.webapi.services.ResetUserCredentialApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import static bd.com.cslsoft.ncl.presenter.TokenCheck.*;

/**
 * Replaces the member's user id and password once the server has accepted the token.
 */
public class ResetUserCredentialPresenter implements ResetUserCredentialContractor.ResetUserCredentialPresenter {

    private final ResetUserCredentialContractor.ResetUserCredentialView view;
    private final ResetUserCredentialApiService api;

    public ResetUserCredentialPresenter(ResetUserCredentialContractor.ResetUserCredentialView view) {
        this.view = view;
        this.api = ApiClient.create(view.context(), ResetUserCredentialApiService.class);
    }

    /**
     * ResetUserCredentialActivity passes (token, old user id, new user id, old password, new
     * password). It shows the server's message either way.
     */
    @Override
    public void resetUserCredential(String token, String oldUserId, String newUserId, String oldPassword, String newPassword) {
        view.showLoading();
        // The reply passes through refusedOnMismatch, so a reply with status false and the
        // mismatch message becomes an error instead of reaching the parser below.
        afterTokenCheck(api.checkToken(APP_KEY, token),
                api.resetUserIdAndPassword(APP_KEY, token, oldUserId, newUserId, oldPassword, newPassword))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reply -> {
                    view.hideLoading();
                    // The reply is reparsed from its JSON text, and "status" and "message" are
                    // read by key.
                    JSONParser jp = new JSONParser();
                    jp.setJSONObject(reply.toString());
                    view.onCallBackResponseOfResetUserCredential(jp.getBooleanValueFromJsonObj("status"),
                            jp.getStringValueFromJsonObj("message"));
                }, e -> onError(view, e, view::onLogoutCozTokenExpire));
    }
}
