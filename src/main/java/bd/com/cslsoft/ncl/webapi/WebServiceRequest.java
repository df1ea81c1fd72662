package bd.com.cslsoft.ncl.webapi;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import bd.com.cslsoft.ncl.R;

/**
 * The request path of the screens that parse replies by hand: posts a form to the club server on a
 * background thread and hands the reply text, or null when the request failed, to the caller's
 * onTakenWebServiceResponce on the main thread.
 */
public class WebServiceRequest extends AsyncTask<String, Void, String> {

    private final String baseUrl;
    private final WebServiceCallBack callBack;

    public WebServiceRequest(Context context, WebServiceCallBack callBack) {
        this.baseUrl = context.getString(R.string.base_url);
        this.callBack = callBack;
    }

    /**
     * params: the endpoint name, then each form field's name followed by its value.
     */
    @Override
    protected String doInBackground(String... params) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 1; i + 1 < params.length; i += 2) {
                form.append(i > 1 ? "&" : "").append(URLEncoder.encode(params[i], "UTF-8")).append('=')
                        .append(URLEncoder.encode(params[i + 1] == null ? "" : params[i + 1], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + params[0]).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    reply.write(buffer, 0, n);
                }
            }
            return reply.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String reply) {
        callBack.onTakenWebServiceResponce(reply);
    }
}
