package com.torvotra.www.ui.base;

import java.util.LinkedList;

import app.util.ListCallback;

/**
 * A list callback chosen by kind: 6 hands a BaseActivity's album images (DispatchTask kind 13)
 * to its slideshow.
 */
public final class AlbumImagesCallback implements ListCallback {
    public final int kind;
    public final Object target;

    public AlbumImagesCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemsLoaded(LinkedList list) {
        switch (kind) {
            case 6: {
                BaseActivity activity = (BaseActivity) target;
                // A load that lands after the screen is gone is dropped.
                if (activity.isDestroyed()) {
                    return;
                }
                activity.bannerController.setImages(list);
                return;
            }
            default:
                return;
        }
    }
}
