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
 * Same flow as HappyNewYearShareTarget: onResourceReady() copies the downloaded File into
 * MediaStore images and shares it, onLoadFailed() reports a failed download. The other callbacks
 * are no-ops, and getRequest() returns null.
 */
public final class CaptionsShareTarget
    implements Target<File> {
    public final PagerImageActivity.ImageDownloadCallback holder;

    @Override
    public void getSize(SizeReadyCallback placeholder) {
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
      holder.activity.progressDialog.dismiss();
      Toast.makeText(holder.activity.getApplicationContext(), "Share error!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public Request getRequest() {
      return null;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    public CaptionsShareTarget(PagerImageActivity.ImageDownloadCallback holder) {
      this.holder = holder;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onResourceReady(File resource) {
      // The progress dialog closes before the copy begins.
      holder.activity.progressDialog.dismiss();
      Intent shareIntent = new Intent(Intent.ACTION_SEND);
      shareIntent.setType("image/jpeg");

      ContentValues values = new ContentValues();
      values.put(MediaStore.Images.Media.TITLE, "Captions");
      values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

      ContentResolver contentResolver = holder.activity.getContentResolver();
      // Every share inserts a new MediaStore row titled "Captions"; earlier rows are left in
      // place.
      Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
          values);

      // Both streams are closed whether or not the copy succeeds.
      try (OutputStream outputStream = contentResolver.openOutputStream(uri);
           FileInputStream inputStream = new FileInputStream(resource)) {
        // Copies in 8192-byte chunks until read returns -1. For example, 10,000 bytes arrive as
        // 8192 then 1808.
        byte[] buf = new byte[8192];
        int len;
        while ((len = inputStream.read(buf, 0, buf.length)) != -1) {
          outputStream.write(buf, 0, len);
        }
      } catch (IOException ioException) {
        // A failed copy (a missing file included) removes the new row and shares nothing.
        ioException.printStackTrace();
        contentResolver.delete(uri, null, null);
        Toast.makeText(holder.activity.getApplicationContext(), "Share error!", Toast.LENGTH_SHORT).show();
        return;
      }
      shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
      holder.activity.startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }
  }
