/*
 * Carries a member's current bill as the API returned it, kept as a string rather than a number,
 * together with a success flag and an error message. All three stay at Java defaults (false, null,
 * null) until set.
 */
package bd.com.cslsoft.ncl.webapi.responses;

public class MemberCurrentBillAPIResponseData {
    private boolean apiResposeSuccess;
    private String errorMessage;
    private String mMemberCurrentBill;

    public boolean isApiResposeSuccess() {
        return apiResposeSuccess;
    }

    public void setApiResposeSuccess(boolean apiResposeSuccess) {
        this.apiResposeSuccess = apiResposeSuccess;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getmMemberCurrentBill() {
        return mMemberCurrentBill;
    }

    public void setmMemberCurrentBill(String mMemberCurrentBill) {
        this.mMemberCurrentBill = mMemberCurrentBill;
    }
}
