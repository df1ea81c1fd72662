package bd.com.cslsoft.ncl.utility;

import android.content.Context;

/**
 * Network check bound to one Context; see Connection.
 */
public class InternetConnectionManager {

    private final Context context;

    public InternetConnectionManager(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        return Connection.isConnectingToInternet(context);
    }
}
