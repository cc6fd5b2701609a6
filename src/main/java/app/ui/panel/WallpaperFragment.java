/*
 * Builds the wallpaper page: blurred panels for album selection, playback interval and connection,
 * an album grid filled in the background, and two QR images. The app QR image takes fetched app
 * URLs; the bind QR image is built from this device's name and LAN address. WallpaperCallback
 * instances with different kinds handle the preview tab, album loading and three bus events. Those
 * events are registered at the end of initViews and unregistered in onDestroyView. loadServerInfo
 * runs again whenever a DeviceNameEvent arrives, so the name label and bind QR follow the current
 * device name.
 */
package app.ui.panel;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torvotra.www.R;
import com.torvotra.www.entity.SeverInfoEntity;
import com.torvotra.www.transport.net.ApiClient;
import com.torvotra.www.ui.base.BaseActivity;

import eightbitlab.com.blurview.BlurView;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.bus.EventBus;
import helper.AppHelper;
import app.event.AlbumEvent;
import app.events.DeviceNameEvent;
import app.events.SelectTabEvent;
import app.io.ThrowHelpers;
import app.media.MultiViewHost;
import app.net.NetUtils;
import app.ui.base.BaseFragment;
import app.ui.callbacks.ViewActionRunnable;
import app.ui.dispatch.DispatchTask;
import callback.ActivityHolder;
import app.ui.list.SelectableAdapter;
import app.util.AppExecutors;
import app.util.AppUtils;

/**
 * 壁纸/电子相册管理页
 * Wallpaper/digital album management page
 */
public class WallpaperFragment extends BaseFragment {

    public BlurView selectBlur, playbackBlur;
    public LinearLayout connectLayout;
    public WallpaperAdapter wallpaperAdapter;
    public SelectableAdapter durationAdapter;
    public ImageView qrBindView;
    public TextView connectTab, equipmentNameView;

    /**
     * Kept as fields so that onDestroyView unregisters exactly the instances initViews registered.
     */
    public final WallpaperCallback appEventListener
            = new WallpaperCallback(this, 2);
    public final WallpaperCallback bindEventListener
            = new WallpaperCallback(this, 3);
    public final WallpaperCallback playbackEventListener
            = new WallpaperCallback(this, 4);

    /**
     * A single-thread executor, so QR tasks run one at a time in the order they are submitted. It
     * is shut down in onDestroyView.
     */
    public final ExecutorService loadExecutor = Executors.newSingleThreadExecutor();

    @Override
    public final int getLayoutId() {
        return R.layout.frag_wallpaper;
    }

