package studio.zenroro.sweet.coolcaptionsandstatus;

import android.content.Context;

import java.io.InputStream;

import unnamed.ht;
import unnamed.k5;
import unnamed.mm0;
import unnamed.ru0;

/**
 * Registers ht.a as the factory mapping ru0 models to InputStream data.
 */
public class MyAppGlideModule extends k5 {
    @Override
    public final void b(Context context, com.bumptech.glide.a glide, mm0 registry) {
        registry.d(ru0.class, InputStream.class,new ht.a());
    }
}
