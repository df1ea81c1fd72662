package bd.com.cslsoft.ncl.utility;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * FileDownloader download any file.
 */
public class FileDownloader {

    private static final int MEGABYTE = 1024 * 1024;

    /**
     * This method(downloadFile) downloads the file at the given URL into the given file.
     *
     * @param fileUrl   URL
     * @param directory File to write to
     */
    public static void downloadFile(String fileUrl, File directory) {
        // An error is only printed, so callers cannot tell whether the download succeeded. On an
        // exception the file is deleted, so no empty or partial file is later taken as downloaded.
        HttpURLConnection urlConnection = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            URL url = new URL(fileUrl);
            urlConnection = (HttpURLConnection) url.openConnection();//setup the connection
            urlConnection.connect(); //Connects the connection
            inputStream = urlConnection.getInputStream();//Get a stream from the connection
            fileOutputStream = new FileOutputStream(directory);//Create the file
            int bufferLength; //Will used this for reading the stream
            byte[] buffer = new byte[MEGABYTE]; //Set the buffer
            // read() returns -1 at end of stream. The loop also stops on a 0 read.
            while ((bufferLength = inputStream.read(buffer)) > 0) { //Read from the buffer
                fileOutputStream.write(buffer, 0, bufferLength);//Write in the file
            }
            fileOutputStream.close(); //Close the file
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            directory.delete();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            directory.delete();
        } catch (IOException e) {
            e.printStackTrace();
            directory.delete();
        } finally {
            closeQuietly(inputStream);
            closeQuietly(fileOutputStream);
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
