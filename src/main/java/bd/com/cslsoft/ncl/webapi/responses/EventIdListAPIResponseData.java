/*
 * Holds an event result: a success flag, an error message, a list of event ids and a list of
 * EventInfo objects. Both lists start as null and are created as ArrayList by their add methods on
 * first use. The two lists are filled separately and are not kept in step.
 */
package bd.com.cslsoft.ncl.webapi.responses;

import bd.com.cslsoft.ncl.model.EventInfo;

import java.util.ArrayList;
import java.util.List;

public class EventIdListAPIResponseData {
	private boolean apiResposeSuccess;
	private String errorMessage;
	private List<Integer> eventIdList;
	private List<EventInfo> eventList;
	public boolean isApiResposeSuccess() {
		return apiResposeSuccess;
	}
	public void setApiResposeSuccess(boolean apiResposeSuccess) {
		this.apiResposeSuccess = apiResposeSuccess;
	}
	public String getErrorMessage() {
		return errorMessage;
	}
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	public List<Integer> getEventIdList() {
		return eventIdList;
	}
	/**
	 * The setter takes an ArrayList, although the field and the getter use List.
	 */
	public void setEventIdList(ArrayList<Integer> eventIdList) {
		this.eventIdList = eventIdList;
	}
    /**
     * Creates the id list if it is null, then appends. Repeated ids are kept.
     */
    public void addEventIdToList(Integer eventId){
    	if (eventIdList == null){
    		eventIdList = new ArrayList<>();
    	}
    	eventIdList.add(eventId);
    }
	public List<EventInfo> getEventList() {
		return eventList;
	}
	public void setEventList(List<EventInfo> eventList) {
		this.eventList = eventList;
	}
	/**
	 * Creates the event list on the first call and then appends. This list is separate from
	 * eventIdList.
	 */
	public void addEventToList(EventInfo eventInfo){
		if (eventList == null){
			eventList = new ArrayList<>();
		}
		eventList.add(eventInfo);
	}
}
