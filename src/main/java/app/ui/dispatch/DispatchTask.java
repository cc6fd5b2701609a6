/*
 * Runs one deferred action per instance, picked by the integer kind and applied to a target that
 * run() casts to the type that kind expects. Most kinds make a single UI or state change on their
 * target. Kind 4 loads an emoji font and reports success or failure to a callback under a lock.
 * Kind 5 dispatches lifecycle pause and stop. Kind 6 recreates an activity, with a reflective
 * relaunch on API 26 and 27. Kinds 13 and 14 scan screen-saver albums and post the result through
 * AppExecutors.mainHandler.
 */
package app.ui.dispatch;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.ComponentDialog;
import androidx.activity.m_2;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.emoji2.text.x_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.c0_2;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.torvotra.www.R;
import com.torvotra.www.entity.AlbumEntity;
import com.torvotra.www.ui.activity.EditActivity;
import com.torvotra.www.ui.activity.MainActivity;
import com.torvotra.www.ui.activity.SplashActivity;
import com.torvotra.www.transport.net.ResultCallback;

import app.ui.callbacks.ViewActionRunnable;
import app.ui.panel.WallpaperCallback;
import app.ui.list.CityAdapter;
import app.util.AppUtils;
import app.util.ListCallback;
import app.util.AppExecutors;
import app.media.FileUtils;
import app.dialog.update.VersionDialog;

import endicon.DropdownHelper;
import endicon.PanelController;

import callback.ActivityHolder;

import emoji.EmojiMetadata;
import emoji.ErrorHandler;

import trace.ReflectionCache;

import graphics.ColorUtils;

import helper.AppHelper;

import requests.RequestCallback;

import gl.EglState;

import compat.ActivityRecreateHelper;
import compat.RecreateWatcher;

import tasks.PairTask;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;

