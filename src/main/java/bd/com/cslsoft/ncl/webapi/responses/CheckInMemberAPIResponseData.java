/*
 * Holds the result of a check-in member request: a success flag, an error message and a member
 * list. The list is null until the setter or addCheckInMemberToList provides one.
 */
package bd.com.cslsoft.ncl.webapi.responses;

import bd.com.cslsoft.ncl.model.MemberInfo;

import java.util.ArrayList;

public class CheckInMemberAPIResponseData {
	private boolean apiResposeSuccess;
	private String errorMessage;
	private ArrayList<MemberInfo> memberInfos;
	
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
	public void setMemberInfos(ArrayList<MemberInfo> list) {
		this.memberInfos = list;
	}
	
	/**
	 * Creates the ArrayList on the first call and then appends. After setMemberInfos, this appends
	 * to the list that was passed in.
	 */
	public void addCheckInMemberToList(MemberInfo memberInfo){
		if (memberInfos == null){
			memberInfos = new ArrayList<>();
		}
		memberInfos.add(memberInfo);
	}
}
