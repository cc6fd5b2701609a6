package banner;

import androidx.viewpager2.widget.ViewPager2;

import com.torvotra.www.R;

import java.util.LinkedList;

import app.media.DelayOwner;
import app.media.DelayedAction;
import app.ui.list.ImageListAdapter;
import app.util.AppUtils;

/**
 * The slideshow of a BaseActivity: the pager, its image adapter and the DelayedAction that steps
 * the pager on at the interval chosen in wallpaper_photo_interval.
 */
public final class Slideshow implements DelayOwner {
    public final ViewPager2 pager;
    public final ImageListAdapter adapter;
    public final Object delayedAction;

    public Slideshow(ViewPager2 pager, ImageListAdapter adapter) {
        this.pager = pager;
        this.adapter = adapter;
        this.delayedAction = new DelayedAction(this, 0);
    }

    /**
     * Shows images from the first one; with more than one, the next step comes after the
     * interval.
     */
    public final void setImages(LinkedList images) {
        DelayedAction action = (DelayedAction) delayedAction;
        action.handler.removeCallbacks(action.runnable);
        adapter.items = images;
        adapter.notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        if (images != null && images.size() > 1) {
            // The stored interval is a position in array_per_slide; its seconds stand at the same
            // position in array_per_slide_seconds.
            int[] seconds = pager.getResources().getIntArray(R.array.array_per_slide_seconds);
            int index = AppUtils.getIntervalIndex();
            action.delayMillis = seconds[index >= 0 && index < seconds.length ? index : 0] * 1000L;
            action.handler.postDelayed(action.runnable, action.delayMillis);
        }
    }

    @Override
    public final void onDelayElapsed() {
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }
}
