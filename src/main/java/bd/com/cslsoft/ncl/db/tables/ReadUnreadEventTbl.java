/*
 * Serializable, in-memory form of one event's read state: the event id, the read and active flags,
 * and an event time held as a long.
 */
package bd.com.cslsoft.ncl.db.tables;

import java.io.Serializable;

public class ReadUnreadEventTbl implements Serializable{
	private int eventId;
	private boolean isReadEvent;
	private boolean isActiveEvent;
	/**
	 * Defaults to 0 until set; the class stores the value as given, with no conversion.
	 */
	private long eventDateLong;
	
	public int getEventId() {
		return eventId;
	}
	public void setEventId(int eventId) {
		this.eventId = eventId;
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
	public long getEventDateLong() {
		return eventDateLong;
	}
	public void setEventDateLong(long eventDateLong) {
		this.eventDateLong = eventDateLong;
	}
	
	
}
