package bd.com.cslsoft.ncl.presenter.contractor;

import bd.com.cslsoft.ncl.model.ECInfo;
import bd.com.cslsoft.ncl.model.MemberInfo;
import bd.com.cslsoft.ncl.presenter.BasePresenter;
import bd.com.cslsoft.ncl.view.BaseView;

import java.util.ArrayList;

/**
 * Contract for the EC screen; the presenter loads a page for a club and the view receives the
 * paging state.
 */
public interface EcContractor {
    interface ECView extends BaseView{
        /**
         * Both the current and the total sequence number come back, so the view can tell which page
         * the response belongs to.
         */
        void onPopulateECDataToView(boolean isSuccess, ECInfo ec, ArrayList<MemberInfo> ecMembers, int currentSequenceNo, int totalSequenceNo, String message);
        void onLogoutCozTokenExpire();
    }

    interface ECPresenter extends BasePresenter{
        void onGetECData(int sequenceNo, String token);
    }
}
