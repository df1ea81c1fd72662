package bd.com.cslsoft.ncl.parser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a web service reply: one current JSON object, or an array whose elements are made current
 * one at a time. A missing or null value reads as "", 0 or false; a nested array or object reads
 * as its JSON text. Text that is not valid JSON throws an unchecked IllegalArgumentException.
 */
public class JSONParser {

    private JSONObject jsonObject;
    private JSONArray jsonArray;

    public void setJSONObject(String json) {
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public void setJSONArray(String json) {
        try {
            jsonArray = new JSONArray(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public int getArrayLength() {
        return jsonArray.length();
    }

    /**
     * Makes element i of the current array the current object.
     */
    public void setJSONObjectFromJSONArrayPosition(int i) {
        try {
            jsonObject = jsonArray.getJSONObject(i);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public String getStringValueFromJsonObj(String key) {
        return jsonObject.isNull(key) ? "" : jsonObject.optString(key);
    }

    public int getIntValueFromJsonObj(String key) {
        return jsonObject.optInt(key);
    }

    public double getDoubleValueFromJsonObj(String key) {
        return jsonObject.optDouble(key, 0);
    }

    public boolean getBooleanValueFromJsonObj(String key) {
        return jsonObject.optBoolean(key);
    }

    /**
     * False for null, blank or "null" text; an empty array "[]" is valid data.
     */
    public boolean isValidData(String data) {
        return data != null && !data.trim().isEmpty() && !data.trim().equals("null");
    }
}
