/*
 * Base for activities whose layout holds a ViewPager2 with id bannerPager and, for blur, a
 * BlurTarget with id blurTarget. onCreate fixes the order of steps: inflate getLayoutId(), wire
 * the pager to an ImageListAdapter and a Slideshow, then call initViews and loadData. Subclasses
 * can therefore rely on their views existing when loadData runs. onDestroy cancels the slideshow's
 * pending delayed runnable.
 */
package com.torvotra.www.ui.base;

import banner.Slideshow;

import app.ui.dispatch.DispatchTask;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.ViewOutlineProvider;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.torvotra.www.R;

import app.media.DelayedAction;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

import app.util.AppExecutors;

import app.ui.list.ImageListAdapter;

public abstract class BaseActivity extends AppCompatActivity {
    public Slideshow bannerController;

    /**
     * Gives the BlurView a transparent background with the given corner radius. The BACKGROUND
     * outline with clipping then rounds the blurred area to that radius.
     */
    public final void setupBlurView(float radius, float cornerRadius, BlurView blurView) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.TRANSPARENT);
        background.setCornerRadius(cornerRadius);
        blurView.setBackground(background);
        blurView.setupWith((BlurTarget) findViewById(R.id.blurTarget))
                .setBlurRadius(radius);
        blurView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        blurView.setClipToOutline(true);
    }

    /**
     * Uses a fixed radius of 50 and sets no background, so each view's outline comes from whatever
     * background it already has.
     */
    public final void setupBlurViews(BlurView... blurViews) {
        for (BlurView blurView : blurViews) {
            blurView.setupWith((BlurTarget) findViewById(R.id.blurTarget))
                    .setBlurRadius(50f);
            blurView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            blurView.setClipToOutline(true);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        // The subclass layout must contain this pager, or setAdapter below fails on a null view.
        ViewPager2 pager = findViewById(R.id.bannerPager);
        ImageListAdapter adapter = new ImageListAdapter();
        pager.setAdapter(adapter);
        // Swipes are disabled, so the pager moves only when code sets its item.
        pager.setUserInputEnabled(false);
        pager.setCurrentItem(0, false);

        bannerController = new Slideshow(pager, adapter);

        initViews();
        loadData();
    }

    @Override
    public void onDestroy() {
        if (bannerController != null) {
            // Removing the pending runnable keeps the banner's delayed action from running after
            // the activity is destroyed.
            DelayedAction action = (DelayedAction) bannerController.delayedAction;
            action.handler.removeCallbacks(action.runnable);
        }

        super.onDestroy();
    }

    /**
     * Called once from onCreate after initViews. PreviewActivity overrides it and reaches this
     * default only when it has no preview data.
     */
    public void loadData() {
        AppExecutors.workExecutor.execute(new DispatchTask(13, new AlbumImagesCallback(6, this)));
    }

    public abstract void initViews();

    public abstract int getLayoutId();
}
