// Stands in for the image loader's request builder: fetches the model's bytes in the background
// through the registry and hands the File or Bitmap to its target on the main thread.
package com.bumptech.glide;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class RequestBuilder<R> extends BaseRequestOptions {
    private static final Executor executor = Executors.newFixedThreadPool(4, command -> {
        Thread thread = new Thread(command, "image-loader");
        thread.setDaemon(true);
        return thread;
    });

    private final Glide glide;
    private final Activity activity;
    private final Class<R> resourceClass;
    private Object model;

    public RequestBuilder(Glide glide, Activity activity, Class<R> resourceClass) {
        this.glide = glide;
        this.activity = activity;
        this.resourceClass = resourceClass;
    }

    /** Sets the model: a URL string or a storage reference. */
    public RequestBuilder<R> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<R> apply(BaseRequestOptions requestOptions) {
        options.putAll(requestOptions.options);
        return this;
    }

    public void into(Target<R> target, BaseRequestOptions requestOptions) {
        apply(requestOptions);
        target.onLoadStarted(null);
        fetch(resource -> target.onResourceReady(resourceClass.cast(resource)), () -> target.onLoadFailed(null));
    }

    /** Shows the loaded picture in the view; a failed load leaves the view as it is. */
    public void into(ImageView view) {
        // Unlike the image loader, this doesn't cancel an earlier load into the same view.
        fetch(resource -> view.setImageBitmap((Bitmap) resource), () -> {
        });
    }

    private void fetch(Consumer<Object> onReady, Runnable onFailed) {
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            try (InputStream in = glide.registry.open(model)) {
                Object resource = resourceClass == File.class ? toFile(in) : toBitmap(in);
                main.post(() -> onReady.accept(resource));
            } catch (IOException e) {
                main.post(onFailed);
            }
        });
    }

    private File toFile(InputStream in) throws IOException {
        // Each download goes to a new temporary file in the activity's cache folder, where the
        // image loader returns the file from its disk cache.
        File file = File.createTempFile("download", null, activity.getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
        return file;
    }

    private Bitmap toBitmap(InputStream in) throws IOException {
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inPreferredConfig = ((DecodeFormat) options.getOrDefault(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)).config;
        // Decodes at full size, where the image loader would downsample to the target's size.
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, decode);
        if (bitmap == null) {
            throw new IOException("Not a picture: " + model);
        }
        return bitmap;
    }
}
