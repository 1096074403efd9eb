// Stands in for the storage client's "get download Uri" job: checks the object exists and
// completes the task with its Uri, or fails it.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.FileNotFoundException;
import java.net.HttpURLConnection;

public class GetDownloadUrlTask implements Runnable {
    private final StorageReference reference;
    private final TaskCompletionSource<Uri> source;

    public GetDownloadUrlTask(StorageReference reference, TaskCompletionSource<Uri> source) {
        this.reference = reference;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) reference.url().openConnection();
            connection.setRequestMethod("HEAD");
            int code = connection.getResponseCode();
            connection.disconnect();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new FileNotFoundException("Object does not exist at location: " + reference.path);
            }
            source.setResult(Uri.parse(reference.url().toString()));
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
