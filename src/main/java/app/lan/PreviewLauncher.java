package app.lan;

import android.content.Context;
import android.content.Intent;

import com.torvotra.www.ui.activity.MainActivity;

/**
 * Opens MainActivity with showPreview passed as the "isOpenPreview" extra. The key must match the
 * one the activity reads.
 */
public final class PreviewLauncher implements Runnable {
    public final boolean showPreview;
    public final Context context;

    public PreviewLauncher(Context context, boolean showPreview) {
        this.context = context;
        this.showPreview = showPreview;
    }

    @Override
    public final void run() {
        int NONE = MainActivity.NONE;
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("isOpenPreview", showPreview);
        context.startActivity(intent);
    }
}
