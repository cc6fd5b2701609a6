package com.torvotra.www.ui.activity;

import java.util.LinkedList;

import app.util.ListCallback;

/**
 * A list callback chosen by kind: 2 hands the images of the album that a pushed preview names
 * (ViewActionRunnable kind 15) to the preview's slideshow.
 */
public final class PreviewImagesCallback implements ListCallback {
    public final PreviewActivity activity;
    public final int kind;
    public final Object data;

    public PreviewImagesCallback(PreviewActivity activity, int kind, Object data) {
        this.activity = activity;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void onItemsLoaded(LinkedList list) {
        switch (kind) {
            case 2:
                // A load that lands after the preview is gone is dropped.
                if (activity.isDestroyed()) {
                    return;
                }
                activity.bannerController.setImages(list);
                return;
            default:
                return;
        }
    }
}
