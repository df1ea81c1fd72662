/*
 * Holds one event as plain fields, each with a getter and setter and no checks, so nulls and any
 * numbers are stored as given. Every field is a primitive, a String or a Date, all of which are
 * Serializable, so the whole object can be serialized as it stands.
 */
package bd.com.cslsoft.ncl.db.tables;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable row of tblEventInfo. eventDate keeps the server text, eventDateLong the same day
 * as epoch milliseconds for range queries.
 */
public class EventInfoTbl implements Serializable {
    /**
     * ReadUnreadEventTbl carries the same event id with its own read and active flags, so the two
     * can be matched on it.
     */
    private int eventId;
    private int clubBranchId;
    private String eventType;
    private String details;
    private boolean isRepetitive;
    private boolean isSponsored;
    private String eventDate;
    /**
     * This stays 0 until set and is independent of eventDate: changing one leaves the other as it
     * was, so both must be set to keep them in step.
     */
    private long eventDateLong;
    /**
     * End date and end time are separate strings with no millisecond form here, so only the start
     * can be compared numerically.
     */
    private String eventEndDate;
    private String eventEndTime;
    private String eventDay;
    private String eventMonth;
    private String eventTime;
    /**
     * No unit is given here, and nothing ties this value to the end date or time.
     */
    private int duration;
    private String eventLocation;
    /**
     * Kept as text, unlike createdDate, which is a Date.
     */
    private String expireDate;
    /**
     * Both flags default to false until set; ReadUnreadEventTbl stores the same pair per event.
     */
    private boolean isReadEvent;
    private boolean isActiveEvent;
    private Date createdDate;

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getClubBranchId() {
        return clubBranchId;
    }

    public void setClubBranchId(int clubBranchId) {
        this.clubBranchId = clubBranchId;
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

    public long getEventDateLong() {
        return eventDateLong;
    }

    public void setEventDateLong(long eventDateLong) {
        this.eventDateLong = eventDateLong;
    }

    public String getEventEndDate() {
        return eventEndDate;
    }

    public void setEventEndDate(String eventEndDate) {
        this.eventEndDate = eventEndDate;
    }

    public String getEventEndTime() {
        return eventEndTime;
    }

    public void setEventEndTime(String eventEndTime) {
        this.eventEndTime = eventEndTime;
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

    /**
     * Returns the stored Date itself, not a copy, so changing the returned object changes this
     * field too.
     */
    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }
}
