package bd.com.cslsoft.ncl.webapi.polyline.polylineresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the directions request; status is "OK" when a route was found.
 */
public class GoogleResponse {

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }
}
