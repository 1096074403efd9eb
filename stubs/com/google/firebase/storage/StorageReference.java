// Stands in for the cloud storage reference: a path under the storage base URL.
package com.google.firebase.storage;

import java.net.MalformedURLException;
import java.net.URL;

public class StorageReference {
    public final String baseUrl;
    public final String path;

    public StorageReference(String baseUrl, String path) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        this.path = path;
    }

    /** The child reference at the given path, relative to this one. */
    public StorageReference child(String child) {
        return new StorageReference(baseUrl, path.isEmpty() ? child : path + "/" + child);
    }

    public URL url() throws MalformedURLException {
        return new URL(baseUrl + path);
    }
}
