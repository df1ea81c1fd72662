/*
 * Keeps every link a WebView follows inside that same WebView by loading it there and reporting it
 * handled.
 */
package bd.com.cslsoft.ncl.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyBrowser extends WebViewClient {


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

}
