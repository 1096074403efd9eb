// Stands in for the image loader's plain request options.
package com.bumptech.glide.request;

public class RequestOptions extends BaseRequestOptions {
}
