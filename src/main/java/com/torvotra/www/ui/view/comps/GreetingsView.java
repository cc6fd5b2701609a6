/*
 * Text view for a greeting component, styled entirely in code: a locale-dependent font, 5 dp
 * padding, at most four ellipsised lines and a fixed pixel text size. Every constructor applies
 * the same style through applyTextStyle.
 */
package com.torvotra.www.ui.view.comps;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvotra.www.R;

import app.util.TypefaceCache;

import locale.LocaleUtils;

import dimens.DimenUtils;

public class GreetingsView extends androidx.appcompat.widget.AppCompatTextView implements ComponentView {

    public GreetingsView(@NonNull Context context) {
        super(context);
        applyTextStyle(context);
    }

    public GreetingsView(@NonNull Context context,
                         @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyTextStyle(context);
    }

    public GreetingsView(@NonNull Context context,
                         @Nullable AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTextStyle(context);
    }

    @Override
    public final int getViewType() {
        // Fixed type code reported through ComponentView.
        return 101;
    }

    /**
     * Applies font, size, padding, and line-height settings programmatically.
     */
    public final void applyTextStyle(Context context) {
        // ---- Padding: 5 dp on all four sides ----
        int padding = DimenUtils.dpToPx(context, 5F);
        setPadding(padding, padding, padding, padding);

        // ---- Text color ----
        setTextColor(context.getResources().getColor(R.color.font_color));

        // ---- Font family — locale-dependent ----
        if (LocaleUtils.isChineseLocale()) {
            // Chinese locales get their own font resource; every other locale shares the second
            // one.
            setTypeface(TypefaceCache.getTypeface(R.font.greetings_zh));
        } else {
            setTypeface(TypefaceCache.getTypeface(R.font.greetings_en));
        }

        // ---- Include font padding (avoids clipping of tall glyphs) ----
        setIncludeFontPadding(true);

        // ---- Elegant text height (API 28+) ----
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            // Only set on API 28 and above.
            setElegantTextHeight(true);
        }

        // ---- Max lines, ellipsis and text size ----
        setMaxLines(4);
        // Text past the fourth line is cut and ends with an ellipsis.
        setEllipsize(TextUtils.TruncateAt.END);
        // The size is converted to pixels first and passed with the pixel unit so it is not scaled
        // twice; for example, 12 dp at density 2 becomes 24 px.
        setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, DimenUtils.dpToPx(context, 12F));
    }
}
