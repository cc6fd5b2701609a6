/*
 * Target contract for Glide requests: receives load start, failure, ready and clear callbacks,
 * supplies its size through SizeReadyCallback, holds its Request, and as a LifecycleListener also
 * gets lifecycle events.
 */
package app.ui.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

public interface ResourceTarget<R> extends LifecycleListener {
    void onLoadStarted(Drawable placeholder);
    void onLoadFailed(Drawable errorDrawable);
    void onResourceReady(Object resource);
    void onLoadCleared(Drawable placeholder);
    void getSize(SizeReadyCallback cb);
    void removeCallback(SizeReadyCallback cb);
    void setRequest(Request request);
    Request getRequest();
}
