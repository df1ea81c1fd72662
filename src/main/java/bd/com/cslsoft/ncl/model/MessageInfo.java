/*
 * Holds one message's fields, copied in and out by getters and setters with no logic. Both flags
 * are booleans that default to false, so a message reads as unread and inactive until its setters
 * are called.
 */
package bd.com.cslsoft.ncl.model;

/**
 * A bulletin message with its read and active flags.
 */
public class MessageInfo {
    /**
     * 0 until setMessageID is called.
     */
    private int messageID;
    private String messageCategory;
    private String messageFrom;
    private String message;
    private String date;
    private boolean readMessage;
    private boolean activeMessage;

    public int getMessageID() {
        return messageID;
    }

    public void setMessageID(int messageID) {
        this.messageID = messageID;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isReadMessage() {
        return readMessage;
    }

    /**
     * The setter for readMessage carries a Flag suffix that its getter isReadMessage lacks, so
     * callers pair isReadMessage with setReadMessageFlag.
     */
    public void setReadMessageFlag(boolean readMessage) {
        this.readMessage = readMessage;
    }

    public boolean isActiveMessage() {
        return activeMessage;
    }

    public void setActiveMessage(boolean activeMessage) {
        this.activeMessage = activeMessage;
    }
}
