/*
 * Runs MainActivity in Robolectric on real files and config stores. album writes PNGs under the
 * screensaver dir, and waitForImages polls the banner adapter until the background listing posts
 * its result. The tests check slideshow timing, the reload after a RefreshEvent, grid placement of
 * stored greetings and clock components, the menu panel with Back, and the preview launch. The
 * album choice, interval and grid helpers live in statics, so forgetCachedSettings clears them
 * before each test. album and waitForImages are public static so other test classes can reuse
 * them.
 */
package com.torvotra.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.torvotra.www.R;
import com.torvotra.www.entity.GreetingsConfigEntity;
import com.torvotra.www.entity.TimeConfigEntity;
import com.torvotra.www.ui.view.comps.GreetingsView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.bus.EventBus;
import app.config.GreetingsConfigStore;
import app.config.TimeConfigStore;
import app.event.RefreshEvent;
import app.media.MultiViewHost;
import app.ui.panel.TimeFragment;
import app.util.AppExecutors;
import app.util.AppUtils;
import app.util.MotionStateHelper;

/**
 * The slideshow of the selected album, its reload, the stored components on the grid and the
 * settings panels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class MainActivityTest {
    /**
     * Decoded once with Base64 flags 0, the default, and written byte for byte into every file
     * album creates.
     */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0);

    @Before
    public void forgetCachedSettings() {
        // The album name, the interval, the grid and the preferences are cached in statics that
        // outlive a test.
        AppUtils.selectedAlbum = null;
        // -1 is not a usable array index, unlike 0, which selects the 5 second interval the
        // slideshow test expects.
        AppUtils.intervalIndex = -1;
        // Nulled so the next getInstance call does not hand back a helper left by an earlier
        // test's activity.
        MotionStateHelper.instance = null;
        MultiViewHost.instance = null;
    }

    @Test
    public void theSlideshowShowsTheAlbumAndStepsOnAfterTheInterval() throws Exception {
        // Two images give the pager somewhere to step to; the files are 0.png and 1.png.
        album("Default", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(2, waitForImages(main, 2).size());
        ViewPager2 pager = main.bannerController.pager;
        assertEquals(0, pager.getCurrentItem());
        final List<Long> steps = new ArrayList<>();
        // The callback is registered after setup, so the initial page 0 is never recorded and the
        // first two entries are the first two automatic steps.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                steps.add(SystemClock.uptimeMillis());
            }
        });
        // At most 200 idles of 100 ms, 20 s of looper time, which is ample for two 5 second steps.
        for (int i = 0; i < 200 && steps.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        // Two steps from page 0 land on position 2 although there are only two images, so the
        // pager position keeps counting instead of wrapping back to 0.
        assertEquals(2, pager.getCurrentItem());
        // Interval index 0 of array_per_slide is 5 seconds (the next choice is 10).
        long gap = steps.get(1) - steps.get(0);
        // Measuring between two steps leaves out any start delay; the upper bound of 6000 ms
        // allows for the 100 ms idle granularity.
        assertTrue("steps " + gap + " ms apart", gap >= 5000 && gap < 6000);
    }

    @Test
    public void aRefreshAfterChoosingAnotherAlbumShowsThatAlbum() throws Exception {
        album("Default", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForImages(main, 2);
        // Written only after the first listing finished, so the activity can show it only by
        // listing again.
        File other = album("Other", 1);

        assertEquals(0, AppUtils.selectAlbum("Other"));
        // Posting the event on the default bus is what triggers the reload; waitForImages then
        // waits until the list holds exactly the single image of Other.
        EventBus.getDefault().post(new RefreshEvent());

        // The full path is compared, so the adapter items are file paths, not bare names.
        assertEquals(new File(other, "0.png").getPath(), waitForImages(main, 1).get(0));
    }

    @Test
    public void aStoredGreetingStandsOnItsCells() {
        GreetingsConfigEntity greetings = new GreetingsConfigEntity();
        greetings.setText("Good morning");
        // Cells are numbered row by row over five columns, so 6 = 1 × 5 + 1.
        greetings.setPosition(6);
        GreetingsConfigStore.store.save(greetings);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        FrameLayout comps = main.findViewById(R.id.fl_comps);
        // The greeting is the only stored component, so it is the frame's sole child.
        assertEquals(1, comps.getChildCount());
        GreetingsView view = (GreetingsView) comps.getChildAt(0);
        assertEquals("Good morning", view.getText().toString());
        // Greetings span 2 columns and 1 row; cell 6 is row 1, column 1.
        Rect cells = MotionStateHelper.getInstance(main).cellBounds(6, 1, 2);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        // The component is placed by its layout margins, so they must equal the top-left corner of
        // its cell block, and its width the block's width.
        assertEquals(cells.left, params.leftMargin);
        assertEquals(cells.top, params.topMargin);
        assertEquals(cells.width(), params.width);
    }

    @Test
    public void aComponentThatWouldCoverAnotherMovesToTheFirstFreeCells() {
        TimeConfigEntity clock = new TimeConfigEntity();
        clock.setStyle_id(3);
        clock.setPosition(0);
        TimeConfigStore.store.save(clock);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Clock3 takes 2x2 cells from cell 0 (cells 0, 1, 5, 6); greetings at cell 1 would cover 1.
        GreetingsConfigEntity greetings = new GreetingsConfigEntity();
        greetings.setPosition(1);
        // A false result means a place was found; the call writes the new cell back into the
        // entity it was given.
        assertFalse(GreetingsConfigStore.store.noRoomFor(main, greetings, 2, 1));
        // Cell 2 is the first start where a 2-wide, 1-tall block avoids cells 0, 1, 5 and 6: from
        // there it covers cells 2 and 3.
        assertEquals(2, greetings.getPosition());
    }

    @Test
    public void menuOpensThePanelsAndBackClosesThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The menu key goes through dispatchKeyEvent as a device key would; the idle lets the
        // fragment transaction commit.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_panel) instanceof TimeFragment);
        // The component layer is hidden while a panel is open.
        assertEquals(View.GONE, main.findViewById(R.id.fl_comps).getVisibility());

        // Back is sent as a down then up pair, the order of a real key press.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Checked with no idle: Back removes the panel at once, the components show again, and the
        // activity itself stays open.
        assertEquals(null, main.getSupportFragmentManager().findFragmentById(R.id.fl_panel));
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_comps).getVisibility());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aLaunchAskingForThePreviewOpensIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // This flag alone makes setup start PreviewActivity.
        intent.putExtra("isOpenPreview", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        assertEquals(PreviewActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** An album folder with that many one-pixel PNGs; the wallpaper tests use it too. */
    public static File album(String name, int images) throws Exception {
        // One folder per album name under the screensaver dir; mkdirs is harmless if it already
        // exists, and files of the same name are overwritten.
        File dir = new File(AppExecutors.getScreenSaverDir(), name);
        dir.mkdirs();
        for (int i = 0; i < images; i++) {
            // try-with-resources closes each stream even if the write throws.
            try (FileOutputStream out = new FileOutputStream(new File(dir, i + ".png"))) {
                out.write(PNG);
            }
        }
        return dir;
    }

    /** The album is listed on the work executor; its result comes back through the main looper. */
    public static LinkedList waitForImages(MainActivity main, int count) throws InterruptedException {
        // Up to 500 rounds of a full looper idle plus a 10 ms sleep, about 5 s of wall time, for
        // the listing on the work executor to post back.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            LinkedList items = main.bannerController.adapter.items;
            // Requires the exact count, so a list of another size from an earlier listing is not
            // taken as the result.
            if (items != null && items.size() == count) {
                return items;
            }
            Thread.sleep(10);
        }
        // fail throws, so the return below it is never reached.
        fail("the slideshow did not get " + count + " images");
        return null;
    }
}
