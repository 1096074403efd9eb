/*
 * Lets Glide load images directly from a StorageReference by adding the FirebaseUI loader when
 * Glide sets up its modules.
 */
package studio.zenroro.sweet.coolcaptionsandstatus;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.firebase.ui.storage.images.FirebaseImageLoader;
import com.google.firebase.storage.StorageReference;

import java.io.InputStream;

/**
 * Registers FirebaseImageLoader.Factory as the factory mapping StorageReference models to
 * InputStream data.
 */
public class MyAppGlideModule extends AppGlideModule {
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        // append adds this mapping after Glide's built-in ones instead of replacing them, so other
        // model types load as before.
        registry.append(StorageReference.class, InputStream.class, new FirebaseImageLoader.Factory());
    }
}
