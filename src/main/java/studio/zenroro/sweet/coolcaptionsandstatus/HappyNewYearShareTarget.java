package studio.zenroro.sweet.coolcaptionsandstatus;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Download target in which onResourceReady() copies the downloaded File into MediaStore images and
 * shares the new URI, and onLoadFailed() reports a failed download. The other callbacks are no-ops,
 * and getRequest() returns null.
 */
public final class HappyNewYearShareTarget
    implements Target<File> {
    public final PagerImageActivity.ShareClickListener.DownloadCallback holder;

    @Override
    public void getSize(SizeReadyCallback resource) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void removeCallback(SizeReadyCallback resource) {
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void setRequest(Request request) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
      // The download failed: the progress dialog closes and the error is shown.
      holder.clickListener.activity.progressDialog.dismiss();
      Toast.makeText(holder.clickListener.activity.getApplicationContext(), "Share error!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public Request getRequest() {
      return null;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    public HappyNewYearShareTarget(PagerImageActivity.ShareClickListener.DownloadCallback holder) {
      this.holder = holder;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onResourceReady(File resource) {
      // The progress dialog closes as soon as the file arrives, before the copy starts.
      holder.clickListener.activity.progressDialog.dismiss();
      Intent shareIntent = new Intent(Intent.ACTION_SEND);
      shareIntent.setType("image/jpeg");

      ContentValues values = new ContentValues();
      values.put(MediaStore.Images.Media.TITLE, "Happy New Year");
      values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

      ContentResolver contentResolver = holder.clickListener.activity.getContentResolver();
      // Each share inserts a new MediaStore row titled "Happy New Year", so repeated shares add
      // repeated images.
      Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
          values);

      // Both streams are closed whether or not the copy succeeds.
      try (OutputStream outputStream = contentResolver.openOutputStream(uri);
           FileInputStream inputStream = new FileInputStream(resource)) {
        // Copies in 8192-byte chunks until read returns -1. For example, a 20,000-byte file is
        // read as 8192, 8192 and 3616 bytes.
        byte[] buf = new byte[8192];
        int len;
        while ((len = inputStream.read(buf, 0, buf.length)) != -1) {
          outputStream.write(buf, 0, len);
        }
      } catch (IOException ioException) {
        // A failed copy (a missing file included) removes the new row and shares nothing.
        ioException.printStackTrace();
        contentResolver.delete(uri, null, null);
        Toast.makeText(holder.clickListener.activity.getApplicationContext(), "Share error!", Toast.LENGTH_SHORT).show();
        return;
      }
      shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
      holder.clickListener.activity.startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }
  }
