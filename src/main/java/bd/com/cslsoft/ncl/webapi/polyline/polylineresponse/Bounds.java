/*
 * Gson model for a pair of bounding corners in a route response. Each field accepts its own name
 * or one of two alternate JSON keys. A payload using northeast or northwest fills the first
 * object, and southwest or southeast fills the second.
 */
package bd.com.cslsoft.ncl.webapi.polyline.polylineresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bounds {

    /**
     * If one JSON object carries both alternates, for example northeast and northwest, Gson keeps
     * the value it processes last.
     */
    @SerializedName(value = "boundsFirstObject", alternate = {"northeast","northwest"})
    @Expose
    private BoundsFirstObject boundsFirstObject;
    @SerializedName(value = "boundsSecondObject", alternate = {"southwest","southeast"})
    @Expose
    private BoundsSecondObject boundsSecondObject;

    public BoundsFirstObject getBoundsFirstObject() {
        return boundsFirstObject;
    }

    public void setBoundsFirstObject(BoundsFirstObject boundsFirstObject) {
        this.boundsFirstObject = boundsFirstObject;
    }

    public BoundsSecondObject getBoundsSecondObject() {
        return boundsSecondObject;
    }

    public void setBoundsSecondObject(BoundsSecondObject boundsSecondObject) {
        this.boundsSecondObject = boundsSecondObject;
    }

}
