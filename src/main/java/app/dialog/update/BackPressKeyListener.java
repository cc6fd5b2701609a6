/*
 * Gives the force-update version dialog a double-press exit: the first Back release shows a toast
 * and stores the time in the dialog, and a second release within 2000 ms finishes the activity
 * found from the dialog's context.
 */
package app.dialog.update;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.torvotra.www.R;
import com.torvotra.www.ui.base.BaseDialog;

import helper.AppHelper;

public final class BackPressKeyListener implements DialogInterface.OnKeyListener {

    public final VersionDialog dialog;

    public BackPressKeyListener(VersionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {

        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long currentTime = System.currentTimeMillis();

            // lastBackPressTime starts at 0, so the first press always falls through; releases at
            // 10000 and 11500 ms differ by 1500 and exit, while 13000 after 10000 only resets the
            // timer.
            if (currentTime - dialog.lastBackPressTime < 2000) {
                Activity activity = BaseDialog.getActivity(dialog.getContext());
                if (activity != null) {
                    activity.finish();
                }
                return true;
            }
            dialog.lastBackPressTime = currentTime;
            AppHelper.getInstance().showToast(BaseDialog.getActivity(dialog.getContext()),  R.string.back_tip);
            return true;

        }
        // Key-downs and other keys return false so default handling continues.
        return false;
    }

}
