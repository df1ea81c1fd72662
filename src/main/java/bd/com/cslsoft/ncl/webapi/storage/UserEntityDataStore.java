/*
 * Turns a banner-list JSON reply into rows in the local banner master and child tables, and
 * reports the outcome in a GetAdBannerAPIResponseData. The reply is read for a boolean status and
 * a message string, and the message is parsed again as a JSON array of banners. For an active
 * banner that has image details, the old child rows are replaced, each image is downloaded and
 * stored as Base64 JPEG text, and a master row is inserted. An inactive banner is deleted from
 * both tables. Any exception ends in a failed response rather than being thrown.
 */
package bd.com.cslsoft.ncl.webapi.storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import bd.com.cslsoft.ncl.db.dao.BannerChildTableDAO;
import bd.com.cslsoft.ncl.db.dao.BannerMasterTableDAO;
import bd.com.cslsoft.ncl.model.AdBannerInfo;
import bd.com.cslsoft.ncl.parser.JSONParser;
import bd.com.cslsoft.ncl.webapi.JSONDataKey;
import bd.com.cslsoft.ncl.webapi.responses.GetAdBannerAPIResponseData;

import com.google.gson.JsonElement;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class UserEntityDataStore {

    /**
     * This context is used only to open the two banner DAOs.
     */
    private Context context;

    public UserEntityDataStore(Context context) {
        this.context = context;
    }

    /**
     * There are four outcomes. If status is false, the failure carries the server's message. If
     * status is true but the message is not valid data, the failure says "Data is Empty". If the
     * banners are stored, the result has both flags set to true. If anything throws, the failure
     * carries the exception's message; a null jsonElement, for example, ends here too.
     */
    public GetAdBannerAPIResponseData storeAdBannerData(JsonElement jsonElement) {
        GetAdBannerAPIResponseData response = new GetAdBannerAPIResponseData();
        try {
            JSONParser parser = new JSONParser();
            // The Gson element is turned back into JSON text, because JSONParser works on strings.
            parser.setJSONObject(jsonElement.toString());
            String msg = parser.getStringValueFromJsonObj("message");
            boolean status = parser.getBooleanValueFromJsonObj("status");

            if (status) {
                if (parser.isValidData(msg)) {
                    // The message field is itself JSON array text, so it is parsed a second time
                    // as the banner list.
                    parser.setJSONArray(msg);
                    // Both tables are opened before the loop and closed after it, even when the
                    // loop throws.
                    BannerMasterTableDAO dao = new BannerMasterTableDAO(context);
                    BannerChildTableDAO childDAO = new BannerChildTableDAO(context);
                    dao.open();
                    childDAO.open();
                    try {
                        // The loop reuses the one outer parser and moves it to element i before
                        // reading that banner's fields.
                        for (int i = 0; i < parser.getArrayLength(); i++) {
                            parser.setJSONObjectFromJSONArrayPosition(i);

                            boolean isActive = parser.getBooleanValueFromJsonObj(JSONDataKey.IS_ACTIVE);
                            int brID = parser.getIntValueFromJsonObj(JSONDataKey.BR_ID);
                            if (isActive) {
                                // This flag is set only here, so it changes only when at least one
                                // banner in the list is active.
                                response.setEmptyAdBanner(false);
                                AdBannerInfo info = new AdBannerInfo();
                                info.setBRID(brID);
                                info.setBRSequence(parser.getIntValueFromJsonObj(JSONDataKey.BR_SEQUENCE));
                                info.setDisplayFrequency(parser.getIntValueFromJsonObj(JSONDataKey.DISPLAY_FREQUENCY));
                                info.setAnimationDuration(parser.getIntValueFromJsonObj(JSONDataKey.ANIMATION_DURATION));
                                info.setTotalNumberOfImages(parser.getIntValueFromJsonObj(JSONDataKey.TOTAL_N_OF_IMAGES));
                                info.setActive(parser.getBooleanValueFromJsonObj(JSONDataKey.IS_ACTIVE));

                                // Image details get their own parser instance, which leaves the
                                // outer parser alone for the remaining banners.
                                JSONParser imageParser = new JSONParser();

                                String imageDetails = parser.getStringValueFromJsonObj(JSONDataKey.IMAGE_DETAILS);
                                if (parser.isValidData(imageDetails)) {
                                    imageParser.setJSONArray(imageDetails);
                                    // Old child rows for this banner are cleared before
                                    // re-inserting, so syncing again does not duplicate images. A
                                    // banner whose image details are not valid skips this step and
                                    // gets no master insert either.
                                    childDAO.deleteAdBannerChildDataByBRID(brID);

                                    for (int j = 0; j < imageParser.getArrayLength(); j++) {
                                        imageParser.setJSONObjectFromJSONArrayPosition(j);

                                        AdBannerInfo childInfo = new AdBannerInfo();

                                        childInfo.setBRID(brID);
                                        childInfo.setCHILDID(imageParser.getIntValueFromJsonObj(JSONDataKey.BR_DETAILS_ID));
                                        childInfo.setImageSequence(imageParser.getIntValueFromJsonObj(JSONDataKey.IMAGE_SEQUENCE));
                                        childInfo.setBRImageLocation(imageParser.getStringValueFromJsonObj(JSONDataKey.BR_IMAGE_LOCATION));
                                        childInfo.setLinkURL(imageParser.getStringValueFromJsonObj(JSONDataKey.BR_IMAGE_URL));

                                        // Download the banner image and keep it as a Base64 JPEG
                                        String imageURL = childInfo.getBRImageLocation();
                                        // The image is fetched on the calling thread. Any failure
                                        // is caught here, and the child row is still inserted
                                        // without an image file. For example, if the bytes cannot
                                        // be decoded, decodeStream returns null and compress
                                        // throws.
                                        try {
                                            InputStream imageStream = (InputStream) new URL(
                                                    imageURL)
                                                    .getContent();
                                            Bitmap bitmap;
                                            try {
                                                bitmap = BitmapFactory
                                                        .decodeStream(imageStream);
                                            } finally {
                                                // The stream is closed whether or not decoding
                                                // throws.
                                                imageStream.close();
                                            }
                                            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                                            // Whatever format was downloaded, the image is
                                            // re-encoded as JPEG at quality 80 on the 0–100 scale.
                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                                            byte[] imagebytes = outputStream.toByteArray();
                                            // Base64.DEFAULT breaks the output into lines, so the
                                            // stored text contains newlines.
                                            String encodedImage = Base64.encodeToString(imagebytes, Base64.DEFAULT);
                                            childInfo.setBRImageFile(encodedImage);
                                        } catch (Exception e) {
                                            System.out.println(" not setBRImageFile ");
                                        }
                                        // The child row is inserted whether or not the image
                                        // download succeeded.
                                        childDAO.insertBannerChildInfo(childInfo);
                                    }
                                    // The master row is written only after all of its children
                                    // have been inserted.
                                    dao.insertBannerMasterInfo(info);
                                }
                            } else {
                                // An inactive banner is removed from both tables by its BRID. A
                                // BRID that was never stored simply matches no rows.
                                dao.deleteAdBannerMasterDataByBRID(brID);
                                childDAO.deleteAdBannerChildDataByBRID(brID);
                            }
                        }
                    } finally {
                        // The tables are closed in the finally block, so an exception in the loop
                        // still closes both before the outer catch builds the failure.
                        dao.close();
                        childDAO.close();
                    }

                    // Success is reported even if individual image downloads failed, because those
                    // errors are swallowed inside the loop.
                    response.setStoreData(true);
                    response.setApiResposeSuccess(true);
                } else {
                    response.setStoreData(false);
                    response.setApiResposeSuccess(false);
                    response.setErrorMessage("Data is Empty");
                }
            } else {
                response.setStoreData(false);
                response.setApiResposeSuccess(false);
                response.setErrorMessage(msg);
            }
        } catch (Exception e) {
            response.setStoreData(false);
            response.setApiResposeSuccess(false);
            response.setErrorMessage(e.getMessage());
        }
        return response;
    }
}
