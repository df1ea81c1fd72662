/*
 * Gathers a directory result: a success flag, a cache flag, an error message, member entries and
 * member category names. Both lists start as null. Their add methods create them on first use,
 * while the setters replace them whole. Nothing links the categories to the members, so their
 * sizes and order are independent.
 */
package bd.com.cslsoft.ncl.webapi.responses;

import bd.com.cslsoft.ncl.model.MemberInfo;

import java.util.ArrayList;

public class DirectoryAPIResponseData {
    private boolean apiResposeSuccess;
    /**
     * Defaults to false and changes only through setCacheData. This class does not act on it.
     */
    private boolean cacheData;
    private String errorMessage;
    private ArrayList<MemberInfo> memberInfos;
    private ArrayList<String> memberCategoryList;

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
     * Creates the member list if it is null, then appends. Repeated members are kept.
     */
    public void addMemberInfoToList(MemberInfo memberInfo){
        if (memberInfos == null){
            memberInfos = new ArrayList<>();
        }
        memberInfos.add(memberInfo);
    }

    public ArrayList<String> getMemberCategoryList() {
        return memberCategoryList;
    }

    public void setMemberCategoryList(ArrayList<String> memberCategoryList) {
        this.memberCategoryList = memberCategoryList;
    }

    /**
     * Uses the same lazy creation for category names. Duplicates are not removed, so adding the
     * same category twice gives two entries.
     */
    public void addMemberCategoryToList(String memberCategory){
        if (memberCategoryList == null){
            memberCategoryList = new ArrayList<>();
        }
        memberCategoryList.add(memberCategory);
    }

    public boolean isCacheData() {
        return cacheData;
    }

    public void setCacheData(boolean cacheData) {
        this.cacheData = cacheData;
    }
}
