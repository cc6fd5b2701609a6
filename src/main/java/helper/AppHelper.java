package helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.torvotra.www.transport.net.ResultCallback;

import java.util.concurrent.Executors;

/**
 * One class serves several roles. getInstance() shows toasts. Kind 6 runs downloads on its own
 * executor and reports through handler; the (owner, kind, view) form is a cloud API callback; the
 * (kind, holder) form carries a holder to the main thread.
 */
public final class AppHelper implements ResultCallback {
    private static volatile AppHelper instance;

    public final int kind;
    public final Object owner;
    public final Object view;
    public final Object holder;
    public final Object executor;
    public final Object handler;

    public static AppHelper getInstance() {
        if (instance == null) {
            synchronized (AppHelper.class) {
                if (instance == null) {
                    instance = new AppHelper(0, null);
                }
            }
        }
        return instance;
    }

    public AppHelper(int kind) {
        this.kind = kind;
        this.owner = null;
        this.view = null;
        this.holder = null;
        this.executor = Executors.newSingleThreadExecutor();
        this.handler = new Handler(Looper.getMainLooper());
    }

    public AppHelper(int kind, Object holder) {
        this.kind = kind;
        this.owner = null;
        this.view = null;
        this.holder = holder;
        this.executor = null;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public AppHelper(Object owner, int kind, Object view) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
        this.holder = null;
        this.executor = null;
        this.handler = null;
    }

    /**
     * A null context (a detached fragment) shows nothing.
     */
    public void showToast(Context context, int resId) {
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    public void perform() {
        switch (this.kind) {
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Object data) {
        switch (this.kind) {
            case 13: {
                // The phone app's download link becomes the QR code of the wallpaper panel's
                // Connect tab, drawn on the panel's loader thread.
                app.ui.panel.WallpaperFragment fragment = (app.ui.panel.WallpaperFragment) owner;
                String url = ((com.torvotra.www.transport.net.dto.AppUrlsResp) data).getApp_download_url();
                if (!android.text.TextUtils.isEmpty(url)) {
                    fragment.loadExecutor.execute(new app.ui.panel.QrCodeTask(fragment, url, (android.widget.ImageView) view, 2));
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onError() {
        // A failed request leaves what is shown as it is.
    }
}
