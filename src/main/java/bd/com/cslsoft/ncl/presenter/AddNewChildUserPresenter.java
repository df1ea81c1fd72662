/*
 * Sends a new child user's details to the server and reports the mapped outcome to the view. The
 * constructor builds the service from view.context(), so the view must supply a context before the
 * presenter exists. createNewChildUser shows loading, runs the joined token check and create
 * request on an IO thread, and maps the reply with UserEntityDataMapper. On the main thread it
 * then hides loading and passes the success flag and error message to the view. Errors go to
 * TokenCheck.onError with the view's logout callback.
 */
package bd.com.cslsoft.ncl.presenter;

import bd.com.cslsoft.ncl.mapper.UserEntityDataMapper;
import bd.com.cslsoft.ncl.presenter.contractor.AddNewChildUserContractor;
import bd.com.cslsoft.ncl.webapi.ApiClient;
import bd.com.cslsoft.ncl.webapi.services.AddNewUserApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import static bd.com.cslsoft.ncl.presenter.TokenCheck.*;

/**
 * Creates a child user under the logged-in master user once the server has accepted the token.
 */
public class AddNewChildUserPresenter implements AddNewChildUserContractor.AddNewChildUserPresenter {

    private final AddNewChildUserContractor.AddNewChildUserView view;
    private final AddNewUserApiService api;
    private final UserEntityDataMapper mapper = new UserEntityDataMapper();

    public AddNewChildUserPresenter(AddNewChildUserContractor.AddNewChildUserView view) {
        this.view = view;
        this.api = ApiClient.create(view.context(), AddNewUserApiService.class);
    }

    /**
     * AddNewUserActivity passes (token, member id, name, login id, password).
     */
    @Override
    public void createNewChildUser(String token, String memberId, String userName, String userId, String password) {
        view.showLoading();
        // createUser takes the login id before the password and the name last, which is not this
        // method's parameter order.
        afterTokenCheck(api.checkToken(APP_KEY, token),
                api.createUser(APP_KEY, token, memberId, userId, password, userName))
                .map(mapper::transferCreateChildUserData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    view.hideLoading();
                    view.onCallBackResponseOfCreateNewChildUser(r.isApiResposeSuccess(), r.getErrorMessage());
                }, e -> onError(view, e, view::onLogoutCozTokenExpire));
    }
}
