/*
 * Template for centered dialogs. onCreate inflates getLayoutId(), makes the window background
 * transparent with a 0.3 dim, and sizes the window to getWidth() dp wide and content-high. It then
 * blurs a blurView_content view when the host activity is a BaseActivity, and calls initViews
 * last. Because onCreate is final, subclasses shape the dialog only through those three methods.
 */
package com.torvotra.www.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.torvotra.www.R;

import eightbitlab.com.blurview.BlurView;

import dimens.DimenUtils;

public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public abstract float getWidth();

    public abstract int getLayoutId();

    public abstract void initViews();

    /**
     * Unwraps the ContextWrapper chain until it meets an Activity. It returns null when the chain
     * ends at a context that is not a wrapper, or when context is null.
     */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        float widthDp = getWidth();

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setDimAmount(0.3f);

            WindowManager.LayoutParams params = window.getAttributes();
            // getWidth() is in dp and is converted to pixels here; the height follows the content.
            params.width = DimenUtils.dpToPx(getContext(), widthDp);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }

        BlurView blurView = findViewById(R.id.blurView_content);

        // Blur is applied only when the dialog's activity is a BaseActivity.
        if (blurView != null && getActivity(getContext()) instanceof BaseActivity) {
            ((BaseActivity) getActivity(getContext())).setupBlurViews(blurView);
        }

        // Runs after the window and blur setup, so subclasses find their views inflated.
        initViews();
    }
}
