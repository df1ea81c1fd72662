/*
 * Collects the outcome of a birthday request: a success flag, an error message and a member list.
 * The list starts as null. Either addMemberToList overload creates it on first use, and
 * setMemberInfoList replaces it.
 */
package bd.com.cslsoft.ncl.webapi.responses;

import bd.com.cslsoft.ncl.model.MemberInfo;

import java.util.ArrayList;
import java.util.List;

public class BirthdayAPIResponseData {
	private boolean apiResposeSuccess;
	private String errorMessage;
    private ArrayList<MemberInfo> memberInfoList;
    
    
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
	public ArrayList<MemberInfo> getMemberInfoList() {
		return memberInfoList;
	}
	public void setMemberInfoList(ArrayList<MemberInfo> memberInfoList) {
		this.memberInfoList = memberInfoList;
	}
    /**
     * Creates the list on the first call, then appends one member. Duplicates are not filtered.
     */
    public void addMemberToList(MemberInfo memberInfo){
    	if (memberInfoList == null){
    		memberInfoList = new ArrayList<MemberInfo>();
    	}
    	memberInfoList.add(memberInfo);
    }
	/**
	 * Appends all of the argument's elements in order. For example, two existing members plus a
	 * list of three gives five. A null argument makes addAll throw.
	 */
	public void addMemberToList(List<MemberInfo> list){
		if (memberInfoList == null){
			memberInfoList = new ArrayList<MemberInfo>();
		}
		memberInfoList.addAll(list);
	}
}
