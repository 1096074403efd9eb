// Stands in for the image loader's bitmap decoder; DECODE_FORMAT is its decode-format option key.
package com.bumptech.glide.load.resource.bitmap;

public class Downsampler {
    public static final String DECODE_FORMAT = "bitmap.decode_format";
}
