/*
 * Holds one message as plain fields with getters and setters and no checks. All field types are
 * Serializable, so the object serializes as it stands. Only the expiry and creation times are Date
 * objects.
 */
package bd.com.cslsoft.ncl.db.tables;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable row of tblMessageInfo, one bulletin message with its read flag.
 */
public class MessageInfoTbl implements Serializable {
    private int messageId;
    private String messageCategory;
    private String messageFrom;
    private String message;
    /**
     * Defaults to false. MessageTableDAO.isReadMessage reads the read state from its own table by
     * message id, while this field holds whatever was last set here, independent of that table.
     */
    private boolean isReadMessage;
    private boolean isActiveMessage;
    /**
     * The broadcast date is text and messageDateLong is a separate number; setting one does not
     * update the other.
     */
    private String messageBroadCastDate;
    private long messageDateLong;
    /**
     * Both Date fields are stored and returned by reference, not copied.
     */
    private Date expireDate;
    private Date createdDate;

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getMessageCategory() {
        return messageCategory;
    }

    public void setMessageCategory(String messageCategory) {
        this.messageCategory = messageCategory;
    }

    public String getMessageFrom() {
        return messageFrom;
    }

    public void setMessageFrom(String messageFrom) {
        this.messageFrom = messageFrom;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isReadMessage() {
        return isReadMessage;
    }

    public void setReadMessage(boolean isReadMessage) {
        this.isReadMessage = isReadMessage;
    }

    public boolean isActiveMessage() {
        return isActiveMessage;
    }

    public void setActiveMessage(boolean isActiveMessage) {
        this.isActiveMessage = isActiveMessage;
    }

    public String getMessageBroadCastDate() {
        return messageBroadCastDate;
    }

    public void setMessageBroadCastDate(String messageBroadCastDate) {
        this.messageBroadCastDate = messageBroadCastDate;
    }

    public long getMessageDateLong() {
        return messageDateLong;
    }

    public void setMessageDateLong(long messageDateLong) {
        this.messageDateLong = messageDateLong;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }
}
