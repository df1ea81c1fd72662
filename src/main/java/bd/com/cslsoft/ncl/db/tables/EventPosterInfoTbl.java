/*
 * A plain Serializable bean with getters and setters for a poster id, an event id, a title and two
 * path strings, posterFilePath and posterLocalFilePath; it holds no SQL and no binary data.
 */
package bd.com.cslsoft.ncl.db.tables;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing a
 * field changes it, and earlier serialized forms no longer read back.
 */
public class EventPosterInfoTbl implements Serializable {

    private int eventPosterId;
    private int eventId;
    private String posterTitle;
    private String posterFilePath;
    private String posterLocalFilePath;


    public int getEventPosterId() {
        return eventPosterId;
    }

    public void setEventPosterId(int eventPosterId) {
        this.eventPosterId = eventPosterId;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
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

    public String getPosterLocalFilePath() {
        return posterLocalFilePath;
    }

    public void setPosterLocalFilePath(String posterLocalFilePath) {
        this.posterLocalFilePath = posterLocalFilePath;
    }
}
