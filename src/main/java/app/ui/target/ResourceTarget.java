package app.ui.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.j_2;

import request.ImageRequest;
import request.SizeCallback;

/**
 * Lifecycle callbacks for one image load. onResourceReady takes Object, so implementations must
 * cast to the resource type they expect.
 */
public interface ResourceTarget<R> extends j_2 {
    void onLoadStarted(Drawable placeholder);
    void onLoadFailed(Drawable errorDrawable);
    void onResourceReady(Object resource);
    void onLoadCleared(Drawable placeholder);
    void getSize(SizeCallback cb);
    void removeCallback(SizeCallback cb);
    void setRequest(ImageRequest request);
    ImageRequest getRequest();
}
