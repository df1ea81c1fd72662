/*
 * Copies a PDF bundled in the app's assets to a DocsPDF folder on external storage on a background
 * thread. Then, on the main thread, it opens the copy with whichever app handles application/pdf,
 * through a content URI from the app's FileProvider. A failed copy and the absence of a viewer
 * each end with a short toast instead of an exception. The given name has no extension; ".pdf" is
 * appended for both the asset and the copy.
 */
package bd.com.cslsoft.ncl.utility;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import bd.com.cslsoft.ncl.utility.imageupload.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the bundled PDF assets/<name>.pdf to DocsPDF/ on external storage in the background,
 * then opens it in a PDF viewer app through the FileProvider.
 */
public class OpenLocalPDF extends AsyncTask<Void, Void, File> {

    private static final String TAG = "OpenLocalPDF";
    private final Context context;
    private final String name;

    public OpenLocalPDF(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    @Override
    protected File doInBackground(Void... voids) {
        File file = new File(new File(Environment.getExternalStorageDirectory(), "DocsPDF"), name + ".pdf");
        // This creates DocsPDF if it is absent. If the folder cannot be made, the FileOutputStream
        // below fails and the catch returns null.
        file.getParentFile().mkdirs();
        // Try-with-resources closes both streams even if copying throws, and an existing copy is
        // overwritten.
        try (InputStream in = context.getAssets().open(name + ".pdf");
             OutputStream out = new FileOutputStream(file)) {
            Utils.CopyStream(in, out);
            return file;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Cannot copy " + name + ".pdf", e);
            // null is the failure signal that onPostExecute checks for.
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        if (file == null) {
            Toast.makeText(context, "PDF file not found", Toast.LENGTH_SHORT).show();
            return;
        }
        // The authority string has to match the app's FileProvider declaration for a URI to be
        // produced.
        Uri uri = FileProvider.getUriForFile(context, "bd.com.cslsoft.ncl.provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        // This grant lets the viewer read the content URI, which it could not open otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // With no app able to view PDFs, startActivity throws ActivityNotFoundException, which is
        // shown as a toast.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No Application available to view PDF", Toast.LENGTH_SHORT).show();
        }
    }
}
