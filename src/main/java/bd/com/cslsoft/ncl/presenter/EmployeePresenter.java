/*
 * Fetches the club's staff for the staff screen. The token check and the staff request go to
 * afterTokenCheck together, the mapper turns the reply into a result, and the view receives the
 * departments, the staff and any error on the main thread. The API service is built from the
 * view's context, so the view must supply one at construction.
 */
package bd.com.cslsoft.ncl.presenter;

import bd.com.cslsoft.ncl.mapper.UserEntityDataMapper;
import bd.com.cslsoft.ncl.presenter.contractor.EmployeeContractor;
import bd.com.cslsoft.ncl.webapi.ApiClient;
import bd.com.cslsoft.ncl.webapi.services.EmployeesApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import static bd.com.cslsoft.ncl.presenter.TokenCheck.*;

/**
 * Loads the club's staff and their departments once the server has accepted the token.
 */
public class EmployeePresenter implements EmployeeContractor.EmployeePresenter {

    private final EmployeeContractor.EmployeeView view;
    private final EmployeesApiService api;
    private final UserEntityDataMapper mapper = new UserEntityDataMapper();

    public EmployeePresenter(EmployeeContractor.EmployeeView view) {
        this.view = view;
        this.api = ApiClient.create(view.context(), EmployeesApiService.class);
    }

    /**
     * StaffActivity passes the token.
     */
    @Override
    public void onGetEmployeeData(String token) {
        view.showLoading();
        // subscribeOn puts the requests and the mapping on the IO thread, and observeOn brings
        // only the view callbacks back to the main thread.
        afterTokenCheck(api.checkToken(APP_KEY, token), api.getStaff(APP_KEY, token))
                .map(mapper::transferEmployeeList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    view.hideLoading();
                    view.onPopulateEmployeeDataToView(r.isApiResposeSuccess(), r.getStaffCattegoryList(),
                            r.getStaffInfos(), r.getErrorMessage());
                }, e -> onError(view, e, view::onLogoutCozTokenExpire));
    }
}
