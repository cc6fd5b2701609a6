/*
 * Places analog clock hand images inside a fixed-size FrameLayout and turns them to show the
 * current time. The main constructor records the container, its context and the size, and forces
 * the container to that size. addHand places a centered ImageView whose pivot sits on the
 * container's middle, and addIcon adds a full-size image. addHand returns the view instead of
 * storing it, so the public hand fields must be set from outside before updateHands moves
 * anything; updateHands reads the shared Calendar and rotates whichever hands are non-null.
 * clearHands empties both the views and those fields.
 */
package app.ui.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Calendar;

import app.util.AppUtils;

public final class ClockHandHelper {
    public Object calendar;
    public Object hourHand;
    public Object minuteHand;
    public Object secondHand;
    public int height;
    public Object container;
    public Object context;
    public int width;

    public ClockHandHelper(FrameLayout container, int width, int height) {
        this.calendar = Calendar.getInstance();
        this.container = container;
        this.context = container.getContext();
        this.width = width;
        this.height = height;
        container.setLayoutParams(new FrameLayout.LayoutParams(width, height));
    }

    public static void rotateView(ImageView view, float rotation) {
        if (view == null) {
            return;
        }
        // The hardware layer is set only once, so repeated rotations reuse the same
        // layer.
        if (view.getLayerType() != View.LAYER_TYPE_HARDWARE) {
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        view.setRotation(rotation);
    }

    public ImageView addHand(int drawableId, int widthPx, int heightPx, int rotationPivotOffsetPx) {
        ImageView imageView = new ImageView((Context) context);
        imageView.setImageResource(drawableId);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // x centers the hand horizontally, and y lifts it so its pivot, rotationPivotOffsetPx from
        // its top, lands on the container's vertical middle: width 200, widthPx 10, height 200 and
        // offset 80 give x 95, y 20 and a pivot at 100.
        imageView.setX((width - widthPx) / 2.0f);
        imageView.setY((height / 2.0f) - rotationPivotOffsetPx);
        imageView.setPivotX(widthPx / 2.0f);
        imageView.setPivotY(rotationPivotOffsetPx);
        ((FrameLayout) container).addView(imageView, new FrameLayout.LayoutParams(widthPx, heightPx));
        return imageView;
    }

    public void clearHands() {
        ((FrameLayout) container).removeAllViews();
        hourHand = null;
        minuteHand = null;
        secondHand = null;
    }

    public void addIcon(int drawableId) {
        ImageView iconView = new ImageView((Context) context);
        iconView.setImageResource(drawableId);
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ((FrameLayout) container).addView(iconView, AppUtils.matchParentParams());
    }

    public void updateHands() {
        Calendar calendar = (Calendar) this.calendar;
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Fields 11, 12 and 13 are Calendar's HOUR_OF_DAY, MINUTE and SECOND. Each angle is 30
        // degrees per hour, 6 per minute or second, plus a half turn: at 3:30:00 the hour hand
        // gets 285, the minute hand 360 and the second hand 180.
        int hour = calendar.get(11) % 12;
        int minute = calendar.get(12);
        int second = calendar.get(13);
        float minuteFraction = minute / 60.0f;
        float hourAngle = (hour + minuteFraction) * 30.0f + 180.0f;
        float minuteAngle = (minute + (second / 60.0f)) * 6.0f + 180.0f;
        float secondAngle = (second * 6.0f) + 180.0f;
        rotateView((ImageView) hourHand, hourAngle);
        rotateView((ImageView) minuteHand, minuteAngle);
        rotateView((ImageView) secondHand, secondAngle);
    }

    /**
     * Leaves every field null or zero, so addHand, addIcon, clearHands and updateHands need the
     * other constructor first.
     */
    public ClockHandHelper() {}
}
