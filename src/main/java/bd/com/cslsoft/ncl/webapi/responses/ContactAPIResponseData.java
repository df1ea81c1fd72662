/*
 * Wraps one ContactInfo together with the usual success flag and error message. Nothing is derived
 * here, and all three values are only stored and returned.
 */
package bd.com.cslsoft.ncl.webapi.responses;

import bd.com.cslsoft.ncl.model.ContactInfo;

public class ContactAPIResponseData {
	private boolean apiResposeSuccess;
	private String errorMessage;
    /**
     * Stays null unless setContactInfo is called.
     */
    private ContactInfo contactInfo;
    
    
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
	public ContactInfo getContactInfo() {
		return contactInfo;
	}
	public void setContactInfo(ContactInfo contactInfo) {
		this.contactInfo = contactInfo;
	}
}
