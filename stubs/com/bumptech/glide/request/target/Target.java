// Stands in for the image loader's target: the loader calls onLoadStarted() on start, then
// onResourceReady(resource) or onLoadFailed(null) on the main thread.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;

public interface Target<R> {
    void getSize(SizeReadyCallback callback);

    void onStart();

    void removeCallback(SizeReadyCallback callback);

    void onLoadStarted(Drawable placeholder);

    void onStop();

    void setRequest(Request request);

    void onLoadFailed(Drawable errorDrawable);

    Request getRequest();

    void onLoadCleared(Drawable placeholder);

    void onDestroy();

    void onResourceReady(R resource);
}