    @Override
    public final void initViews(View view) {
        connectLayout = view.findViewById(R.id.ll_wallpaper_connect);
        // 初始化模糊背景
        BlurView tabsBlur     = view.findViewById(R.id.blurView_wallpaper_tabs);     // 标签列表试图区
        selectBlur   = view.findViewById(R.id.blurView_wallpaper_select);   // 壁纸选择区域
        playbackBlur      = view.findViewById(R.id.blurView_wallpaper_playback);    // 播放设置区域
        BlurView qrAppBlur  = view.findViewById(R.id.blurView_wallpaper_qr_app);           // 应用二维码区域
        BlurView qrBindBlur = view.findViewById(R.id.blurView_wallpaper_qr_bind);           // 绑定二维码区域


        // The activity must be a BaseActivity, or the cast throws ClassCastException.
        BlurView[] blurViews = {tabsBlur, selectBlur, playbackBlur, qrAppBlur, qrBindBlur};
        ((BaseActivity) requireActivity()).setupBlurViews(blurViews);

        TextView tab_select   = view.findViewById(R.id.tv_tab_wallpaper_select);
        TextView tab_playback = view.findViewById(R.id.tv_tab_wallpaper_playback);
        connectTab = view.findViewById(R.id.tv_tab_wallpaper_connect);
        tab_select  .setOnFocusChangeListener(this);
        tab_playback.setOnFocusChangeListener(this);
        connectTab  .setOnFocusChangeListener(this);

        TextView tab_preview  = view.findViewById(R.id.tv_tab_wallpaper_preview);
        // The preview tab gets a kind-0 callback; its onAction opens PreviewActivity when the
        // context is non-null.
        AppUtils.setDpadClickListener(tab_preview, new WallpaperCallback(this, 0));
        tab_preview.setOnFocusChangeListener(this);

        RecyclerView rvSelect = view.findViewById(R.id.rv_wallpaper_select);
        float density = getResources().getDisplayMetrics().density;
        // Converts 2dp to pixels with rounding. At density 2.0 this gives (int)(4.0 + 0.5) = 4 px;
        // at 1.5 it gives (int)(3.0 + 0.5) = 3 px.
        int margin = (int) (2 * density + 0.5f);
        rvSelect.addItemDecoration(new SpacingItemDecoration(margin));
        wallpaperAdapter = new WallpaperAdapter();
        wallpaperAdapter.itemListener =
                new ActivityHolder(28, this);
        rvSelect.setAdapter(wallpaperAdapter);
        // Album loading starts in the background with a kind-1 callback, the role that handles
        // onItemsLoaded. The same path runs again on each AlbumEvent.
        if (getContext() != null) {
            WallpaperCallback callback
                    = new WallpaperCallback(this, 1);
            AppExecutors.workerPool.execute(new DispatchTask(
                    14, callback
            ));
        }

        // 播放设置
        RecyclerView intervalRv  = view.findViewById(R.id.rv_wallpaper_duration);
        List<String> intervalOptions = Arrays
                .asList(getResources().getStringArray(R.array.array_per_slide));
        durationAdapter = new SelectableAdapter(R.id.tv_tab_wallpaper_playback, intervalOptions);
        durationAdapter.listener = new ThrowHelpers(5);
        intervalRv.setAdapter(durationAdapter);
        // Preselects the stored slide interval index.
        int interval = AppUtils.getIntervalIndex();
        if (durationAdapter != null) {
            durationAdapter.select(interval);
        }

        // 二维码与设备名称
        ImageView ivQrApp  = view.findViewById(R.id.iv_qr_app);
        equipmentNameView = view.findViewById(R.id.tv_equipment_name);
        qrBindView = view.findViewById(R.id.iv_qr_bind);
        ApiClient.fetchAppUrls(new AppHelper(
                this, 13, ivQrApp
        ));

        // 获取 NSD 名称
        if (TextUtils.isEmpty(AppUtils.deviceName)) {
            AppUtils.deviceName = ((SharedPreferences) MultiViewHost.getInstance().preferences)
                    .getString("nsd_name", "");
        }
        loadServerInfo(AppUtils.deviceName);

        // Registered last, so events arrive only after every view field the handlers touch is set.
        EventBus.getInstance().register(DeviceNameEvent.class, appEventListener);
        EventBus.getInstance().register(AlbumEvent.class, bindEventListener);
        EventBus.getInstance().register(SelectTabEvent.class, playbackEventListener);
    }

    @Override
    public final void onTabSelected(int id) {
        selectBlur  .setVisibility(id == R.id.tv_tab_wallpaper_select   ? View.VISIBLE : View.GONE);
        playbackBlur.setVisibility(id == R.id.tv_tab_wallpaper_playback ? View.VISIBLE : View.GONE);
        // connectLayout is toggled together with the two blur panels. The preview tab hides all
        // three and shows the ok_tip toast.
        connectLayout.setVisibility(id == R.id.tv_tab_wallpaper_connect ? View.VISIBLE : View.GONE);
        if (id == R.id.tv_tab_wallpaper_preview) {
            AppHelper.getInstance().showToast(getActivity(), R.string.ok_tip);
        }
    }

    public final void loadServerInfo(final String msdName) {
        if (TextUtils.isEmpty(msdName)) return;
        // The label update is posted to the label's own queue, so it runs on the UI thread
        // whichever thread calls this method.
        equipmentNameView.post(new ViewActionRunnable(
                this, 21, msdName
        ));
        final String serverIp = NetUtils.getLanIpv4();
        // Without a LAN IPv4 address the name is still shown, but no bind QR task is started.
        if (serverIp == null || serverIp.isEmpty()) return;
        SeverInfoEntity serverInfo = new SeverInfoEntity(msdName, serverIp, 8989);
        // The target view is read now, so the task uses the image view that is present at call
        // time.
        final ImageView qrBindTargetView = qrBindView;
        final String json = new Gson().toJson(serverInfo);
        loadExecutor.execute(new QrCodeTask(this, json, qrBindTargetView, 2));
    }

    @Override
    public final void onDestroyView() {
        EventBus.getInstance().unregister(DeviceNameEvent.class, appEventListener);
        EventBus.getInstance().unregister(AlbumEvent.class, bindEventListener);
        EventBus.getInstance().unregister(SelectTabEvent.class, playbackEventListener);
        // Events are unregistered first, so no DeviceNameEvent can reach loadServerInfo after the
        // executor stops accepting tasks.
        loadExecutor.shutdown();
        super.onDestroyView();
    }

}
