/*
 * Fetches one facility's details by id and hands the view the success flag, the facility and the
 * error message on the main thread. Unlike the list presenters, no separate token check runs
 * first. The detail request alone passes through refusedOnMismatch before the mapper converts it.
 */
package bd.com.cslsoft.ncl.presenter;

import bd.com.cslsoft.ncl.mapper.UserEntityDataMapper;
import bd.com.cslsoft.ncl.presenter.contractor.FacilityDetailsContractor;
import bd.com.cslsoft.ncl.webapi.ApiClient;
import bd.com.cslsoft.ncl.webapi.services.FacilityDetailsApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import static bd.com.cslsoft.ncl.presenter.TokenCheck.*;

/**
 * Loads one facility's details. Its service has no CheckToken, so only a refused reply logs out.
 */
public class FacilityDetailsPresenter implements FacilityDetailsContractor.FacilityDetailsPresenter {

    private final FacilityDetailsContractor.FacilityDetailsView view;
    private final FacilityDetailsApiService api;
    private final UserEntityDataMapper mapper = new UserEntityDataMapper();

    public FacilityDetailsPresenter(FacilityDetailsContractor.FacilityDetailsView view) {
        this.view = view;
        this.api = ApiClient.create(view.context(), FacilityDetailsApiService.class);
    }

    /**
     * FacilityDetailsActivity passes (token, facility id).
     */
    @Override
    public void getFacilityDetailsData(String token, int facilityId) {
        view.showLoading();
        // The facility id goes straight into the request, and the mapping runs on the IO thread.
        // Errors are passed to onError with the view's logout callback.
        refusedOnMismatch(api.getFacilityDetail(APP_KEY, token, facilityId))
                .map(mapper::transferFacilityDetailsData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    view.hideLoading();
                    view.onPopulateFacilityDetailsDataToView(r.isApiResposeSuccess(), r.getFacilityInfo(),
                            r.getErrorMessage());
                }, e -> onError(view, e, view::onLogoutCozTokenExpire));
    }
}
