/*
 * Carries one member's profile from a profile request, with a success flag, an error message and a
 * cacheData flag. The member object is kept by reference as handed in. Changes made to it through
 * another reference therefore show up here too.
 */
package bd.com.cslsoft.ncl.webapi.responses;

import bd.com.cslsoft.ncl.model.MemberInfo;

public class ProfileAPIResponseData {
    private boolean apiResposeSuccess;
    private String errorMessage ;
    private MemberInfo mMemberInfo;
    private boolean cacheData;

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

    public MemberInfo getmMemberInfo() {
        return mMemberInfo;
    }

    public void setmMemberInfo(MemberInfo mMemberInfo) {
        this.mMemberInfo = mMemberInfo;
    }

    public boolean isCacheData() {
        return cacheData;
    }

    public void setCacheData(boolean cacheData) {
        this.cacheData = cacheData;
    }
}
