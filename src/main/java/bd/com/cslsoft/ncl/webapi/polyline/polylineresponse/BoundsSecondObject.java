/*
 * Holds the other corner of a directions route's bounds, read from the reply's lat and lng keys; a
 * key absent from the reply stays 0.0.
 */
package bd.com.cslsoft.ncl.webapi.polyline.polylineresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One corner of a route's bounds.
 */
public class BoundsSecondObject {

    @SerializedName("lat")
    @Expose
    private double lat;
    @SerializedName("lng")
    @Expose
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
