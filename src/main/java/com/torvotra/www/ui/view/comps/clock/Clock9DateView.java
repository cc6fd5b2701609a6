package com.torvotra.www.ui.view.comps.clock;

import dateformat.DateFormatter;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.callbacks.ViewActionRunnable;

import com.torvotra.www.R;

import app.util.AppUtils;
import app.util.TypefaceCache;

/**
 * The time in large text painted with a horizontal light-to-grey gradient, whatever the font
 * colour; the date line below follows the config.
 */
public final class Clock9DateView extends ClockBaseView {

    public TextView dateTextView;

    public Clock9DateView(@NonNull Context context) {
        super(context);
    }

    public Clock9DateView(@NonNull Context context,
                          @Nullable android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public Clock9DateView(@NonNull Context context,
                          @Nullable android.util.AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final int getViewType() {
        return 19;
    }

    @Override
    public final void refresh() {
        super.refresh();
        if (dateTextView != null) {
            dateTextView.setText(DateFormatter.formatNow());
        }
    }

    @Override
    public final void buildViews() {
        dateTextView = new TextView(getContext());
        dateTextView.setTypeface(TypefaceCache.getTypeface(R.font.inter_medium));
        dateTextView.setGravity(Gravity.CENTER);
        dateTextView.setTextSize(48 * scale);
        // The text is set before the gradient is posted, which measures it once.
        dateTextView.setText(DateFormatter.formatNow());
        dateTextView.post(new ViewActionRunnable(this, 5, dateTextView));
        // Only as wide as the text, so the gradient spans it from its first glyph.
        addView(dateTextView, AppUtils.wrapContentParams(0));
    }

    @Override
    public float getDateTextSize() {
        return 12f * scale;
    }
}
