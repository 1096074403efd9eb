// Stands in for the image loader's GIF options; DECODE_FORMAT is its decode-format option key.
package com.bumptech.glide.load.resource.gif;

public class GifOptions {
    public static final String DECODE_FORMAT = "gif.decode_format";
}
