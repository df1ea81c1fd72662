package bd.com.cslsoft.ncl.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Manipulate to have proper image.
 */
public class ImageManipulation {

    /**
     * decode base64 to get bitmap image.
     *
     * @param image String containing image.
     * @return Bitmap image;
     */
    public Bitmap getBitmapImage(String image) {
        // A null or malformed input is not guarded here. decodeByteArray returns null if the bytes
        // are not an image.
        byte[] decodedString = Base64.decode(image, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    /**
     * decode base64 image.
     *
     * @param image String containing image.
     * @return byte[] array;
     */
    public byte[] getByteImage(String image) {
        if (image != null) {
            return Base64.decode(image, Base64.DEFAULT);
        } else {
            return null;
        }
    }
}
