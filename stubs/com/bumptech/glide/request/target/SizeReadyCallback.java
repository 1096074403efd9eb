// Stands in for the image loader's size-ready callback.
package com.bumptech.glide.request.target;

public interface SizeReadyCallback {
}
