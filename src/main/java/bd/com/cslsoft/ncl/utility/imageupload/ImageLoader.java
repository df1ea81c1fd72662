/*
 * Loads image URLs into ImageViews without blocking the main thread. display() first records the
 * view's original drawable as its placeholder and tags the view with a size-and-URL key. It then
 * serves the bitmap from the memory cache, or shows the placeholder and hands the work to a pool
 * thread. On that thread getBitmap() reuses the FileCache file or downloads into it, and
 * decodeFile() scales the image down. The result is cached and posted back to the main thread, but
 * it is applied only if the view still carries the same key.
 */
package bd.com.cslsoft.ncl.utility.imageupload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads image URLs into ImageViews on background threads, with a memory cache and a FileCache.
 * Until the image arrives (or when it cannot be had) a view shows the drawable it had when first
 * handed here, normally its layout's placeholder. DisplayImage decodes thumbnails, DisplayImage2
 * larger pictures.
 */
public class ImageLoader {

    private static final String TAG = "ImageLoader";
    private static final int THUMBNAIL_SIZE = 100;
    private static final int LARGE_SIZE = 400;
    /**
     * An LruCache with the default entry size, so this holds at most 30 bitmaps regardless of
     * their byte size.
     */
    private final LruCache<String, Bitmap> memoryCache = new LruCache<>(30);
    private final FileCache fileCache;
    /**
     * Holds the latest key asked for each view; pool threads read it to decide whether their
     * result is still wanted.
     */
    private final Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    private final Map<ImageView, Drawable> placeholders = new WeakHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ImageLoader(Context context) {
        fileCache = new FileCache(context);
    }

    public void DisplayImage(String url, ImageView imageView) {
        display(url, imageView, THUMBNAIL_SIZE);
    }

    public void DisplayImage2(String url, ImageView imageView) {
        display(url, imageView, LARGE_SIZE);
    }

    private void display(final String url, final ImageView imageView, final int size) {
        // The placeholder is captured only on a view's first use; capturing it later would record
        // a previously loaded bitmap as the "placeholder".
        if (!placeholders.containsKey(imageView)) {
            placeholders.put(imageView, imageView.getDrawable());
        }
        // The key includes the size, so the same URL loaded as a thumbnail (100) and as a large
        // picture (400) gets two cache entries.
        final String key = size + ":" + url;
        // The key is recorded before any early return, so a slower load started for this view's
        // previous key no longer matches and is dropped.
        imageViews.put(imageView, key);
        Bitmap bitmap = url != null ? memoryCache.get(key) : null;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            return;
        }
        // The view is reset so that a recycled row does not keep showing the image of the row it
        // was used for before.
        imageView.setImageDrawable(placeholders.get(imageView));
        // A null or blank URL starts no download; the view keeps its placeholder.
        if (url == null || url.trim().isEmpty()) {
            return;
        }
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap loaded = getBitmap(url, size);
                if (loaded != null) {
                    // Cached even if the view has moved on, so the next request for the same key
                    // is served at once.
                    memoryCache.put(key, loaded);
                }
                // The bitmap is applied through the main-looper handler because views may only be
                // touched on the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have been recycled for another URL meanwhile.
                        if (loaded != null && key.equals(imageViews.get(imageView))) {
                            imageView.setImageBitmap(loaded);
                        }
                    }
                });
            }
        });
    }

    private Bitmap getBitmap(String url, int size) {
        File file = fileCache.getFile(url);
        // A missing or zero-length file is downloaded again; otherwise the disk copy is decoded
        // without any network call.
        if (!file.exists() || file.length() == 0) {
            File tmp = null;
            try {
                // The download goes to a temp file in the same directory and is renamed
                // afterwards, so the URL's own file never holds a partly written image.
                tmp = File.createTempFile("img", ".tmp", file.getParentFile());
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(30000);
                conn.setReadTimeout(30000);
                conn.setInstanceFollowRedirects(true);
                try (InputStream is = conn.getInputStream(); OutputStream os = new FileOutputStream(tmp)) {
                    Utils.CopyStream(is, os);
                } finally {
                    conn.disconnect();
                }
                if (!tmp.renameTo(file)) {
                    tmp.delete();
                }
            } catch (Exception e) {
                Log.e(TAG, "Cannot download " + url, e);
                if (tmp != null) {
                    tmp.delete();
                }
                // Any download failure returns null, which leaves the placeholder showing.
                return null;
            }
        }
        return decodeFile(file, size);
    }

    /**
     * Decodes with the largest power-of-two sample size that keeps both sides at least size px.
     */
    private Bitmap decodeFile(File file, int size) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        int scale = 1;
        // Example: a 1000x800 image at size 100 grows the scale to 2, then 4, then 8 (125x100). At
        // 16 it would be 62 wide, so the loop stops at 8. An undecodable file gives -1 bounds, so
        // the scale stays 1.
        while (bounds.outWidth / (scale * 2) >= size && bounds.outHeight / (scale * 2) >= size) {
            scale *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    public void clearCache() {
        // Clears both caches; views already showing a bitmap keep it.
        memoryCache.evictAll();
        fileCache.clear();
    }
}
