// Stands in for the image loader's entry point: one instance per process; on start it calls the
// app's module (the manifest meta-data whose value is "GlideModule") so it can register loaders.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.bumptech.glide.module.AppGlideModule;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

public class Glide {
    private static Glide instance;

    public final Registry registry = new Registry();
    private final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever();

    public static synchronized Glide get(Context context) {
        if (instance == null) {
            instance = new Glide();
            instance.registry.append(String.class, InputStream.class, url -> new URL(url).openStream());
            instance.startModules(context.getApplicationContext());
        }
        return instance;
    }

    private void startModules(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return;
            }
            for (String key : metaData.keySet()) {
                if ("GlideModule".equals(metaData.get(key))) {
                    ((AppGlideModule) Class.forName(key).getDeclaredConstructor().newInstance()).registerComponents(context, this, registry);
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Cannot start the image loader module", e);
        }
    }

    public RequestManagerRetriever getRequestManagerRetriever() {
        return requestManagerRetriever;
    }

    /** Hands out the request manager of an activity. */
    public final class RequestManagerRetriever {
        public RequestManager get(Activity activity) {
            return new RequestManager(activity);
        }
    }

    /** Makes requests whose resources are created for an activity. */
    public final class RequestManager {
        private final Activity activity;

        RequestManager(Activity activity) {
            this.activity = activity;
        }

        /** A download-only request: the resource is the downloaded File. */
        public RequestBuilder<File> downloadOnly() {
            return new RequestBuilder<>(Glide.this, activity, File.class);
        }

        public RequestBuilder<Bitmap> asBitmap() {
            return new RequestBuilder<>(Glide.this, activity, Bitmap.class);
        }
    }
}
