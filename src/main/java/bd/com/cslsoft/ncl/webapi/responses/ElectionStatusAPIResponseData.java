/*
 * Wraps one ElectionStatusInfo, a flag for showing the election icon, and the usual success flag
 * and error message. All values are stored and returned as set, and the booleans default to false.
 */
package bd.com.cslsoft.ncl.webapi.responses;

import bd.com.cslsoft.ncl.model.ElectionStatusInfo;

public class ElectionStatusAPIResponseData {
	private boolean apiResposeSuccess;
	private String errorMessage;
    private ElectionStatusInfo electionStatusInfo;
    /**
     * The getter is isElectionIconShow and the setter is setElectionIconShow, and both read or
     * write this field directly.
     */
    private boolean isElectionIconShow;
    
    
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
	public ElectionStatusInfo getElectionStatusInfo() {
		return electionStatusInfo;
	}
	public void setElectionStatusInfo(ElectionStatusInfo electionStatusInfo) {
		this.electionStatusInfo = electionStatusInfo;
	}
	public boolean isElectionIconShow() {
		return isElectionIconShow;
	}
	public void setElectionIconShow(boolean isElectionIconShow) {
		this.isElectionIconShow = isElectionIconShow;
	}
    
}
