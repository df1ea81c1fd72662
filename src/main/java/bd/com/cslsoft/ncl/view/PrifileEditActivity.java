/*
 * Shows the member profile edit page in a WebView, passing the session token from
 * SharedPrefsHandler in the page URL; the back arrow is the only native control.
 */
package bd.com.cslsoft.ncl.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;

public class PrifileEditActivity extends AppCompatActivity implements View.OnClickListener
{
    private WebView wv1;
    /**
     * Built in onCreate and loaded in onResume, so the WebView client is already set by the time
     * the URL is used.
     */
    String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prifile_edit);
        findViewById(R.id.ll_back).setOnClickListener(this);
        SharedPrefsHandler spf = new SharedPrefsHandler(PrifileEditActivity.this);
        url = "https://members.example/MObileWebUIs/ProfileEdit.aspx?token=" + spf.getToken();

        wv1 = (WebView) findViewById (R.id.webview);
        wv1.setWebViewClient(new MyBrowser());
    }
    @Override
    protected void onResume()
    {
        super.onResume();
        // getUrl() returns null only before the first load. The page therefore loads on the first
        // resume and is not reloaded when the activity returns to the foreground.
        if(url != null && wv1.getUrl() == null) {
            wv1.getSettings().setLoadsImagesAutomatically(true);
            // JavaScript and automatic image loading are switched on before loadUrl, so the first
            // page load already uses them.
            wv1.getSettings().setJavaScriptEnabled(true);
            wv1.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            wv1.loadUrl(url);

        }
    }
    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.ll_back:
                onBackPressed();
                break;
            default: break;
        }
    }
}
