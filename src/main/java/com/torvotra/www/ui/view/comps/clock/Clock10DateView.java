/*
 * Date component drawn as a 120 dp square card. A blur view sits at the back, a rounded border
 * drawable above it, and a column of five text views on top, all showing the same date. The middle
 * row uses a bold font and the full font colour, while the rows above and below use lighter white
 * shades, so the date appears as fading repeated rows. refresh writes one formatted date string
 * into all five views after buildViews has created them.
 */
package com.torvotra.www.ui.view.comps.clock;

import dateformat.DateFormatter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.callbacks.ViewActionRunnable;

import com.torvotra.www.R;

import eightbitlab.com.blurview.BlurView;

import colors.ColorUtils;

import app.util.AppUtils;
import app.util.TypefaceCache;

public class Clock10DateView extends ClockBaseView {

    /**
     * The five rows are assigned in buildViews and stay null before it runs.
     */
    public TextView dateBoldView;
    public TextView dateTopView;
    public TextView dateUpperView;
    public TextView dateLowerView;
    public TextView dateBottomView;

    public Clock10DateView(@NonNull Context context) {
        super(context);
    }

    public Clock10DateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Clock10DateView(android.content.Context context,
                           @Nullable android.util.AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final int getViewType() {
        return 20;
    }

    @Override
    public final void refresh() {
        super.refresh();
        // Only dateBoldView is checked; all five rows are assigned in the same buildViews call, so
        // this one check stands for the group.
        if (dateBoldView != null) {
            // Formatting once and reusing the string keeps the five rows identical.
            String date = DateFormatter.formatNow();
            dateBoldView.setText(date);
            dateTopView.setText(date);
            dateUpperView.setText(date);
            dateLowerView.setText(date);
            dateBottomView.setText(date);
        }
    }

    @Override
    public final void buildViews() {
        // Side of the square card, in pixels.
        int parentSize = dp(120);
        android.widget.FrameLayout parent = new android.widget.FrameLayout(getContext());

        BlurView blurView = new BlurView(getContext());
        // post defers the action until the blur view is attached and this build has finished, by
        // which time the next line has placed it in the frame.
        blurView.post(new ViewActionRunnable(this, 0, blurView));
        // Children of the frame stack in call order: the blur view first, then the border, then
        // the date column on top.
        parent.addView(blurView, AppUtils.matchParentParams());

        android.graphics.drawable.GradientDrawable border =
                new android.graphics.drawable.GradientDrawable();
        border.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
        // A rectangle with a 20 dp corner radius and a 2 dp stroke, shown through an image view
        // that fills the frame.
        border.setColor(ColorUtils.getColor(getContext(), R.color.black_1));
        border.setCornerRadius(dp(20));
        border.setStroke(dp(2), ColorUtils.getColor(getContext(), R.color.white_10));

        ImageView borderView = new ImageView(getContext());
        borderView.setImageDrawable(border);
        parent.addView(borderView, AppUtils.matchParentParams());

        LinearLayout dateContainer = new LinearLayout(getContext());
        dateContainer.setOrientation(LinearLayout.VERTICAL);
        dateContainer.setGravity(Gravity.CENTER);

        // Row heights add up to 15 + 15 + 38 + 15 + 15 = 98 dp, and the centred column sits inside
        // the 120 dp frame.
        dateTopView = createDateTextView();
        dateTopView.setTypeface(TypefaceCache.getTypeface(R.font.doto_regular));
        dateTopView.setTextColor(ColorUtils.getColor(getContext(), R.color.white_30));
        // The upper rows pin their text to the top edge of a 15 dp row and the lower rows pin it
        // to the bottom edge; the bold row is centred in 38 dp.
        dateTopView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        dateContainer.addView(dateTopView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(15)));

        dateUpperView = createDateTextView();
        dateUpperView.setTypeface(TypefaceCache.getTypeface(R.font.doto_regular));
        dateUpperView.setTextColor(ColorUtils.getColor(getContext(), R.color.white_50));
        dateUpperView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        dateContainer.addView(dateUpperView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(15)));

        dateBoldView = createDateTextView();
        dateBoldView.setTypeface(TypefaceCache.getTypeface(R.font.doto_bold));
        dateBoldView.setTextColor(ColorUtils.getColor(getContext(), R.color.font_color));
        dateBoldView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams boldParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(38));
        dateContainer.addView(dateBoldView, boldParams);

        dateLowerView = createDateTextView();
        dateLowerView.setTypeface(TypefaceCache.getTypeface(R.font.doto_regular));
        dateLowerView.setTextColor(ColorUtils.getColor(getContext(), R.color.white_40));
        dateLowerView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        LinearLayout.LayoutParams lowerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(15));
        dateContainer.addView(dateLowerView, lowerParams);

        dateBottomView = createDateTextView();
        dateBottomView.setTypeface(TypefaceCache.getTypeface(R.font.doto_regular));
        dateBottomView.setTextColor(ColorUtils.getColor(getContext(), R.color.white_30));
        dateBottomView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        dateContainer.addView(dateBottomView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(15)));

        parent.addView(dateContainer, AppUtils.matchParentParams());

        // The frame is given explicit 120 by 120 dp LinearLayout params.
        addView(parent, new LinearLayout.LayoutParams(parentSize, parentSize));
    }

    public final TextView createDateTextView() {
        TextView textView = new TextView(getContext());
        // Every row uses 32 times scale in sp; the fixed row heights, not the text size, set how
        // tall each row is.
        textView.setTextSize(32 * scale);
        // Dropping font padding keeps the glyphs close to the row edges that the top and bottom
        // gravities pin them to.
        textView.setIncludeFontPadding(false);
        return textView;
    }

    @Override
    public float getDateTextSize() {
        // Replaces the base date text size with 8 times scale.
        return 8f * scale;
    }
}
