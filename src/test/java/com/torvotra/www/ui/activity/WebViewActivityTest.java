/*
 * Starts WebViewActivity with a url extra and checks, through the WebView shadow, that exactly
 * that url was loaded and that the progress bar exists. It then checks that Back finishes the
 * activity when a freshly opened web view has no history to go back through.
 */
package com.torvotra.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.torvotra.www.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The page of the url extra loads under a progress bar; Back leaves the page once there is no
 * history.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsTheUrlExtraAndBackClosesWithoutHistory() {
        String url = "http://127.0.0.1/pages/privacy_policy.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", url);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        // The shadow records the last url passed in for loading; the page itself is not fetched.
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());
        assertNotNull(activity.findViewById(R.id.progress_bar));
        assertFalse(activity.isFinishing());

        // The web view has loaded only one page, so Back has nothing to go back to and finishes
        // the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
