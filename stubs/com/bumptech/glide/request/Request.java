// Stands in for the image loader's request handle.
package com.bumptech.glide.request;

public interface Request {
}
