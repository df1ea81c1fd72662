/*
 * Declares the view and presenter pair for staff data, which is loaded with the token alone.
 */
package bd.com.cslsoft.ncl.presenter.contractor;

import bd.com.cslsoft.ncl.model.StaffInfo;
import bd.com.cslsoft.ncl.presenter.BasePresenter;
import bd.com.cslsoft.ncl.view.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface EmployeeContractor {
    interface EmployeeView extends BaseView {
        /**
         * The designations arrive as a List, while the employees arrive as an ArrayList of
         * StaffInfo.
         */
        void onPopulateEmployeeDataToView(boolean isSuccess, List<String> designation, ArrayList<StaffInfo> employees, String message);
        void onLogoutCozTokenExpire();
    }

    interface EmployeePresenter extends BasePresenter {
        void onGetEmployeeData(String token);
    }
}
