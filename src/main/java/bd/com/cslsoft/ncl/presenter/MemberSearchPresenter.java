/*
 * Runs a member search for a key: the token check goes first, the search reply is mapped into
 * member data on an IO thread, and the result reaches the view on the main thread. The view gets
 * the success flag, a type list led by "All", the member list and the error message. A refused
 * token or any other stream failure goes through TokenCheck.onError, which logs out or shows the
 * message.
 */
package bd.com.cslsoft.ncl.presenter;

import bd.com.cslsoft.ncl.mapper.UserEntityDataMapper;
import bd.com.cslsoft.ncl.model.MemberInfo;
import bd.com.cslsoft.ncl.presenter.contractor.MemberSearchContractor;
import bd.com.cslsoft.ncl.webapi.ApiClient;
import bd.com.cslsoft.ncl.webapi.services.MemberSearchApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import static bd.com.cslsoft.ncl.presenter.TokenCheck.*;

/**
 * Searches the members for a key once the server has accepted the token.
 */
public class MemberSearchPresenter implements MemberSearchContractor.MemberSearchPresenter {

    private final MemberSearchContractor.MemberSearchView view;
    private final MemberSearchApiService api;
    private final UserEntityDataMapper mapper = new UserEntityDataMapper();

    public MemberSearchPresenter(MemberSearchContractor.MemberSearchView view) {
        this.view = view;
        this.api = ApiClient.create(view.context(), MemberSearchApiService.class);
    }

    /**
     * MemberSearchActivity passes (token, search key). Its drawer
     * gets "All" and each found member's type, the member list is never null, and it
     * leaves a failure to showErrorMessage.
     */
    @Override
    public void onGetMemberSearchData(String token, String searchKey) {
        view.showLoading();
        // The search call is subscribed to only after CheckToken's reply has status true;
        // otherwise the stream errors with TOKEN_MISMATCH and onError logs the member out.
        afterTokenCheck(api.checkToken(APP_KEY, token), api.memberSearch(APP_KEY, token, searchKey))
                .map(mapper::transferMemberSearchData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    view.hideLoading();
                    // A reply without a member list yields an empty list, so the view never gets
                    // null and the type list holds just "All".
                    ArrayList<MemberInfo> members = r.getMemberInfos() != null ? r.getMemberInfos() : new ArrayList<>();
                    ArrayList<String> memberTypes = new ArrayList<>();
                    memberTypes.add("All");
                    // Types are added once per member and not deduplicated: three members of one
                    // type give "All" followed by that type three times.
                    for (MemberInfo member : members) {
                        memberTypes.add(member.getMemberType());
                    }
                    view.onPopulateMemberSearchDataToView(r.isApiResposeSuccess(), memberTypes, members, r.getErrorMessage());
                    // A refusal still delivers the lists first, then the error message.
                    if (!r.isApiResposeSuccess()) {
                        view.showErrorMessage(r.getErrorMessage());
                    }
                }, e -> onError(view, e, view::onLogoutCozTokenExpire));
    }
}
