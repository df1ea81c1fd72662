/*
 * Holds one record as Serializable mutable fields with plain getters and setters, plus two lists
 * whose elements are the same class, so an instance can carry further instances in sponsorInfoList
 * and posterInfoList. Each list has an add method that creates an ArrayList on first use and a
 * setter that replaces the reference outright. Nothing here validates fields or derives one from
 * another.
 */
package bd.com.cslsoft.ncl.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EventInfo implements Serializable{

	/**
	 * The fixed serial version keeps serialized forms loadable across compatible field changes.
	 * Serializing also writes both lists and every nested instance, which works for the ArrayList
	 * the add methods create but throws NotSerializableException if a setter stored a list type
	 * that is not Serializable.
	 */
	private static final long serialVersionUID = -706021054460046441L;
	
	private int eventID;
	private int clubBranchID;
	private String eventType;
	private String details;
	private boolean isRepetitive;
	private boolean isSponsored;
	/**
	 * Dates, days, months and times are unparsed Strings set independently; nothing keeps
	 * eventDate consistent with eventDay and eventMonth, or eventEndDate after eventDate.
	 */
	private String eventDate;
	private String eventDay;
	private String eventMonth;
	private String eventTime;
	/**
	 * duration is a bare int with no unit fixed here, defaulting to 0.
	 */
	private int duration;
	private String eventLocation;
	private String sponsorInfo;
	private int sponsorID;
	private String sponsorName;
	private String sponsorLogoLocation;
	private String sponsorLogoLocalPath;
	private int posterID;
	private String posterTitle;
	private String posterFilePath;
	private String posterLocalFilePath;
	/**
	 * The two binary data fields are Strings, so any binary content must already be encoded as
	 * text to be stored; they are written out with the rest during serialization.
	 */
	private String sponsorLogoBinaryData;
	private String posterBinaryData;
	
	/**
	 * Both lists stay null until an add method or setter runs, and the getters return the live
	 * reference, so callers must null-check and will see later appends.
	 */
	private List<EventInfo> sponsorInfoList;
	private List<EventInfo> posterInfoList;
	
	
	/**
	 * expireDate is a String; nothing here compares it to a date or sets isActiveEvent from it.
	 */
	private String expireDate;
	/**
	 * The read, active and cached flags default to false and are independent; bean introspection
	 * names them readEvent, activeEvent and cachedEvent.
	 */
	private boolean isReadEvent;
	private boolean isActiveEvent;
	private boolean isCachedEvent;
	
	
	private String eventEndDate;
	private String eventEndTime;
	
	public int getEventID() {
		return eventID;
	}
	public void setEventID(int eventID) {
		this.eventID = eventID;
	}
	public int getClubBranchID() {
		return clubBranchID;
	}
	public void setClubBranchID(int clubBranchID) {
		this.clubBranchID = clubBranchID;
	}
	public String getEventType() {
		return eventType;
	}
	public void setEventType(String eventType) {
		this.eventType = eventType;
	}
	public String getDetails() {
		return details;
	}
	public void setDetails(String details) {
		this.details = details;
	}
	public boolean isRepetitive() {
		return isRepetitive;
	}
	public void setRepetitive(boolean isRepetitive) {
		this.isRepetitive = isRepetitive;
	}
	public boolean isSponsored() {
		return isSponsored;
	}
	public void setSponsored(boolean isSponsored) {
		this.isSponsored = isSponsored;
	}
	public String getEventDate() {
		return eventDate;
	}
	public void setEventDate(String eventDate) {
		this.eventDate = eventDate;
	}
	public String getEventDay() {
		return eventDay;
	}
	public void setEventDay(String eventDay) {
		this.eventDay = eventDay;
	}
	public String getEventMonth() {
		return eventMonth;
	}
	public void setEventMonth(String eventMonth) {
		this.eventMonth = eventMonth;
	}
	public String getEventTime() {
		return eventTime;
	}
	public void setEventTime(String eventTime) {
		this.eventTime = eventTime;
	}
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	public String getEventLocation() {
		return eventLocation;
	}
	public void setEventLocation(String eventLocation) {
		this.eventLocation = eventLocation;
	}
	public String getSponsorInfo() {
		return sponsorInfo;
	}
	public void setSponsorInfo(String sponsorInfo) {
		this.sponsorInfo = sponsorInfo;
	}
	public List<EventInfo> getSponsorInfoList() {
		return sponsorInfoList;
	}
	/**
	 * Appends to the existing list and creates an ArrayList only when none is set; if the list
	 * came from setSponsorInfoList and does not support add, this throws
	 * UnsupportedOperationException.
	 */
	public void addSponsorInfoIntoList(EventInfo sponsorInfo) {
		if(this.sponsorInfoList==null) {
			this.sponsorInfoList = new ArrayList<>();
		}
		this.sponsorInfoList.add(sponsorInfo);
	}
	/**
	 * Replaces the whole list and discards anything added before; passing null resets it, so the
	 * next add starts a fresh ArrayList.
	 */
	public void setSponsorInfoList(List<EventInfo> sponsorInfoList) {
		this.sponsorInfoList = sponsorInfoList;
	}
	public int getSponsorID() {
		return sponsorID;
	}
	public void setSponsorID(int sponsorID) {
		this.sponsorID = sponsorID;
	}
	public String getSponsorName() {
		return sponsorName;
	}
	public void setSponsorName(String sponsorName) {
		this.sponsorName = sponsorName;
	}
	public String getSponsorLogoLocation() {
		return sponsorLogoLocation;
	}
	public void setSponsorLogoLocation(String sponsorLogoLocation) {
		this.sponsorLogoLocation = sponsorLogoLocation;
	}
	public int getPosterID() {
		return posterID;
	}
	public void setPosterID(int posterID) {
		this.posterID = posterID;
	}
	public String getPosterTitle() {
		return posterTitle;
	}
	public void setPosterTitle(String posterTitle) {
		this.posterTitle = posterTitle;
	}
	public String getPosterFilePath() {
		return posterFilePath;
	}
	public void setPosterFilePath(String posterFilePath) {
		this.posterFilePath = posterFilePath;
	}
	public List<EventInfo> getPosterInfoList() {
		return posterInfoList;
	}
	/**
	 * Works like addSponsorInfoIntoList on posterInfoList; adding an instance to its own list is
	 * allowed and forms a cycle, which default Java serialization still handles.
	 */
	public void addPosterInfoIntoList(EventInfo posterInfo) {
		if(this.posterInfoList==null) {
			this.posterInfoList = new ArrayList<>();
		}
		this.posterInfoList.add(posterInfo);
	}
	public void setPosterInfoList(List<EventInfo> posterInfoList) {
		this.posterInfoList = posterInfoList;
	}
	public String getExpireDate() {
		return expireDate;
	}
	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}
	public boolean isReadEvent() {
		return isReadEvent;
	}
	public void setReadEvent(boolean isReadEvent) {
		this.isReadEvent = isReadEvent;
	}
	public boolean isActiveEvent() {
		return isActiveEvent;
	}
	public void setActiveEvent(boolean isActiveEvent) {
		this.isActiveEvent = isActiveEvent;
	}
	public String getSponsorLogoBinaryData() {
		return sponsorLogoBinaryData;
	}
	public void setSponsorLogoBinaryData(String sponsorLogoBinaryData) {
		this.sponsorLogoBinaryData = sponsorLogoBinaryData;
	}
	public String getPosterBinaryData() {
		return posterBinaryData;
	}
	public void setPosterBinaryData(String posterBinaryData) {
		this.posterBinaryData = posterBinaryData;
	}
	/**
	 * @return the isCachedEvent
	 */
	public boolean isCachedEvent() {
		return isCachedEvent;
	}
	/**
	 * @param isCachedEvent the isCachedEvent to set
	 */
	public void setCachedEvent(boolean isCachedEvent) {
		this.isCachedEvent = isCachedEvent;
	}
	/**
	 * @return the eventEndDate
	 */
	public String getEventEndDate() {
		return eventEndDate;
	}
	/**
	 * @param eventEndDate the eventEndDate to set
	 */
	public void setEventEndDate(String eventEndDate) {
		this.eventEndDate = eventEndDate;
	}
	/**
	 * @return the eventEndTime
	 */
	public String getEventEndTime() {
		return eventEndTime;
	}
	/**
	 * @param eventEndTime the eventEndTime to set
	 */
	public void setEventEndTime(String eventEndTime) {
		this.eventEndTime = eventEndTime;
	}
	/**
	 * @return the sponsorLogoLocalPath
	 */
	public String getSponsorLogoLocalPath() {
		return sponsorLogoLocalPath;
	}
	/**
	 * @param sponsorLogoLocalPath the sponsorLogoLocalPath to set
	 */
	public void setSponsorLogoLocalPath(String sponsorLogoLocalPath) {
		this.sponsorLogoLocalPath = sponsorLogoLocalPath;
	}
	/**
	 * @return the posterLocalFilePath
	 */
	public String getPosterLocalFilePath() {
		return posterLocalFilePath;
	}
	/**
	 * @param posterLocalFilePath the posterLocalFilePath to set
	 */
	public void setPosterLocalFilePath(String posterLocalFilePath) {
		this.posterLocalFilePath = posterLocalFilePath;
	}
	
	
	
}
