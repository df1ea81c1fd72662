/*
 * Carries an EC result: a success flag, an error message, a member list, one ECInfo and two
 * sequence counters. The member list starts as null and is created by addMemberToList on first
 * use. The counters are plain values that the caller sets.
 */
package bd.com.cslsoft.ncl.webapi.responses;

import bd.com.cslsoft.ncl.model.ECInfo;
import bd.com.cslsoft.ncl.model.MemberInfo;

import java.util.ArrayList;

public class ECAPIResponseData {
	private boolean apiResposeSuccess;
	private String errorMessage;
    private ArrayList<MemberInfo> memberInfoList;
    private ECInfo ecInfo;
    /**
     * Starts at 0 and changes only through setTotalSequenceNo.
     */
    private int totalSequenceNo = 0;
    /**
     * Starts at 0 and changes only through its setter. No code here keeps it at or below
     * totalSequenceNo.
     */
    private int curreentSequenceNo = 0;
    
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
     * Creates the list on the first call, then appends. setMemberInfoList replaces anything added
     * earlier.
     */
    public void addMemberToList(MemberInfo memberInfo){
    	if (memberInfoList == null){
    		memberInfoList = new ArrayList<>();
    	}
    	memberInfoList.add(memberInfo);
    }
	public ECInfo getEcInfo() {
		return ecInfo;
	}
	public void setEcInfo(ECInfo ecInfo) {
		this.ecInfo = ecInfo;
	}
	public int getTotalSequenceNo() {
		return totalSequenceNo;
	}
	public void setTotalSequenceNo(int totalSequenceNo) {
		this.totalSequenceNo = totalSequenceNo;
	}
	public int getCurreentSequenceNo() {
		return curreentSequenceNo;
	}
	public void setCurreentSequenceNo(int curreentSequenceNo) {
		this.curreentSequenceNo = curreentSequenceNo;
	}
    
    
}
