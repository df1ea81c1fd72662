/*
 * Collects the outcome of an anniversary request: a success flag, an error message and a member
 * list. The list starts as null. Either addMemberToList overload creates it on first use, and the
 * setter replaces it outright.
 */
package bd.com.cslsoft.ncl.webapi.responses;

import bd.com.cslsoft.ncl.model.MemberInfo;

import java.util.ArrayList;
import java.util.List;

public class AnniversaryAPIResponseData {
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
	 * Creates the list if it is missing, then appends one member. A null member is stored as an
	 * entry.
	 */
	public void addMemberToList(MemberInfo memberInfo){
    	if (memberInfoList == null){
    		memberInfoList = new ArrayList<>();
    	}
    	memberInfoList.add(memberInfo);
    }
	/**
	 * The parameter shadows the field, which is why this. is used. Every element of the argument
	 * is appended after existing members, and a null argument makes addAll throw.
	 */
	public void addMemberToList(List<MemberInfo> memberInfoList){
		if (this.memberInfoList == null){
			this.memberInfoList = new ArrayList<>();
		}
		this.memberInfoList.addAll(memberInfoList);
	}
}
