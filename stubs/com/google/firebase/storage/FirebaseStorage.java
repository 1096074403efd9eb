// Stands in for the cloud storage client: references resolve against a base URL from the
// system property "captions.storage.url" (default a storage emulator on this machine).
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    /** The root reference; the base URL is read on every call so it can be changed at run time. */
    public StorageReference getReference() {
        return new StorageReference(System.getProperty("captions.storage.url", "http://127.0.0.1:9199/"), "");
    }
}
