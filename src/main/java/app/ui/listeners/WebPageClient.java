/*
 * Ties a WebView's page loading to the activity's progress bar and limits which links the view
 * follows. The bar is shown when a page starts and hidden when it finishes. Both URL hooks let
 * only http and https links load in the WebView.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvotra.www.ui.activity.WebViewActivity;

public final class WebPageClient extends WebViewClient {
    public final WebViewActivity activity;
    public WebPageClient(WebViewActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onPageFinished(WebView view, String url) {
        // The bar is hidden once the page finishes.
        activity.progressBar.setVisibility(View.GONE);
    }
    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.progressBar.setVisibility(View.VISIBLE);
    }
    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error123) {
    }
    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError error) {
        // On any certificate error the request is cancelled, so that page does not load.
        sslErrorHandler.cancel();
    }
    @Override
    public final boolean shouldOverrideUrlLoading(WebView web, WebResourceRequest request) {
        // Returning true stops the WebView from loading the URL, and false lets it load. The
        // scheme check ignores case, so "HTTPS" also passes, while schemes such as mailto are
        // blocked.
        boolean blocked = true;
        Uri uri = request.getUrl();
        if (uri != null) {
            String scheme = uri.getScheme();
            if ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme)) {
                return !blocked;
            }
        }
        return blocked;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        boolean blocked = true;
        if (uri != null) {
            // Same rule for the string-based hook. Here url is reused to hold the parsed scheme.
            if (!"https".equalsIgnoreCase(url = uri.getScheme()) && !"http".equalsIgnoreCase(url)) return blocked;
            return !blocked;
        }
        return blocked;
    }
}
