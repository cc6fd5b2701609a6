/*
 * Hosts a WebView that loads the URL from the "url" intent extra, with JavaScript and DOM storage
 * on, zoom off, and file and content access blocked. Page and progress events go to WebPageClient
 * and WebProgressClient, which both receive this activity. The back key steps through page history
 * before it leaves. onDestroy tears the view down and nulls the field.
 */
package com.torvotra.www.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.torvotra.www.R;

import app.ui.listeners.WebPageClient;
import app.ui.listeners.WebProgressClient;

public class WebViewActivity extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public final void onBackPressed() {
        // Back first steps through the WebView's history; only when there is no earlier page does
        // the default handling run.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web_view);

        webView = findViewById(R.id.web_view);
        progressBar = findViewById(R.id.progress_bar);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);

        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Make the WebView focusable
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);

        webView.setWebViewClient(new WebPageClient(this));
        webView.setWebChromeClient(new WebProgressClient(this));

        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            // A blank page replaces the current one after loading stops, before the view is
            // destroyed.
            webView.loadUrl("about:blank");

            // Clients are detached so no page or progress callback reaches this activity during
            // teardown.
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);

            // The view is removed from its parent first, because destroy() is meant for a WebView
            // no longer attached to the view hierarchy.
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }

            webView.destroy();
            // Cleared so the null check in onBackPressed skips the destroyed view.
            webView = null;
        }
        super.onDestroy();
    }
}
