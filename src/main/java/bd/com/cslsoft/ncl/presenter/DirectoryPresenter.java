package bd.com.cslsoft.ncl.presenter;

import bd.com.cslsoft.ncl.db.AppDatabase;
import bd.com.cslsoft.ncl.mapper.UserEntityDataMapper;
import bd.com.cslsoft.ncl.presenter.contractor.DirectoryContractor;
import bd.com.cslsoft.ncl.repository.MemberInfoRepository;
import bd.com.cslsoft.ncl.utility.StaticValue;
import bd.com.cslsoft.ncl.webapi.ApiClient;
import bd.com.cslsoft.ncl.webapi.services.DirectoryApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import static bd.com.cslsoft.ncl.presenter.TokenCheck.*;

/**
 * Loads the member directory through its repository: the cached members first, then the server's.
 * The service has no token check, so only the server's reply can refuse the token.
 */
public class DirectoryPresenter implements DirectoryContractor.DirectoryPresenter {

    private final DirectoryContractor.DirectoryView view;
    private final MemberInfoRepository repository;

    public DirectoryPresenter(DirectoryContractor.DirectoryView view) {
        this.view = view;
        this.repository = new MemberInfoRepository(ApiClient.create(view.context(), DirectoryApiService.class),
                new UserEntityDataMapper(), AppDatabase.getDatabase(view.context()).memberInfoTblDao());
    }

    /**
     * DirectoryActivity passes (token, date). An empty cache is not reported
     *, and the member list the view copies is never null.
     */
    @Override
    public void getDirectoryData(String token, String date) {
        view.showLoading();
        repository.getMemberInfoList(true, token, date)
                .filter(r -> r.isApiResposeSuccess() || !r.isCacheData())
                // An unreachable server fails at once: its error waits behind the cached list.
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(r -> {
                    view.hideLoading();
                    if (StaticValue.TOKEN_MISMATCH.equals(r.getErrorMessage())) {
                        view.onLogoutCozTokenExpire();
                    } else {
                        view.onCallBackResponseOfGetDirectoryData(r.isApiResposeSuccess(), r.getMemberCategoryList(),
                                r.getMemberInfos() != null ? r.getMemberInfos() : new ArrayList<>(), r.getErrorMessage());
                    }
                }, e -> onError(view, e, view::onLogoutCozTokenExpire));
    }
}
