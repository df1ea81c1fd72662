/*
 * Serializable holder for one message's read state: the message id, read and active flags, and a
 * creation Date.
 */
package bd.com.cslsoft.ncl.db.tables;

import java.io.Serializable;
import java.util.Date;

public class ReadUnreadMessageTbl implements Serializable{
	private int messageId;
	/**
	 * Both flags default to false until their setters are called.
	 */
	private boolean isReadMessage;
	private boolean isActiveMessage;
	private Date createdDate;
	
	public int getMessageId() {
		return messageId;
	}
	public void setMessageId(int messageId) {
		this.messageId = messageId;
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
	/**
	 * Returns the stored Date object itself, so changing it afterwards alters this holder's value.
	 */
	public Date getCreatedDate() {
		return createdDate;
	}
	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}
	
	
}
