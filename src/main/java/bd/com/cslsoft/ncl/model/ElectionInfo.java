/*
 * Holds one record of member, ballot, position and vote fields as mutable properties with plain
 * getters and setters; no field is checked or derived from another, and the class is not
 * Serializable.
 */
package bd.com.cslsoft.ncl.model;

public class ElectionInfo {

	private int memberID;
	private String memberName;
	private String candidatePosition;
	/**
	 * Bean introspection names the boolean properties after their getters without the is prefix:
	 * positionPresendent, win, showingCandidate and categoryDateHeadingAnable.
	 */
	private boolean isPositionPresendent;
	/**
	 * ballotNo is a String, so any sort on it is textual: 10 orders before 9.
	 */
	private String ballotNo;
	private String inconvent;
	private String panel;
	private String memberPhotoLocation;
	/**
	 * Photo and PDF locations are stored as given; nothing checks that they point anywhere.
	 */
	private String pdfLocation;
	
	/**
	 * votes defaults to 0 and isWin to false; nothing links the two, so a winner is flagged only
	 * by an explicit setWin call.
	 */
	private int votes;
	
	private boolean isWin;
	/**
	 * isShowingCandidate and isCategoryDateHeadingAnable are independent flags; setting
	 * categoryHeadLine does not turn the heading flag on.
	 */
	private boolean isShowingCandidate;
	private boolean isCategoryDateHeadingAnable;
	private String categoryHeadLine;
	
	public int getMemberID() {
		return memberID;
	}
	public void setMemberID(int memberID) {
		this.memberID = memberID;
	}
	public String getMemberName() {
		return memberName;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public String getCandidatePosition() {
		return candidatePosition;
	}
	public void setCandidatePosition(String candidatePosition) {
		this.candidatePosition = candidatePosition;
	}
	public boolean isPositionPresendent() {
		return isPositionPresendent;
	}
	public void setPositionPresendent(boolean isPositionPresendent) {
		this.isPositionPresendent = isPositionPresendent;
	}
	public String getBallotNo() {
		return ballotNo;
	}
	public void setBallotNo(String ballotNo) {
		this.ballotNo = ballotNo;
	}
	public String getInconvent() {
		return inconvent;
	}
	public void setInconvent(String inconvent) {
		this.inconvent = inconvent;
	}
	public String getPanel() {
		return panel;
	}
	public void setPanel(String panel) {
		this.panel = panel;
	}
	public String getMemberPhotoLocation() {
		return memberPhotoLocation;
	}
	public void setMemberPhotoLocation(String memberPhotoLocation) {
		this.memberPhotoLocation = memberPhotoLocation;
	}
	public String getPdfLocation() {
		return pdfLocation;
	}
	public void setPdfLocation(String pdfLocation) {
		this.pdfLocation = pdfLocation;
	}
	public int getVotes() {
		return votes;
	}
	public void setVotes(int votes) {
		this.votes = votes;
	}
	public boolean isWin() {
		return isWin;
	}
	public void setWin(boolean isWin) {
		this.isWin = isWin;
	}
	/**
	 * @return the isShowingCandidate
	 */
	public boolean isShowingCandidate() {
		return isShowingCandidate;
	}
	/**
	 * @param isShowingCandidate the isShowingCandidate to set
	 */
	public void setShowingCandidate(boolean isShowingCandidate) {
		this.isShowingCandidate = isShowingCandidate;
	}
	
	/**
	 * @return the isCategoryDateHeadingAnable
	 */
	public boolean isCategoryDateHeadingAnable() {
		return isCategoryDateHeadingAnable;
	}
	/**
	 * @param isCategoryDateHeadingAnable the isCategoryDateHeadingAnable to set
	 */
	public void setCategoryDateHeadingAnable(boolean isCategoryDateHeadingAnable) {
		this.isCategoryDateHeadingAnable = isCategoryDateHeadingAnable;
	}
	/**
	 * @return the categoryHeadLine
	 */
	public String getCategoryHeadLine() {
		return categoryHeadLine;
	}
	/**
	 * @param categoryHeadLine the categoryHeadLine to set
	 */
	public void setCategoryHeadLine(String categoryHeadLine) {
		this.categoryHeadLine = categoryHeadLine;
	}
	
	
	
}
