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
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("isOpenPreview", showPreview);
        // context is the LAN server's application context: the main screen comes back in its own
        // task, the running one (onNewIntent) rather than a new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
