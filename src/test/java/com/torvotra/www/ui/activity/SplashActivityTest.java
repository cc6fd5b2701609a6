/*
 * Starts SplashActivity in Robolectric and checks the consent flag "isAgree" in the
 * "screen_config" preferences. Without it, an AuthDialog shows, and its OK stores the flag, starts
 * MainActivity and finishes the splash. With the flag stored, MainActivity starts only after the
 * delay. The link test runs a CloudServer, polls until the dialog's texts arrive, and uses
 * clickLink to fire each clickable span in text order and read the url handed to WebViewActivity.
 */
package com.torvotra.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.torvotra.www.R;
import com.torvotra.www.transport.net.ApiClient;
import com.torvotra.www.ui.dialog.AuthDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cloud.CloudServer;

/**
 * The consent dialog on first start, its links from the cloud stand-in, and the stored consent.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The test application, used to seed and read the same preferences the activity uses.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartShowsTheDialogAndOkStoresConsentAndOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // On a first start with no consent, the latest dialog shown must be the consent dialog.
        AuthDialog dialog = (AuthDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The checks below follow with no looper idle, so storing, starting and finishing all
        // happen inside the click handler.
        dialog.findViewById(R.id.ll_ok).performClick();

        // Mode 0 is Context.MODE_PRIVATE; false is returned when the key was never written.
        assertTrue(app.getSharedPreferences("screen_config", 0).getBoolean("isAgree", false));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedConsentOpensMainAfterTheDelayWithoutTheDialog() {
        // commit writes synchronously, so consent is on disk before the activity is built.
        app.getSharedPreferences("screen_config", 0).edit().putBoolean("isAgree", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());

        // Starting the activity moves the clock a little, so the checks stand clear of 800 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // Nothing has started yet at this point, so the start is not immediate.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachLinkOpensTheUrlTheCloudServed() throws Exception {
        CloudServer cloud = new CloudServer(0, CloudServer.defaultDataDir());
        cloud.start();
        try {
            ApiClient.baseUrl = cloud.baseUrl();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            AuthDialog dialog = (AuthDialog) ShadowDialog.getLatestDialog();
            // Polls up to 500 times, sleeping 10 ms and idling the looper each round, until
            // ulaText is non-null, which marks the server's reply as applied.
            for (int i = 0; i < 500 && dialog.ulaText == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }

            // tv_content_3 links the privacy policy; tv_content_5 the user agreement, then the policy.
            assertEquals(cloud.baseUrl() + "pages/privacy_policy.html", clickLink(splash, dialog, R.id.tv_content_3, 0));
            assertEquals(cloud.baseUrl() + "pages/user_agreement.html", clickLink(splash, dialog, R.id.tv_content_5, 0));
            assertEquals(cloud.baseUrl() + "pages/privacy_policy.html", clickLink(splash, dialog, R.id.tv_content_5, 1));
        } finally {
            cloud.stop();
        }
    }

    /**
     * Finds every ClickableSpan in the view's text, clicks the one at index, checks that a
     * WebViewActivity was started and returns that intent's "url" extra.
     */
    private static String clickLink(SplashActivity splash, AuthDialog dialog, int textId, int index) {
        TextView text = dialog.findViewById(textId);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] spans = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // Sorted by start offset so index 0 is the first link in the text, whatever order getSpans
        // returns; offsets lie within the text, so the subtraction cannot overflow.
        java.util.Arrays.sort(spans, (a, b) -> spanned.getSpanStart(a) - spanned.getSpanStart(b));
        spans[index].onClick(text);
        // The click starts the activity directly, so its intent is already recorded on the shadow.
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }
}
