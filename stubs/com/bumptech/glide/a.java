// Stands in for the image loader's entry point: one instance per process; on start it calls the
// app's module (the manifest meta-data whose value is "GlideModule") so it can register loaders.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import unnamed.k5;
import unnamed.mm0;
import unnamed.ym0;

public class a {
    private static a instance;

    public final mm0 registry = new mm0();
    public final Managers k = new Managers();

    public static synchronized a a(Context context) {
        if (instance == null) {
            instance = new a();
            instance.registry.d(String.class, InputStream.class, url -> new URL(url).openStream());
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
                    ((k5) Class.forName(key).getDeclaredConstructor().newInstance()).b(context, this, registry);
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Cannot start the image loader module", e);
        }
    }

    /** Hands out the request manager of an activity. */
    public final class Managers {
        public Requests c(Activity activity) {
            return new Requests(activity);
        }
    }

    /** Makes requests whose resources are created for an activity. */
    public final class Requests {
        private final Activity activity;

        Requests(Activity activity) {
            this.activity = activity;
        }

        /** A download-only request: the resource is the downloaded File. */
        public ym0<File> n() {
            return new ym0<>(a.this, activity, File.class);
        }

        public ym0<Bitmap> asBitmap() {
            return new ym0<>(a.this, activity, Bitmap.class);
        }
    }
}
