/*
 * Holds one document record as mutable String and int fields, with direct getters and setters and
 * no validation; docExpireDate and date are unparsed Strings.
 */
package bd.com.cslsoft.ncl.model;

import java.io.Serializable;

public class Docs implements Serializable{

	/**
	 * Fixing the serial version keeps serialized instances loadable after compatible field
	 * changes, as long as this value stays; changing it makes older serialized forms fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -906021054460046441L;
	 
	private int docID;
	private String docType;
	private String docDescription;
	private String docFileLocation;
	private String docFileName;
	/**
	 * branchID and branchName are set independently; nothing keeps them consistent.
	 */
	private int branchID;
	private String branchName;
	private String docExpireDate;
	
	private String date;
	
	
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public int getDocID() {
		return docID;
	}
	public void setDocID(int docID) {
		this.docID = docID;
	}

	public String getBranchName() {
		return branchName;
	}
	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}
	
	public String getDocType() {
		return docType;
	}
	public void setDocType(String docType) {
		this.docType = docType;
	}
	public String getDocDescription() {
		return docDescription;
	}
	public void setDocDescription(String docDescription) {
		this.docDescription = docDescription;
	}
	public String getDocFileLocation() {
		return docFileLocation;
	}
	public void setDocFileLocation(String docFileLocation) {
		this.docFileLocation = docFileLocation;
	}
	public String getDocFileName() {
		return docFileName;
	}
	public void setDocFileName(String docFileName) {
		this.docFileName = docFileName;
	}
	public int getBranchID() {
		return branchID;
	}
	public void setBranchID(int branchID) {
		this.branchID = branchID;
	}
	public String getDocExpireDate() {
		return docExpireDate;
	}
	public void setDocExpireDate(String docExpireDate) {
		this.docExpireDate = docExpireDate;
	}
	
	
}
