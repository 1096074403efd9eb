// Stands in for the image loader's app module base class, called once when the loader starts.
package com.bumptech.glide.module;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class AppGlideModule {
    public abstract void registerComponents(Context context, Glide glide, Registry registry);
}
