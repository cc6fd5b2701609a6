package app.ui.listeners;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.torvotra.www.ui.activity.WebViewActivity;

public final class WebProgressClient extends WebChromeClient {
    public final WebViewActivity activity;
    public WebProgressClient(WebViewActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onProgressChanged(WebView webView, int n) {
        this.activity.progressBar.setProgress(n);
        // At 100 loading is complete and the bar is hidden. Below that only the value
        // changes.
        if (n >= 100) {
            this.activity.progressBar.setVisibility(View.GONE);
            return;
        }
    }
}
