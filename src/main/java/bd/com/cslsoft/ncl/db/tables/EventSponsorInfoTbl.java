/*
 * Holds one sponsor of an event as plain fields with getters and setters and no checks. It has
 * only ints and Strings, so it serializes as it stands.
 */
package bd.com.cslsoft.ncl.db.tables;

import java.io.Serializable;

/**
 * Serializable row of tblEventSponsorInfo, one sponsor of an event.
 */
public class EventSponsorInfoTbl implements Serializable {
    private int eventSponsorId;
    /**
     * Ties the sponsor to an event; eventSponsorId is the sponsor row's own id.
     */
    private int eventId;
    private String sponsorName;
    /**
     * Remote and local logo paths are stored separately, so setting one leaves the other
     * unchanged, and either may be null.
     */
    private String sponsorLogoPath;
    private String sponsorLocalLogoPath;

    public int getEventSponsorId() {
        return eventSponsorId;
    }

    public void setEventSponsorId(int eventSponsorId) {
        this.eventSponsorId = eventSponsorId;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public void setSponsorName(String sponsorName) {
        this.sponsorName = sponsorName;
    }

    public String getSponsorLogoPath() {
        return sponsorLogoPath;
    }

    public void setSponsorLogoPath(String sponsorLogoPath) {
        this.sponsorLogoPath = sponsorLogoPath;
    }

    public String getSponsorLocalLogoPath() {
        return sponsorLocalLogoPath;
    }

    public void setSponsorLocalLogoPath(String sponsorLocalLogoPath) {
        this.sponsorLocalLogoPath = sponsorLocalLogoPath;
    }
}
