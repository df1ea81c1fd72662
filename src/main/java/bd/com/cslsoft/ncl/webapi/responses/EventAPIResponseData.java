/*
 * Carries an event list request's outcome: a success flag, whether the events came from the local
 * cache rather than the server, an error text, and events added one at a time.
 */
package bd.com.cslsoft.ncl.webapi.responses;

import bd.com.cslsoft.ncl.model.EventInfo;

import java.util.ArrayList;

/**
 * Event list result, from the server or the local cache (cacheData). The list is null until the
 * first event is added.
 */
public class EventAPIResponseData {
    private boolean apiResposeSuccess;
    private boolean cacheData;
    private String errorMessage;
    private ArrayList<EventInfo> eventInfoList;

    public boolean isApiResposeSuccess() {
        return apiResposeSuccess;
    }

    public void setApiResposeSuccess(boolean apiResposeSuccess) {
        this.apiResposeSuccess = apiResposeSuccess;
    }

    public boolean isCacheData() {
        return cacheData;
    }

    public void setCacheData(boolean cacheData) {
        this.cacheData = cacheData;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Returns the list itself, so a caller's changes show here too; it is null until
     * addEventInfoList first runs.
     */
    public ArrayList<EventInfo> getEventInfoList() {
        return eventInfoList;
    }

    public void addEventInfoList(EventInfo eventInfo) {
        if (eventInfoList == null) {
            eventInfoList = new ArrayList<>();
        }
        eventInfoList.add(eventInfo);
    }
}
