/*
 * Carries the club's geofence through plain setters and getters: a success flag, an error text,
 * the centre as two strings and an int radius.
 */
package bd.com.cslsoft.ncl.webapi.responses;

/**
 * The club's centre (latitude and longitude as text) and radius in metres.
 */
public class GeoFencingDataAPIResponseData {
    private boolean apiResposeSuccess;
    private String errorMessage;
    /**
     * Latitude and longitude stay text, so each reader parses them itself; nothing here checks
     * their form.
     */
    private String latitude;
    private String longitude;
    /**
     * Stays 0 until setRadious is called, and any int given, even a negative one, is stored as is.
     */
    private int radious;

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

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getRadious() {
        return radious;
    }

    public void setRadious(int radious) {
        this.radious = radious;
    }
}
