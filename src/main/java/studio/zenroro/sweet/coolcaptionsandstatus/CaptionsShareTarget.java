package studio.zenroro.sweet.coolcaptionsandstatus;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import unnamed.dx0;
import unnamed.et0;
import unnamed.xm0;

/**
 * Same flow as HappyNewYearShareTarget: j() copies the downloaded File into MediaStore images and
 * shares it, g() reports a failed download. The other callbacks are no-ops, and h() returns null.
 */
public final class CaptionsShareTarget
    implements dx0<File> {
    public final PagerImageActivity.ImageDownloadCallback holder;

    @Override
    public void a(et0 placeholder) {
    }

    @Override
    public void b() {
    }

    @Override
    public void c(et0 resource) {
    }

    @Override
    public void d(Drawable placeholder) {
    }

    @Override
    public void e() {
    }

    @Override
    public void f(xm0 request) {
    }

    @Override
    public void g(Drawable errorDrawable) {
      // The download failed: the progress dialog closes and the error is shown.
      holder.activity.progressDialog.dismiss();
      Toast.makeText(holder.activity.getApplicationContext(), "Share error!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public xm0 h() {
      return null;
    }

    @Override
    public void i(Drawable placeholder) {
    }

    public CaptionsShareTarget(PagerImageActivity.ImageDownloadCallback holder) {
      this.holder = holder;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void j(Object obj) {
      File resource = (File) obj;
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