/** Runs one of several deferred actions on its target, chosen by kind. */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(): values 0 to 18 have their own case, and every other value,
     * negatives included, goes to the default branch.
     */
    public final int kind;
    /**
     * Cast in run() to the type the chosen kind expects, so a mismatched pair fails with
     * ClassCastException when the task runs, not when it is built.
     */
    public final Object target;

    public DispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SheetSettleHelper helper = (SheetSettleHelper) target;
                // Resets the helper's scheduled flag once the posted settle task has run.
                helper.scheduled = false;
                SideSheetBehavior behavior = (SideSheetBehavior) helper.behavior;
                break;
            }
            case 1: {
                FragmentActivity activity = (FragmentActivity) target;
                activity.invalidateOptionsMenu();
                break;
            }
            case 2: {
                m_2 event = (m_2) target;
                // The stored runnable runs at most once, because h is cleared after it runs; if it
                // throws, the clear is skipped and h stays set.
                Runnable task = event.h;
                if (task != null) {
                    task.run();
                    event.h = null;
                }
                break;
            }
            case 3: {
                ComponentDialog dialog = (ComponentDialog) target;
                break;
            }
            case 4: {
                x_2 processor = (x_2) target;
                // Nothing is loaded when h is already null. The check holds processor.d's lock,
                // the same lock that guards delivery of the result below.
                synchronized (processor.d) {
                    if (processor.h == null) {
                        return;
                    }
                }
                try {
                    FontInfo font = processor.d();
                    int resultCode = font.getResultCode();
                    if (resultCode == 2) {
                        synchronized (processor.d) {
                        }
                    }
                    // Any nonzero result code, 2 included, aborts the load; the outer catch takes
                    // the exception and reports it through G.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    EmojiMetadata metadata;
                    try {
                        Method traceMethod = ReflectionCache.tagMethod;
                        // Two trace sections nest here, and every exit ends exactly the sections
                        // it began. On success, the inner section ends after metadata creation and
                        // the outer one after this try. On a creation failure, the inner section
                        // ends before the rethrow and the outer catch then ends the outer one.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        ErrorHandler errorHandler = processor.c_2;
                        Context context = processor.a;
                        // getClass() makes a null c_2 fail with NullPointerException before any
                        // font work starts.
                        errorHandler.getClass();
                        FontInfo[] fonts = {font};
                        // Style 0 is Typeface.NORMAL, and the null argument is the cancellation
                        // signal.
                        Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, fonts, 0);
                        // The font file is memory-mapped separately so that its metadata can be
                        // parsed; a null buffer or a null typeface ends the load as a failure.
                        ByteBuffer buffer = TypefaceCompatUtil.mmap(processor.a, null, font.getUri());
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = new EmojiMetadata(typeface, ColorUtils.readMetadata(buffer));
                        } catch (Throwable createError) {
                            Method innerTraceMethod = ReflectionCache.tagMethod;
                            Trace.endSection();
                            throw createError;
                        }
                        Trace.endSection();
                    } catch (Throwable buildError) {
                        Method traceMethod = ReflectionCache.tagMethod;
                        Trace.endSection();
                        throw buildError;
                    }
                    Trace.endSection();
                    // Success is delivered under the same lock, and only while h is still set; b()
                    // runs afterwards on both the success and the failure path.
                    synchronized (processor.d) {
                        AppUtils callback = processor.h;
                        if (callback != null) {
                            callback.H(metadata);
                        }
                    }
                    processor.b();
                } catch (Throwable t) {
                    synchronized (processor.d) {
                        AppUtils wu = processor.h;
                        if (wu != null) {
                            wu.G(t);
                        }
                    }
                    processor.b();
                }
                break;
            }
            case 5: {
                c0_2 registry = (c0_2) target;
                LifecycleRegistry lifecycle = registry.l;
                // When h is zero, i is set and lifecycle l receives ON_PAUSE. ON_STOP follows only
                // when g is also zero and i is true, whether i was set now or on an earlier run. j
                // records that the stop was sent.
                if (registry.h == 0) {
                    registry.i = true;
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (registry.g == 0 && registry.i) {
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    registry.j = true;
                }
                break;
            }
            case 6: {
                // Recreates the activity; on API 26/27 the relaunch goes through the activity thread.
                Activity activity = (Activity) target;
                // A finishing activity is left alone.
                if (activity.isFinishing()) {
                    return;
                }
                Handler mainHandler = ActivityRecreateHelper.mainHandler;
                Method recreateMethod = ActivityRecreateHelper.requestRelaunchMethod;
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 28 on, the platform recreate() is used directly.
                if (sdkInt >= 28) {
                    activity.recreate();
                    return;
                }
                // Plain recreate() is used on API 26 and 27 when requestRelaunchMethod is missing,
                // and on any level below 28 when both stop methods are missing.
                if ((sdkInt == 26 || sdkInt == 27) && recreateMethod == null) {
                    activity.recreate();
                    return;
                } else if (ActivityRecreateHelper.stopMethod == null && ActivityRecreateHelper.legacyStopMethod == null) {
                    activity.recreate();
                    return;
                } else {
                    try {
                        // The token and the activity thread are read reflectively; a null for
                        // either falls back to recreate().
                        Object token = ActivityRecreateHelper.tokenField.get(activity);
                        if (token == null) {
                            activity.recreate();
                            return;
                        }
                        Object activityThread = ActivityRecreateHelper.mainThreadField.get(activity);
                        if (activityThread == null) {
                            activity.recreate();
                            return;
                        }
                        Application application = activity.getApplication();
                        // The watcher is registered, and a PairTask carrying it and the token is
                        // queued before the relaunch is requested.
                        RecreateWatcher callbacks = new RecreateWatcher(activity);
                        application.registerActivityLifecycleCallbacks(callbacks);
                        mainHandler.post(new PairTask(callbacks, 2, token));
                        boolean isDirectMethod = false;
                        // Only API 26 and 27 invoke requestRelaunchMethod; levels below 26 still
                        // register the watcher but call recreate().
                        if (sdkInt == 26 || sdkInt == 27) {
                            isDirectMethod = true;
                        }
                        try {
                            if (isDirectMethod) {
                                recreateMethod.invoke(activityThread, token, null, null, 0, false, null, null, false, false);
                            } else {
                                activity.recreate();
                            }
                            return;
                        } finally {
                            mainHandler.post(new PairTask(application, 3, callbacks));
                        }
                    } catch (Throwable th) {
                        activity.recreate();
                        return;
                    }
                }
            }
            case 7: {
                RequestCallback emitter = (RequestCallback) target;
                ResultCallback callback2 = (ResultCallback) emitter.callback;
                // onError is called only when the emitter's callback is set.
                if (callback2 != null) {
                    callback2.onError();
                }
                break;
            }
            case 8: {
                PanelController panel = (PanelController) target;
                panel.setShown(true);
                break;
            }
            case 9: {
                DropdownHelper field = (DropdownHelper) target;
                // The checked state and popupShowing both copy the popup's current visibility,
                // which keeps them in step with the view.
                boolean currentStatus = field.autoCompleteView.isPopupShowing();
                field.setChecked(currentStatus);
                field.popupShowing = currentStatus;
                break;
            }
            case 10: {
                TextInputLayout layout = (TextInputLayout) target;
                break;
            }
            case 11: {
                CarouselLayoutManager manager = (CarouselLayoutManager) target;
                break;
            }
            case 12: {
                ActivityHolder holder = (ActivityHolder) target;
                VersionDialog dialog2 = (VersionDialog) holder.owner;
                dialog2.showError(R.string.download_fail);
                break;
            }
            case 13: {
                ListCallback cb = (ListCallback) target;
                // The list stays empty when the screen-saver directory is missing or no album is
                // selected. It is still posted in every case, as action 16 of ViewActionRunnable
                // for cb.
                LinkedList<String> imagePathList = new LinkedList<String>();
                File screenSaverDir = AppExecutors.getScreenSaverDir();
                if (screenSaverDir.exists()) {
                    String wallpaperAlbum = AppUtils.getSelectedAlbum();
                    if (!TextUtils.isEmpty(wallpaperAlbum)) {
                        imagePathList.addAll(FileUtils.listImagePaths(new File(screenSaverDir, wallpaperAlbum)));
                    }
                }
                ViewActionRunnable task3 = new ViewActionRunnable(cb, 16, imagePathList);
                AppExecutors.mainHandler.post(task3);
                break;
            }
            case 14: {
                WallpaperCallback cb2 = (WallpaperCallback) target;
                LinkedList<AlbumEntity> albumList = new LinkedList<AlbumEntity>();
                File baseDir = AppExecutors.getScreenSaverDir();
                if (baseDir.exists()) {
                    // Each subdirectory becomes one AlbumEntity with its image paths. It is marked
                    // chosen when its name equals the selected album, so none is chosen when no
                    // album is selected. Unlike case 13, nothing is posted when the directory is
                    // missing.
                    ArrayList<String> folderNames = (ArrayList<String>) FileUtils.listSubdirectoryNames(baseDir);
                    for (String name : folderNames) {
                        AlbumEntity albumEntity = new AlbumEntity();
                        albumEntity.setName(name);
                        String currentAlbum = AppUtils.getSelectedAlbum();
                        albumEntity.setChoose(name.equals(currentAlbum));
                        albumEntity.setImagePaths(FileUtils.listImagePaths(new File(baseDir, name)));
                        albumList.add(albumEntity);
                    }
                    ViewActionRunnable showTask = new ViewActionRunnable(cb2, 18, albumList);
                    AppExecutors.mainHandler.post(showTask);
                }
                break;
            }
            case 15: {
                PendingTask task = (PendingTask) target;
                try {
                    // An Exception thrown by the task is caught and dropped, so it never reaches
                    // the caller of run(); Errors still propagate.
                    task.run();
                } catch (Exception e) {
                }
                break;
            }
            case 16: {
                EglState obj = (EglState) target;
                obj.setActive(true);
                break;
            }
            case 17: {
                AppHelper helper = (AppHelper) target;
                // Follows helper.holder to its owning EditActivity, shows the city list, and
                // appends activity.items to both the full and the filtered lists of the adapter.
                // Because items are appended, each run adds them again. When the adapter is null
                // nothing is filled, though the list is still made visible.
                ActivityHolder logicWrapper = (ActivityHolder) helper.holder;
                EditActivity activity = (EditActivity) logicWrapper.owner;
                activity.cityList.setVisibility(View.VISIBLE);
                CityAdapter adapter = activity.adapter;
                if (adapter != null) {
                    LinkedList cities = activity.items;
                    adapter.cities.addAll(cities);
                    adapter.filteredCities.addAll(cities);
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 18: {
                SplashActivity activity = (SplashActivity) target;
                // A finishing or destroyed splash does nothing. The started flag makes the
                // hand-off to MainActivity happen at most once, even if this task runs twice.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                if (!activity.started) {
                    activity.started = true;
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                    // Passing zero for both animations turns off the transition from the splash to
                    // MainActivity.
                    activity.overridePendingTransition(0, 0);
                }
                break;
            }
            default: {
                // Any kind without its own case, negatives and values above 18 included, treats
                // the target as an AppHelper.
                AppHelper appHelper = (AppHelper) target;
                appHelper.perform();
                break;
            }
        }
    }

    /**
     * Takes target first and kind last, the reverse of the two-argument constructor's order.
     */
    public DispatchTask(Object target, Serializable extra, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
