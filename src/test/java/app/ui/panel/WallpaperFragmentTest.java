package app.ui.panel;

import static com.torvotra.www.ui.activity.MainActivityTest.album;
import static com.torvotra.www.ui.activity.MainActivityTest.waitForImages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.torvotra.www.R;
import com.torvotra.www.transport.net.ApiClient;
import com.torvotra.www.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.LinkedList;

import app.bus.EventBus;
import app.events.DeviceNameEvent;
import app.media.MultiViewHost;
import app.net.NetUtils;
import app.util.AppExecutors;
import app.util.AppUtils;
import cloud.CloudServer;

/**
 * The album grid of the wallpaper panel, choosing an album for the slideshow, and the bind QR
 * code of the Connect tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class WallpaperFragmentTest {
    @Before
    public void forgetCachedSettings() {
        AppUtils.selectedAlbum = null;
        AppUtils.intervalIndex = -1;
        AppUtils.deviceName = null;
    }

    @Test
    public void twoAlbumsGiveTwoTilesAndChoosingTheSecondShowsItsImages() throws Exception {
        album("Default", 1);
        File travel = album("Travel", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WallpaperFragment panel = openPanel(main);

        RecyclerView grid = panel.requireView().findViewById(R.id.rv_wallpaper_select);
        LinkedList albums = waitForAlbums(panel, 2);
        assertEquals(3, grid.getAdapter().getItemCount());
        ShadowLooper.idleMainLooper();
        assertEquals("Travel", ((TextView) grid.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_group_name)).getText().toString());

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals("Travel", prefs().getString("wallpaper_album", null));
        LinkedList images = waitForImages(main, 2);
        assertTrue(images.contains(new File(travel, "0.png").getPath()));
        assertTrue(images.contains(new File(travel, "1.png").getPath()));
    }

    @Test
    public void choosingAnEmptyAlbumShowsTheHintAndKeepsTheOldOne() throws Exception {
        album("Default", 1);
        album("Empty", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WallpaperFragment panel = openPanel(main);
        waitForAlbums(panel, 2);
        ShadowLooper.idleMainLooper();

        RecyclerView grid = panel.requireView().findViewById(R.id.rv_wallpaper_select);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals(main.getString(R.string.hint_album_empty), ShadowToast.getTextOfLatestToast());
        assertEquals("Default", AppUtils.getSelectedAlbum());
        assertEquals(null, prefs().getString("wallpaper_album", null));
    }

    @Test
    public void theBindCodeCarriesTheDeviceNameAddressAndPort() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WallpaperFragment panel = openPanel(main);

        // The name comes as the NSD registration posts it.
        EventBus.getDefault().post(new DeviceNameEvent("Living room"));
        ImageView qr = panel.requireView().findViewById(R.id.iv_qr_bind);
        Drawable drawable = null;
        for (int i = 0; i < 500 && drawable == null; i++) {
            ShadowLooper.idleMainLooper();
            drawable = qr.getDrawable();
            Thread.sleep(10);
        }
        assertEquals("Living room", ((TextView) panel.requireView().findViewById(R.id.tv_equipment_name)).getText().toString());

        JsonObject info = JsonParser.parseString(decode(((BitmapDrawable) drawable).getBitmap())).getAsJsonObject();
        assertEquals("Living room", info.get("name").getAsString());
        assertEquals(NetUtils.getLanIpv4(), info.get("ip").getAsString());
        assertEquals(8989, info.get("port").getAsInt());

        // Closing the panel ends its loader thread.
        main.findViewById(R.id.tv_menu_wallpaper).requestFocus();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(panel.loadExecutor.isShutdown());
    }

    @Test
    public void theAppCodeCarriesTheDownloadLinkFromTheCloud() throws Exception {
        CloudServer cloud = new CloudServer(0, CloudServer.defaultDataDir());
        cloud.start();
        try {
            ApiClient.baseUrl = cloud.baseUrl();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            WallpaperFragment panel = openPanel(main);

            ImageView qr = panel.requireView().findViewById(R.id.iv_qr_app);
            Drawable drawable = null;
            for (int i = 0; i < 500 && drawable == null; i++) {
                ShadowLooper.idleMainLooper();
                drawable = qr.getDrawable();
                Thread.sleep(10);
            }
            assertEquals(cloud.baseUrl() + "pages/phone_app.html", decode(((BitmapDrawable) drawable).getBitmap()));
        } finally {
            cloud.stop();
        }
    }

    private static WallpaperFragment openPanel(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        main.findViewById(R.id.tv_menu_wallpaper).requestFocus();
        ShadowLooper.idleMainLooper();
        return (WallpaperFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_panel);
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        return new QRCodeReader().decode(binary).getText();
    }

    private static SharedPreferences prefs() {
        return (SharedPreferences) MultiViewHost.getInstance().preferences;
    }

    /** The albums are listed on the worker pool; the list comes back through the main looper. */
    private static LinkedList waitForAlbums(WallpaperFragment panel, int count) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            LinkedList items = panel.wallpaperAdapter.items;
            if (items != null && items.size() == count) {
                return items;
            }
            Thread.sleep(10);
        }
        fail("the grid did not get " + count + " albums");
        return null;
    }
}
