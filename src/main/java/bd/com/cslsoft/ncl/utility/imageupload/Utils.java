/*
 * Copies all bytes from an input stream to an output stream in 1024-byte chunks until end of
 * stream; any exception ends the copy and is rethrown unchecked, and neither stream is closed.
 */
package bd.com.cslsoft.ncl.utility.imageupload;

import java.io.InputStream;
import java.io.OutputStream;

public class Utils {
    public static void CopyStream(InputStream is, OutputStream os) {
        final int buffer_size = 1024;
        try {
            byte[] bytes = new byte[buffer_size];
            int count;
            while ((count = is.read(bytes, 0, buffer_size)) != -1)
                os.write(bytes, 0, count);

        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
