/*
 * Shows an available app update with its version text, change log, and Cancel and OK buttons, and
 * swaps the buttons for a progress bar while VersionDialogClickListener runs the download. A
 * version whose force_update is 1 hides Cancel, blocks cancelling and attaches the double-Back
 * exit listener, which keeps its timing in lastBackPressTime. The download executor owned by the
 * dialog is shut down when the dialog leaves the window.
 */
package app.dialog.update;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvotra.www.R;
import com.torvotra.www.transport.net.dto.VersionResp;
import com.torvotra.www.ui.activity.MainActivity;
import com.torvotra.www.ui.base.BaseDialog;

import java.util.concurrent.ExecutorService;

import helper.AppHelper;

public final class VersionDialog extends BaseDialog {

    public final VersionResp version;
    public long lastBackPressTime = 0;
    /**
     * Its executor runs the download task submitted from the OK button.
     */
    public final AppHelper downloader = new AppHelper(6);

    public LinearLayout operateLayout;
    public LinearLayout progressLayout;
    public ProgressBar progressBar;

    public VersionDialog(MainActivity activity, VersionResp version) {
        super(activity);
        this.version = version;
    }

    @Override
    public final float getWidth() {
        return 400.0F;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_version;
    }

    @Override
    public final void initViews() {
        setCanceledOnTouchOutside(false);
        TextView tv_version = this.findViewById(R.id.tv_version);
        TextView tv_update_log = this.findViewById(R.id.tv_version_log);
        operateLayout = this.findViewById(R.id.ll_operate);
        TextView tv_cancel = this.findViewById(R.id.tv_cancel);
        TextView tv_ok = this.findViewById(R.id.tv_ok);
        progressLayout = this.findViewById(R.id.ll_progress_bar);
        progressBar = this.findViewById(R.id.progressBar);
        // With no version record the texts and row visibility keep their layout defaults, yet the
        // buttons still get listeners.
        if (version != null) {
            tv_version.setText(version.getVersion());
            tv_update_log.setText(version.getUpdate_log());
            progressLayout.setVisibility(View.GONE);
            operateLayout.setVisibility(View.VISIBLE);
            if (version.getForce_update() == 1) {
                setCancelable(false);
                tv_cancel.setVisibility(View.GONE);
                setOnKeyListener(new BackPressKeyListener(this));
            } else {
                setCancelable(true);
                tv_cancel.setVisibility(View.VISIBLE);
            }

        }
        tv_cancel.setOnClickListener(new VersionDialogClickListener(this, 0));
        tv_ok.setOnClickListener(new VersionDialogClickListener(this, 1));
        // OK takes focus first, so a D-pad center or Enter press confirms.
        tv_ok.requestFocus();
    }

    public final void showError(int resId) {
        AppHelper.getInstance().showToast(BaseDialog.getActivity(getContext()),  resId);
        // 确保 layout 已初始化再切换
        if (operateLayout != null) {
            // Brings back the Cancel/OK row and hides the progress row so OK can be tapped again;
            // it does nothing to the rows before initViews has run.
            operateLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * shutdownNow tries to stop a running download by interrupting it and drops queued tasks; a
     * shut-down executor rejects any later submission.
     */
    @Override
    public final void onDetachedFromWindow() {
        ((ExecutorService) this.downloader.executor).shutdownNow();
        super.onDetachedFromWindow();
    }
}
