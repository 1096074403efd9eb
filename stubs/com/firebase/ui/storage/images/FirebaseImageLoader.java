// Stands in for the storage client's image-loader module: its Factory opens a storage
// reference's bytes.
package com.firebase.ui.storage.images;

import com.bumptech.glide.Registry;
import com.google.firebase.storage.StorageReference;

import java.io.IOException;
import java.io.InputStream;

public class FirebaseImageLoader {
    public static class Factory implements Registry.Factory<StorageReference, InputStream> {
        @Override
        public InputStream open(StorageReference reference) throws IOException {
            return reference.url().openStream();
        }
    }
}
