/*
 * Manages a master user's child users. It lists them through the mapper and deletes one by member
 * id and user id, each only after the shared token check. Each call shows the loading indicator,
 * works on an IO thread and answers the view on the main thread with a success flag and either a
 * list or a message. Token refusals log the member out and other stream errors are shown, both
 * through TokenCheck.onError.
 */
package bd.com.cslsoft.ncl.presenter;

import bd.com.cslsoft.ncl.mapper.UserEntityDataMapper;
import bd.com.cslsoft.ncl.presenter.contractor.SettingsContractor;
import bd.com.cslsoft.ncl.webapi.ApiClient;
import bd.com.cslsoft.ncl.webapi.responses.DeleteCreatedChildUserAPIResponseData;
import bd.com.cslsoft.ncl.webapi.services.SettingsApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import static bd.com.cslsoft.ncl.presenter.TokenCheck.*;

/**
 * Lists and deletes the child users of the logged-in master user once the server has accepted
 * the token. SettingsActivity passes the token and the member id first.
 */
public class SettingsPresenter implements SettingsContractor.SettingsPresenter {

    private final SettingsContractor.SettingsView view;
    private final SettingsApiService api;
    private final UserEntityDataMapper mapper = new UserEntityDataMapper();

    public SettingsPresenter(SettingsContractor.SettingsView view) {
        this.view = view;
        this.api = ApiClient.create(view.context(), SettingsApiService.class);
    }

    @Override
    public void deleteCreatedUser(String token, String memberId, String userId) {
        view.showLoading();
        // The raw reply stays unmapped in the stream, because the success message below is read
        // from the reply itself.
        afterTokenCheck(api.checkToken(APP_KEY, token), api.deleteUser(APP_KEY, token, memberId, userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reply -> {
                    view.hideLoading();
                    // The mapper keeps only a refusal's message; the view shows the message either way.
                    DeleteCreatedChildUserAPIResponseData r = mapper.transferDeleteCreatedChildUserData(reply);
                    // On success, the message is read directly from the reply's top-level
                    // "message" field. On refusal, it comes from the mapped error message.
                    view.onCallBackResponseOfDeleteCreatedUser(r.isApiResposeSuccess(), r.isApiResposeSuccess()
                            ? reply.getAsJsonObject().get("message").getAsString() : r.getErrorMessage());
                }, e -> onError(view, e, view::onLogoutCozTokenExpire));
    }

    @Override
    public void getCreatedChildUser(String token, String memberId) {
        view.showLoading();
        // The mapped list and error message are passed on as they are, whether or not the call
        // succeeded.
        afterTokenCheck(api.checkToken(APP_KEY, token), api.getCreatedUser(APP_KEY, token, memberId))
                .map(mapper::transferCreatedChildUserData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    view.hideLoading();
                    view.onCallBackResponseOfCreatedChildUser(r.isApiResposeSuccess(), r.getUserList(), r.getErrorMessage());
                }, e -> onError(view, e, view::onLogoutCozTokenExpire));
    }
}
