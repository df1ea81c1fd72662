package bd.com.cslsoft.ncl.utility;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Used internal web browser. It will be used in web view.
 */
public class MyBrowser extends WebViewClient {

    /**
     * Override Url Loading of WebView to get custom web view. It overrides the URL of web view.
     *
     * @param view - View
     * @param url  - String
     * @return boolean true
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every link loads in this same WebView and never leaves for an outside browser.
        view.loadUrl(url);
        return true;
    }
}
