/*
 * Consent dialog that cannot be dismissed by the back key or an outside touch; its cancel and OK
 * buttons are handled by AuthDialogClickListener. The third content line links the
 * dialog_auth_content_pp phrase. The fifth links the ula and pp phrases, each with its own
 * listener. setClickableText lets the D-pad move between the spans of one text view through shared
 * focus state. fetchAppUrls is started with a callback bound to this dialog.
 */
package com.torvotra.www.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.torvotra.www.R;
import com.torvotra.www.transport.net.ApiClient;
import com.torvotra.www.ui.base.BaseDialog;

import colors.ColorUtils;

import callback.ActivityHolder;

import app.dialog.update.AuthDialogClickListener;
import app.dialog.update.DialogFocusListener;
import app.dialog.update.DpadKeyListener;
import app.dialog.update.SelectableClickableSpan;

public class AuthDialog extends BaseDialog {

    public String ppText;
    public String ulaText;
    public String extraText;
    /**
     * Set by the creator before show(); SplashActivity binds it to itself.
     */
    public ActivityHolder agreeCallback;

    public AuthDialog(Context context) {
        super(context);
    }

    @Override
    public final float getWidth() {
        return 440F;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_auth;
    }

    @Override
    public final void initViews() {
        setCancelable(false);
        // Together with the previous call, only the buttons can close or answer the dialog.
        setCanceledOnTouchOutside(false);

        setClickableText(findViewById(R.id.tv_content_3), ColorUtils.getString(getContext(), R.string.dialog_auth_content_3),
                new String[]{ColorUtils.getString(getContext(), R.string.dialog_auth_content_pp)},
                new View.OnClickListener[]{new AuthDialogClickListener(this, 4)});

        setClickableText(findViewById(R.id.tv_content_5), ColorUtils.getString(getContext(), R.string.dialog_auth_content_5),
                new String[]{ColorUtils.getString(getContext(), R.string.dialog_auth_content_ula), ColorUtils.getString(getContext(), R.string.dialog_auth_content_pp)},
                new View.OnClickListener[]{new AuthDialogClickListener(this, 2), new AuthDialogClickListener(this, 4)});

        View llCancel = findViewById(R.id.ll_cancel);
        View llOk = findViewById(R.id.ll_ok);
        llCancel.setOnClickListener(new AuthDialogClickListener(this, 0));
        llOk.setOnClickListener(new AuthDialogClickListener(this, 1));

        ApiClient.fetchAppUrls(new ActivityHolder(25, this));

        // OK starts focused so a D-pad user lands on it first.
        llOk.requestFocus();
    }

    /**
     * Links only the first occurrence of each phrase, and clickListeners must be at least as long
     * as clickableTexts. Example: in "Read the ULA and PP", the phrase "PP" is found at 17 and
     * spans 17 to 19.
     */
    public final void setClickableText(TextView tv, String content, String[] clickableTexts, View.OnClickListener[] clickListeners) {
        SpannableString spannableString = new SpannableString(content);
        // A one-element array lets the focus and key listeners read and update the same index; -1
        // means no span is selected yet.
        final int[] focusedIndex = {-1}; // shared across spans
        // Indexed like clickableTexts, so a skipped phrase leaves a null slot that the listeners
        // receive as is.
        SelectableClickableSpan[] spans = new SelectableClickableSpan[clickableTexts.length];

        for (int i = 0; i < clickableTexts.length; i++) {
            String clickableText = clickableTexts[i];
            // An empty phrase or a missing listener gets no span.
            if (TextUtils.isEmpty(clickableText) || clickListeners[i] == null) continue;

            int start = content.indexOf(clickableText);
            // indexOf returns -1 when the text is absent.
            if (start < 0) continue;
            int end = start + clickableText.length();

            SelectableClickableSpan span = new SelectableClickableSpan(this, clickListeners[i]);
            // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge out of the link.
            spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spans[i] = span;
        }

        tv.setText(spannableString);
        // LinkMovementMethod lets the spans receive clicks. The transparent highlight hides the
        // default tint when one is pressed.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setHighlightColor(Color.TRANSPARENT);

        // Track focus changes across the spans
        tv.setOnFocusChangeListener(new DialogFocusListener(spans, focusedIndex));

        // Key navigation between the spans
        tv.setOnKeyListener(new DpadKeyListener(focusedIndex, spans, tv));
    }
}
