/*
 * Holds a kind code and two untyped payloads, and run() casts first and second to the types that
 * kind expects, so whoever builds one must pair them to match or the casts fail. The kinds cover
 * blur setup for clock and weather views, a gradient text fill, JSON response decoding, APK
 * checking and install, image listing, an activity launch, text updates and plain forwarding to
 * callbacks. Kind 15 does its file work on the current thread, then posts a new kind 17 instance
 * to the main handler, so the list reaches its callback on that handler's thread.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import apk.ApkVerifier;

import com.torvotra.www.R;
import com.torvotra.www.transport.ResponseDto;
import com.torvotra.www.transport.net.ApiClient;
import com.torvotra.www.transport.net.ResultCallback;
import com.torvotra.www.transport.net.dto.LocationResp;
import com.torvotra.www.ui.activity.EditActivity;
import com.torvotra.www.ui.activity.PreviewActivity;
import com.torvotra.www.ui.base.BaseActivity;
import com.torvotra.www.ui.view.comps.clock.Clock10DateView;
import com.torvotra.www.ui.view.comps.clock.Clock2DateView;
import com.torvotra.www.ui.view.comps.clock.Clock6DateView;
import com.torvotra.www.ui.view.comps.clock.Clock7DateView;
import com.torvotra.www.ui.view.comps.clock.Clock8DateView;
import com.torvotra.www.ui.view.comps.clock.Clock9DateView;
import com.torvotra.www.ui.view.comps.weather.Weather0View;
import com.torvotra.www.ui.view.comps.weather.Weather1View;
import com.torvotra.www.ui.view.comps.weather.Weather2View;
import com.torvotra.www.ui.view.comps.weather.Weather3View;

import concurrent.ReleasableLock;

import app.dialog.update.VersionDialog;

import eightbitlab.com.blurview.BlurView;

import app.media.FileUtils;

import fontdata.FontCallback;

import installer.ApkInstaller;

import java.io.File;
import java.lang.reflect.Type;
import java.util.LinkedList;

import network.Callback;
import requests.RequestCallback;

import app.util.AppExecutors;
import app.util.ListCallback;

import callback.ActivityHolder;

import colors.ColorUtils;

import app.ui.panel.WallpaperCallback;
import app.ui.panel.WallpaperFragment;

// Runs one of several deferred UI actions, selected by kind.
public final class ViewActionRunnable implements Runnable {
    /**
     * first is the object acted on (a view, callback, lock, holder, context, fragment or category
     * string) and second is its argument.
     */
    public final Object first;
    public final Object second;
    public final int kind;

    public ViewActionRunnable(Object obj, int kindCode, Object obj2) {
        this.kind = kindCode;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        Object secondObj = this.second;
        Object item = this.first;
        switch (this.kind) {
            // Blur setup only happens when the view's context is a BaseActivity; otherwise the
            // BlurView is left as it is. Each view kind passes its own first value and its own dp
            // amount, which the view converts to pixels.
            case 0:
                Clock10DateView clock20View = (Clock10DateView) item;
                BlurView blurView2 = (BlurView) secondObj;
                if (clock20View.getContext() instanceof BaseActivity) {
                    ((BaseActivity) clock20View.getContext()).setupBlurView(10.0f, clock20View.dpToPx(19.5f), blurView2);
                }
                return;
            case 1:
                Clock2DateView clock15View = (Clock2DateView) item;
                BlurView blurView3 = (BlurView) secondObj;
                if (clock15View.getContext() instanceof BaseActivity) {
                    ((BaseActivity) clock15View.getContext()).setupBlurView(4.0f, clock15View.dpToPx(13.5f), blurView3);
                }
                return;
            case 2:
                Clock6DateView clock17View = (Clock6DateView) item;
                BlurView blurView4 = (BlurView) secondObj;
                if (clock17View.getContext() instanceof BaseActivity) {
                    ((BaseActivity) clock17View.getContext()).setupBlurView(10.0f, clock17View.dpToPx(13.5f), blurView4);
                }
                return;
            case 3:
                Clock7DateView clock7DateView = (Clock7DateView) item;
                BlurView clockBlur = (BlurView) secondObj;
                if (clock7DateView.getContext() instanceof BaseActivity) {
                    ((BaseActivity) clock7DateView.getContext()).setupBlurView(4.0f, clock7DateView.dpToPx(8.5f), clockBlur);
                }
                return;
            case 4:
                Clock8DateView clock8DateView = (Clock8DateView) item;
                BlurView blurView8 = (BlurView) secondObj;
                if (clock8DateView.getContext() instanceof BaseActivity) {
                    ((BaseActivity) clock8DateView.getContext()).setupBlurView(2.0f, clock8DateView.dpToPx(2.0f), blurView8);
                }
                return;
            case 5:
                Clock9DateView view = (Clock9DateView) item;
                TextView textView = (TextView) secondObj;
                // The gradient runs from x 0 to the measured width of the current text, so its two
                // colors span exactly that text; CLAMP holds the end color past it, and a later
                // text change keeps the old span until this runs again.
                float pathWidth = textView.getPaint().measureText(textView.getText().toString());
                int[] iArr = new int[]{ColorUtils.getColor(view.getContext(), R.color.color_EEF1F0), ColorUtils.getColor(view.getContext(), R.color.color_71757E)};
                textView.getPaint().setShader(new LinearGradient(0.0f, 0.0f, pathWidth, 0.0f, iArr, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP));
                textView.invalidate();
                return;
            case 6:
                Weather0View wea0View = (Weather0View) item;
                BlurView blurView9 = (BlurView) secondObj;
                if (wea0View.getContext() instanceof BaseActivity) {
                    ((BaseActivity) wea0View.getContext()).setupBlurView(4.0f, wea0View.dpToPx(16.5f), blurView9);
                }
                return;
            case 7:
                Weather1View wea1View = (Weather1View) item;
                BlurView blurView10 = (BlurView) secondObj;
                if (wea1View.getContext() instanceof BaseActivity) {
                    ((BaseActivity) wea1View.getContext()).setupBlurView(4.0f, wea1View.dpToPx(16.5f), blurView10);
                }
                return;
            case 8:
                Weather2View wea2View = (Weather2View) item;
                BlurView blurView11 = (BlurView) secondObj;
                if (wea2View.getContext() instanceof BaseActivity) {
                    ((BaseActivity) wea2View.getContext()).setupBlurView(4.0f, wea2View.dpToPx(16.5f), blurView11);
                }
                return;
            case 9:
                Weather3View wea3View = (Weather3View) item;
                BlurView blurView12 = (BlurView) secondObj;
                if (wea3View.getContext() instanceof BaseActivity) {
                    ((BaseActivity) wea3View.getContext()).setupBlurView(4.0f, wea3View.dpToPx(16.5f), blurView12);
                }
                return;
            case 10:
                RequestCallback response = (RequestCallback) item;
                String body = (String) secondObj;
                ResultCallback callback = (ResultCallback) response.callback;
                // An empty or null body does nothing, so the callback then gets neither onSuccess
                // nor onError.
                if (!TextUtils.isEmpty(body)) {
                    try {
                        // The result type comes from the request. Code 200 passes getData() to
                        // onSuccess; any other code, or any exception inside the try (including
                        // one thrown by onSuccess), goes to onError; a null callback is skipped in
                        // every branch.
                        ResponseDto objectResult = (ResponseDto) ApiClient.gson.fromJson(body, (Type) response.resultType);
                        if (200 == objectResult.getCode()) {
                            if (callback != null) {
                                callback.onSuccess(objectResult.getData());
                            }
                        } else if (callback != null) {
                            callback.onError();
                        }
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onError();
                        }
                    }
                }
                return;
            case 11:
                ((FontCallback) item).onTypefaceReady((Typeface) secondObj);
                return;
            case 12:
                ReleasableLock lock = (ReleasableLock) item;
                Runnable runnable = (Runnable) secondObj;
                // The finally releases the lock after the runnable whether it returns or throws,
                // including after the return statement.
                try {
                    runnable.run();
                    return;
                } finally {
                    lock.release();
                }
            case 13:
                ((Callback) item).listener.onResult(secondObj);
                return;
            case 14:
                ActivityHolder holder = (ActivityHolder) item;
                File file = (File) secondObj;
                // The file is checked before any UI change; an invalid one only shows the
                // invalid_apk message.
                boolean validApk = ApkVerifier.isValidApk(file);
                VersionDialog duiActivity = (VersionDialog) holder.target;
                if (!validApk) {
                    duiActivity.showError(R.string.invalid_apk);
                    return;
                } else {
                    try {
                        // The progress layout is hidden only when operateLayout exists; any
                        // exception from these steps or from the install shows the same
                        // invalid_apk message.
                        View view2 = duiActivity.operateLayout;
                        if (view2 != null) {
                            view2.setVisibility(View.VISIBLE);
                            duiActivity.progressLayout.setVisibility(View.GONE);
                        }
                        ApkInstaller.install(duiActivity.getContext(), file);
                    } catch (Exception e2) {
                        duiActivity.showError(R.string.invalid_apk);
                    }
                    return;
                }
            case 15:
                String category = (String) item;
                ListCallback loader = (ListCallback) secondObj;
                LinkedList images = new LinkedList<>();
                // A missing screen saver directory or an empty category gives an empty list, but
                // the post still happens, so the loader is always called back.
                File screenSaverDir = AppExecutors.getScreenSaverDir();
                if (screenSaverDir.exists() && !TextUtils.isEmpty(category)) {
                    File categoryDir = new File(screenSaverDir, category);
                    images.addAll(FileUtils.listImagePaths(categoryDir));
                }
                AppExecutors.mainHandler.post(new ViewActionRunnable(loader, 17, images));
                return;
            case 16:
                ((ListCallback) item).onItemsLoaded((LinkedList) secondObj);
                return;
            case 17:
                ((ListCallback) item).onItemsLoaded((LinkedList) secondObj);
                return;
            case 18:
                ((WallpaperCallback) item).onItemsLoaded((LinkedList) secondObj);
                return;
            case 19:
                Context context = (Context) item;
                String result = (String) secondObj;
                // The context is the LAN server's application context, so the preview needs a
                // task of its own.
                Intent intent = new Intent(context, PreviewActivity.class);
                // The raw result string travels unchanged under the previewData key.
                intent.putExtra("previewData", result);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            case 20:
                ActivityHolder locationHolder = (ActivityHolder) item;
                LocationResp locationResp = (LocationResp) secondObj;
                ((EditActivity) locationHolder.target).editText.setText(locationResp.getCity());
                return;
            default:
                // Every kind not matched above, including negative codes, lands here and casts
                // first to WallpaperFragment and second to String.
                WallpaperFragment wallpaperFragment = (WallpaperFragment) item;
                String equipment = (String) secondObj;
                wallpaperFragment.equipmentNameView.setText(equipment);
                return;
        }
    }
}
