package bd.com.cslsoft.ncl.utility.imageupload;

import android.content.Context;

import java.io.File;

/**
 * Downloaded images kept in the app cache dir, one file per URL (named by the URL's hash).
 */
public class FileCache {

    private final File cacheDir;

    public FileCache(Context context) {
        cacheDir = new File(context.getCacheDir(), "images");
        cacheDir.mkdirs();
    }

    public File getFile(String url) {
        return new File(cacheDir, String.valueOf(url.hashCode()));
    }

    public void clear() {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
