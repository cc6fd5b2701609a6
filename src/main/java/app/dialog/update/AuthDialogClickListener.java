/*
 * Handles taps on the consent dialog's buttons and links, with the integer action fixed at
 * construction choosing the behavior. Declining closes the dialog and finishes the splash screen,
 * and agreeing stores the consent flag, notifies the application and moves from the splash screen
 * to MainActivity. The remaining actions open WebViewActivity with one of the dialog's three link
 * texts as its url extra.
 */
package app.dialog.update;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.torvotra.www.MainApplication;
import com.torvotra.www.ui.activity.MainActivity;
import com.torvotra.www.ui.activity.SplashActivity;
import com.torvotra.www.ui.activity.WebViewActivity;
import com.torvotra.www.ui.dialog.AuthDialog;

import app.media.MultiViewHost;

public final class AuthDialogClickListener implements View.OnClickListener {

    /**
     * 0 declines, 1 agrees, 2 opens ulaText, 3 opens extraText, and every other value opens
     * ppText.
     */
    public final int action;
    public final AuthDialog dialog;

    public AuthDialogClickListener(AuthDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AuthDialog dialog = this.dialog;
        switch (action) {
            case 0:
                // Without an agree callback a decline tap does nothing, not even dismiss; with
                // one, the callback's activity must be a SplashActivity or the cast throws.
                if (dialog.agreeCallback != null) {
                    dialog.dismiss();
                    ((SplashActivity) dialog.agreeCallback.activity).finish();
                    return;
                }
                return;
            case 1:
                boolean isAgree = true;
                SharedPreferences.Editor editor = ((SharedPreferences) MultiViewHost.instance().delegate).edit();
                // The flag is written before onAgreed runs and before MainActivity starts; apply()
                // updates the in-memory preferences at once and writes to disk in the background.
                editor.putBoolean("isAgree", isAgree);
                editor.apply();
                MainApplication.instance.onAgreed();
                if (dialog.agreeCallback != null) {

                    final SplashActivity splashActivity = (SplashActivity) dialog.agreeCallback.activity;

                    Intent intent = new Intent(splashActivity, MainActivity.class);
                    splashActivity.startActivity(intent);
                    splashActivity.finish();
                    // Zero for both animation resources means the switch to MainActivity plays no
                    // transition.
                    splashActivity.overridePendingTransition(0, 0);
                }

                // Unlike the decline branch, agreeing dismisses the dialog even without a
                // callback.
                dialog.dismiss();

                return;
            case 2:
                // TextUtils.isEmpty is true for null as well as empty text, so a missing link
                // turns the tap into a no-op.
                if (TextUtils.isEmpty(dialog.ulaText)) return;
                Intent intent = new Intent(dialog.getContext(), WebViewActivity.class);
                intent.putExtra("url", dialog.ulaText);
                dialog.getContext().startActivity(intent);
                return;
            case 3:
                if (TextUtils.isEmpty(dialog.extraText)) return;
                intent = new Intent(dialog.getContext(), WebViewActivity.class);
                intent.putExtra("url", dialog.extraText);
                dialog.getContext().startActivity(intent);
                return;
            default:
                if (TextUtils.isEmpty(dialog.ppText)) return;
                intent = new Intent(dialog.getContext(), WebViewActivity.class);
                intent.putExtra("url", dialog.ppText);
                dialog.getContext().startActivity(intent);
                return;
        }
    }
}
