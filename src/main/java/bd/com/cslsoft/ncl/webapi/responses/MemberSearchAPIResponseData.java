/*
 * Collects the members matched by a search, along with a success flag and an error message. The
 * list starts null; addMemberInfoToList builds it one entry at a time, while setMemberInfos swaps
 * in a whole list.
 */
package bd.com.cslsoft.ncl.webapi.responses;

import bd.com.cslsoft.ncl.model.MemberInfo;

import java.util.ArrayList;

public class MemberSearchAPIResponseData {
    private boolean apiResposeSuccess;
    private String errorMessage ;
    private ArrayList<MemberInfo> memberInfos ;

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

    public ArrayList<MemberInfo> getMemberInfos() {
        return memberInfos;
    }

    public void setMemberInfos(ArrayList<MemberInfo> memberInfos) {
        this.memberInfos = memberInfos;
    }

    /**
     * The list is only created here. A search that never calls this method leaves getMemberInfos
     * returning null, not an empty list.
     */
    public void addMemberInfoToList(MemberInfo memberInfo){
        if (this.memberInfos==null){
            this.memberInfos = new ArrayList<MemberInfo>();
        }
        this.memberInfos.add(memberInfo);
    }
}
