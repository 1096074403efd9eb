/*
 * Shows a swipeable pager of 89 numbered caption images, opened at the position passed in the
 * launching intent, and lets the user save, share or set the current image as wallpaper. Each
 * action turns the pager index into an image number one higher. It then builds either an HTTP URL
 * from the prefix and suffix fields or a Firebase Storage path. AsyncTask subclasses fetch the
 * bitmap with downloadBitmap off the main thread and finish on it, while the Firebase route
 * resolves a download URL and hands it to Glide. Below Android R, save and the Firebase share
 * route need WRITE_EXTERNAL_STORAGE first, and pendingAction records which one
 * onRequestPermissionsResult resumes. The shared progressDialog is created before each download
 * and closed by whichever callback ends it, and a held interstitial ad is shown on back and up
 * navigation in place of leaving.
 */
package studio.zenroro.sweet.coolcaptionsandstatus;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.GetDownloadUrlTask;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTaskScheduler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import unnamed.ImagePagerAdapter;
import unnamed.PagerAdLoadCallback;

public class PagerImageActivity extends AppCompatActivity {

    /**
     * The pager shows this many pages, indexed 0 to 88. Every action adds 1, so page 0 loads image
     * 1 and page 88 loads image 89.
     */
    public final int imageCount = 89;
    /**
     * Download URLs are this prefix, then the 1-based image number, then the suffix; for page 4
     * that is prefix + "5" + ".jpg".
     */
    public final String imageUrlPrefix = "https://images.example/captions/image";
    /**
     * Also appended to saved file names by createCaptionFileName, so saved files carry the same
     * extension as the downloads.
     */
    public final String imageUrlSuffix = ".jpg";

    // 1 = share, 0 = save, once the storage permission is granted
    public int pendingAction;

    public ImageView saveButton;
    public ImageView shareButton;
    public ImageView wallpaperButton;

    /**
     * Static, so it holds the pager of the most recently created instance. All click handlers and
     * the permission callback read the current page from it.
     */
    public static ViewPager viewPager;
    public InterstitialAd interstitialAd;
    /**
     * Shared by every action: each replaces it with a new dialog before starting a download, and
     * the finishing callback cancels or dismisses whatever dialog the field holds at that moment.
     */
    public ProgressDialog progressDialog;
    public boolean firstPageScroll = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the status and navigation bar colors set
        // next to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        window.setNavigationBarColor(getResources().getColor(R.color.colorBlack));

        setContentView(R.layout.activity_page_image);

        Toolbar toolbar = findViewById(R.id.toolbar_page_image);
        setSupportActionBar(toolbar);
        TextView tvToolbarTitle = toolbar.findViewById(R.id.title_page_image);
        tvToolbarTitle.setText("Picture Captions");
        // The up arrow enabled here is served by the toolbar navigation listener set further down,
        // not by onOptionsItemSelected.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        viewPager = findViewById(R.id.view_pager);
        FragmentManager fragmentManager = getSupportFragmentManager();
        saveButton = findViewById(R.id.save);
        shareButton = findViewById(R.id.share2);
        wallpaperButton = findViewById(R.id.set_wall);


        Intent intent = getIntent();
        // The launching intent must carry a "data" bundle; getBundleExtra returns null without it
        // and the next line would throw. getInt yields 0 when "img_position" is absent, which
        // opens the first image.
        Bundle bundle = intent.getBundleExtra("data");
        int position = bundle.getInt("img_position");


        // With smoothScroll false, setCurrentItem jumps straight to the requested page without
        // animating through the pages before it.
        ImagePagerAdapter adapter = new ImagePagerAdapter(fragmentManager, imageCount);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position, false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(float positionOffset, int positionOffsetPixels) {

                if (PagerImageActivity.this.firstPageScroll) {
                    firstPageScroll = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While an interstitial is held, the up arrow shows it and returns without
                // finishing; only when none is held does the activity close here.
                if (PagerImageActivity.this.interstitialAd != null) {
                    interstitialAd.show(PagerImageActivity.this);
                    return;
                }
                finish();
            }
        });





        wallpaperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = PagerImageActivity.this;
                // The check comes before the confirm dialog, so an offline user gets a toast
                // instead of a dialog followed by a failing download.
                boolean isNetworkConnected = MainActivity.isNetworkConnected(context.getApplicationContext());
                if (!isNetworkConnected) {
                    Toast.makeText(context.getApplicationContext(), "Please connect to internet", Toast.LENGTH_SHORT).show();
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Set Image as Wallpaper?");
                builder.setPositiveButton(
                        "Set",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The dialog goes into the shared field because
                                // SetWallpaperTask.onPostExecute cancels it from there.
                                PagerImageActivity.this.progressDialog = new ProgressDialog(PagerImageActivity.this);
                                progressDialog.setMessage("Waiting HD Image...");
                                progressDialog.show();

                                // Pager index to 1-based image number: index 0 becomes image 1.
                                int imagePosition = viewPager.getCurrentItem() + 1;
                                new SetWallpaperTask().execute(imageUrlPrefix + imagePosition + imageUrlSuffix);
                            }
                        });

                builder.setNegativeButton(
                        "Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                builder.create().show();
            }
        });

        shareButton.setOnClickListener(new ShareClickListener());

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isNetworkConnected = MainActivity.isNetworkConnected(PagerImageActivity.this.getApplicationContext());
                if (!isNetworkConnected) {
                    Toast.makeText(PagerImageActivity.this.getApplicationContext(), "Please connect to internet", Toast.LENGTH_SHORT).show();
                    return;
                }
                int imagePosition = viewPager.getCurrentItem();
                // From Android R the save goes through MediaStore, which needs no storage
                // permission, so the download starts at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    progressDialog = new ProgressDialog(PagerImageActivity.this);
                    progressDialog.setMessage("Saving HD Image...");
                    progressDialog.show();

                    int imageNumber = imagePosition + 1;
                    new SaveImageTask().execute(imageUrlPrefix + imageNumber + imageUrlSuffix);
                } else if (ContextCompat.checkSelfPermission(PagerImageActivity.this.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    // Marks the pending request as a save, so onRequestPermissionsResult resumes
                    // saving rather than sharing. Request code 1 is the value that callback
                    // checks.
                    pendingAction = 0;
                    ActivityCompat.requestPermissions(PagerImageActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                } else {
                    // Permission already granted on an older version: SaveImageTask writes a file
                    // under the external Pictures directory.
                    progressDialog = new ProgressDialog(PagerImageActivity.this);
                    progressDialog.setMessage("Saving HD Image...");
                    progressDialog.show();
                    int imageNumber = viewPager.getCurrentItem() + 1;
                    new SaveImageTask().execute(imageUrlPrefix + imageNumber + imageUrlSuffix);
                }
            }
        });

        // The interstitial load starts last, and its result goes to the callback built with this
        // activity.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.ads_interstitial), adRequest,
                new PagerAdLoadCallback(this));
    }

    /**
     * Share button handler: it picks one of two share routes by API level, and below R it also
     * needs the storage permission.
     */
    public final class ShareClickListener implements View.OnClickListener {
        public final PagerImageActivity activity = PagerImageActivity.this;

        @Override
        public void onClick(View view) {

            boolean networkConnected = MainActivity.isNetworkConnected(PagerImageActivity.this.getApplicationContext());
            if (!networkConnected) {
                Toast.makeText(PagerImageActivity.this.getApplicationContext(), "Please connect to internet", Toast.LENGTH_SHORT).show();
                return;
            }

            int imagePosition = viewPager.getCurrentItem();

            // From R on, ShareImageTask downloads the image over HTTP and inserts it into
            // MediaStore for sharing, with no permission check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                progressDialog = new ProgressDialog(PagerImageActivity.this);
                progressDialog.setMessage("Waiting HD Image...");
                progressDialog.show();

                int imageNumber = imagePosition + 1;
                new ShareImageTask().execute(imageUrlPrefix + imageNumber + imageUrlSuffix);
            } else {

                int permissionCheck =
                        ContextCompat.checkSelfPermission(PagerImageActivity.this.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    // Records share as the pending action so a later grant calls shareImage; no
                    // download starts now.
                    pendingAction = 1;
                    ActivityCompat.requestPermissions(PagerImageActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                } else {
                    PagerImageActivity.this.progressDialog = new ProgressDialog(PagerImageActivity.this);
                    PagerImageActivity.this.progressDialog.setMessage("Waiting HD Image...");
                    PagerImageActivity.this.progressDialog.show();
                    int imageNumber = viewPager.getCurrentItem() + 1;



                    // Below R with permission, the image comes from Firebase Storage using the
                    // same 1-based number; page 2 gives "jpg/image3.jpg".
                    FirebaseStorage storage = FirebaseStorage.getInstance();
                    StorageReference image = storage.getReference().child("jpg/image" + imageNumber + ".jpg");


                    // The download-URL lookup runs on Firebase's storage scheduler and completes
                    // this task source; the listeners below attach to its task.
                    TaskCompletionSource<Uri> taskSource = new TaskCompletionSource<>();
                    GetDownloadUrlTask downloadUrlTask = new GetDownloadUrlTask(image, taskSource);
                    StorageTaskScheduler.getInstance().scheduleCommand(downloadUrlTask);


                    // Success is delivered on the main thread because the callback starts a Glide
                    // request, and Glide's into must be called from the main thread.
                    taskSource.getTask().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new DownloadCallback());

                    // On failure the progress dialog is dismissed and nothing is shared.
                    taskSource.getTask().addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Share error!", Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            }
        }

        /**
         * Receives the resolved download URL and passes the file download to Glide, whose target
         * carries out the rest of the share.
         */
        public final class DownloadCallback implements OnSuccessListener<Uri> {
            public final ShareClickListener clickListener = ShareClickListener.this;

            @Override
            public void onSuccess(Uri uri) {
                PagerImageActivity activity = PagerImageActivity.this;
                if (activity == null) {
                    throw new NullPointerException
                            ("You cannot start a load on a not yet attached View or a Fragment " +
                                    "where getActivity() returns null (which usually occurs when " +
                                    "getActivity() is called before the Fragment is attached or " +
                                    "after the Fragment is destroyed).");
                }

                // downloadOnly makes Glide fetch the image as a cached File instead of decoding it
                // into a view, and the request manager is tied to this activity.
                RequestBuilder<File> request = Glide.get(activity).getRequestManagerRetriever().get(activity).downloadOnly()
                        .load(uri.toString());


                // Both the bitmap and the GIF decode format are set to ARGB_8888, and lock()
                // freezes the options so they cannot be changed afterwards.
                BaseRequestOptions options = new RequestOptions();
                DecodeFormat format = DecodeFormat.PREFER_ARGB_8888;
                RequestBuilder<File> configuredRequest = request.apply(options.set(Downsampler.DECODE_FORMAT, format)
                        .set(GifOptions.DECODE_FORMAT, format).lock());

                // The target is built around this callback; what happens to the downloaded file is
                // up to that target.
                configuredRequest.into(new HappyNewYearShareTarget(this), configuredRequest);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back follows the same rule as the up arrow: a held interstitial is shown instead of
        // leaving.
        InterstitialAd ad = this.interstitialAd;
        if (ad != null) {
            ad.show(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_quote, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Menu share always takes the Firebase route through shareImage: directly on R and later,
        // and below R only once the storage permission is held. Returning true consumes the event.
        if (item.getItemId() == R.id.action_share_image) {
            int imagePosition = viewPager.getCurrentItem();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                shareImage();
            } else if (ContextCompat.checkSelfPermission
                    (this.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                pendingAction = 1;
                ActivityCompat.requestPermissions(
                        this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                shareImage();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // All three permission requests in this class use request code 1, so pendingAction tells
        // which action to resume.
        if (requestCode == 1) {
            // An empty grantResults, as when the request is interrupted, counts as denied and
            // shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Share resumes through shareImage, which does its own network check. Save
                // rebuilds the dialog and starts SaveImageTask with the page shown when the result
                // arrives.
                if (pendingAction == 1) {
                    shareImage();
                } else {
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage("Saving HD Image...");
                    progressDialog.show();
                    int imagePosition = viewPager.getCurrentItem() + 1;
                    new SaveImageTask().execute(imageUrlPrefix + imagePosition + imageUrlSuffix);
                }
            } else {
                Toast.makeText(getApplicationContext(), "Permission denied!", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Shares the current image by its Firebase Storage path. After a network check it shows the
     * progress dialog, resolves the download URL asynchronously and lets ImageDownloadCallback
     * fetch the file through Glide.
     */
    public final void shareImage() {
        Context applicationContext = getApplicationContext();
        boolean isNetworkConnected;
        // Connected when either the mobile or the wifi network is up
        try {
            // Any exception here, such as a null connectivity service, is caught and counted as no
            // connection.
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) {
                isNetworkConnected = true;
            } else {
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                isNetworkConnected = wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isNetworkConnected = false;
        }
        if (!isNetworkConnected) {
            Toast.makeText(getApplicationContext(), "Please connect to internet!", Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Waiting HD Image...");
        progressDialog.show();
        // Same index-to-number mapping as the buttons: page 10 gives "jpg/image11.jpg".
        int currentImage = viewPager.getCurrentItem() + 1;


        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference image = storage.getReference().child("jpg/image" + currentImage + ".jpg");


        TaskCompletionSource<Uri> taskSource = new TaskCompletionSource<>();
        GetDownloadUrlTask downloadUrlTask = new GetDownloadUrlTask(image, taskSource);
        StorageTaskScheduler.getInstance().scheduleCommand(downloadUrlTask);


        taskSource.getTask().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ImageDownloadCallback());

        taskSource.getTask().addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Share error!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same flow as DownloadCallback, serving the menu and permission-result route with a
     * CaptionsShareTarget as the Glide target.
     */
    public final class ImageDownloadCallback implements OnSuccessListener<Uri> {
        public final PagerImageActivity activity = PagerImageActivity.this;

        @Override
        public void onSuccess(Uri uri) {
            PagerImageActivity activity = PagerImageActivity.this;
            if (activity == null) {
                throw new NullPointerException
                        ("You cannot start a load on a not yet attached View or a Fragment " +
                                "where getActivity() returns null (which usually occurs when " +
                                "getActivity() is called before the Fragment is attached or " +
                                "after the Fragment is destroyed).");
            }

            RequestBuilder<File> request = Glide.get(activity).getRequestManagerRetriever().get(activity).downloadOnly().load(uri.toString());


            BaseRequestOptions options = new RequestOptions();
            DecodeFormat format = DecodeFormat.PREFER_ARGB_8888;
            RequestBuilder<File> configuredRequest = request.apply(options.set(Downsampler.DECODE_FORMAT, format)
                    .set(GifOptions.DECODE_FORMAT, format).lock());

            configuredRequest.into(new CaptionsShareTarget(this), configuredRequest);
        }
    }

    /**
     * Downloads the image off the main thread, then sets it as the system wallpaper in
     * onPostExecute on the main thread.
     */
    public final class SetWallpaperTask extends AsyncTask<String, Void, Bitmap> {

        public SetWallpaperTask() {
        }

        @Override
        public final Bitmap doInBackground(String... strings) {
            // Only the first argument is read, and each execute call in this class passes exactly
            // one URL.
            return downloadBitmap(strings[0]);
        }

        @Override
        public final void onPostExecute(Bitmap bitmap) {
            PagerImageActivity activity = PagerImageActivity.this;
            // A null bitmap covers both a network failure and data that BitmapFactory could not
            // decode.
            if (bitmap == null) {
                Toast.makeText
                        (activity.getApplicationContext(), "Set Wallpaper error! Please connect internet", Toast.LENGTH_LONG).show();
                progressDialog.cancel();
                return;
            }
            try {
                WallpaperManager manager = WallpaperManager.getInstance(activity);
                // setBitmap can throw IOException; that path cancels the dialog and returns, so
                // the success toast appears only after a completed set.
                manager.setBitmap(bitmap);
            } catch (IOException e) {
                progressDialog.cancel();
                Toast.makeText(activity.getApplicationContext(), "Set Wallpaper error!", Toast.LENGTH_SHORT).show();
                return;
            }
            progressDialog.cancel();
            Toast.makeText(activity.getApplicationContext(), "Set Wallpaper successful!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Used only by the share button from R on: the downloaded bitmap is re-encoded into a new
     * MediaStore image, and that URI is shared.
     */
    public final class ShareImageTask extends AsyncTask<String, Void, Bitmap> {

        public ShareImageTask() {
        }

        @Override
        public final Bitmap doInBackground(String... strings) {
            return downloadBitmap(strings[0]);
        }

        @SuppressLint("WrongThread")
        @Override
        public final void onPostExecute(Bitmap bitmap) {
            PagerImageActivity activity = PagerImageActivity.this;
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/jpeg");
            ContentValues contentValues = new ContentValues();
            // "title" and "mime_type" are the MediaStore column names these values fill.
            contentValues.put("title", "Captions");
            contentValues.put("mime_type", "image/jpeg");
            // A null bitmap or a failed insert throws inside this block and ends in the "Share
            // error!" toast. The bitmap is checked first, so a failed download inserts no entry.
            // The dialog is cancelled after the catch either way.
            try {
                // The message is what Log.e below prints, and it must not be null.
                Objects.requireNonNull(bitmap, "Image download failed");
                Uri imgUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                OutputStream file = activity.getContentResolver().openOutputStream(imgUri);
                // Quality 100 re-encodes the decoded bitmap as JPEG at maximum quality. The stream
                // is closed before the URI goes into the intent, so the data is written before the
                // chooser opens.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, file);

                file.close();
                intent.putExtra("android.intent.extra.STREAM", imgUri);
                activity.startActivity(Intent.createChooser(intent, "Share Image"));

            } catch (Exception exc) {

                Log.e("PagerImage", exc.getMessage());
                Toast.makeText(activity.getApplicationContext(), "Share error!", Toast.LENGTH_SHORT).show();
            }
            progressDialog.cancel();
        }
    }

    /**
     * Saves the current image: as a MediaStore entry under Pictures from R on, or as a direct file
     * under external storage /Pictures below R.
     */
    public final class SaveImageTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        public final Bitmap doInBackground(String... strings) {
            return downloadBitmap(strings[0]);
        }

        @SuppressLint("WrongThread")
        @Override
        public final void onPostExecute(Bitmap bitmap) {
            String fileName;
            OutputStream outputStream = null;
            FileOutputStream fileOutputStream;
            String message;
            PagerImageActivity activity = PagerImageActivity.this;
            // A failed download saves nothing: no MediaStore entry or file is created for it.
            if (bitmap == null) {
                Toast.makeText(activity.getApplicationContext(), "Save error! Please connect internet", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ContentResolver contentResolver = activity.getContentResolver();
                ContentValues contentValues = new ContentValues();
                // The display name comes from createCaptionFileName, and relative_path places the
                // entry in the Pictures collection.
                contentValues.put("_display_name", activity.createCaptionFileName());
                contentValues.put("mime_type", "image/jpeg");
                contentValues.put("relative_path", Environment.DIRECTORY_PICTURES);
                Uri imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                try {
                    // A null URI from a failed insert throws here and lands in the catch, which
                    // shows the error toast.
                    Objects.requireNonNull(imageUri);
                    outputStream = contentResolver.openOutputStream(imageUri);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    Objects.requireNonNull(outputStream);
                    outputStream.close();
                    Toast.makeText(activity.getApplicationContext(),
                            "Image is saved on Picture folder", Toast.LENGTH_LONG).show();

                } catch (Exception exc) {

                    exc.printStackTrace();
                    Toast.makeText(activity.getApplicationContext(), "Save error! Please connect internet", Toast.LENGTH_SHORT).show();
                }

            } else {
                // Writing straight under the external storage root is why the pre-R callers ask
                // for WRITE_EXTERNAL_STORAGE first.
                File sdCard = Environment.getExternalStorageDirectory();
                String path = sdCard.getAbsolutePath() + "/Pictures";
                File dir = new File(path);
                // Creates Pictures when missing; if it already exists the call changes nothing.
                dir.mkdirs();
                fileName = activity.createCaptionFileName();
                // Names resolve to the second, so two saves within one second target the same file
                // and the second overwrites the first.
                File imgFile = new File(dir, fileName);
                try {
                    fileOutputStream = new FileOutputStream(imgFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    message = "Image is saved in \nsdCard/Pictures/";
                    Toast toast = Toast.makeText(activity.getApplicationContext(), message + fileName,
                            Toast.LENGTH_LONG);
                    toast.show();
                } catch (Exception exc) {
                    Toast.makeText(activity.getApplicationContext(), "Save error! Please connect internet", Toast.LENGTH_SHORT).show();
                }

            }
            // Reached after success or either failure in both branches, so the dialog closes on
            // every path that did not return early.
            progressDialog.cancel();

        }
    }

    /**
     * Downloads the URL and decodes it into a bitmap. It returns null on any IOException, and
     * BitmapFactory also returns null for undecodable data. Every caller runs it from
     * doInBackground, so the network call stays off the main thread.
     */
    public static Bitmap downloadBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();

            // try-with-resources closes the input stream even when decoding throws.
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream and the connection are released on every path.
            if (connection != null) connection.disconnect();
        }
        return null;
    }

    /**
     * Builds "caption_", then month, day and year digits, then "h", then 24-hour hours, minutes
     * and seconds, then ".jpg", giving the shape caption_MMddyyyyhHHmmss.jpg.
     */
    public final String createCaptionFileName() {
        Calendar calendar = Calendar.getInstance();
        String fileName = "caption_";

        String currentDate = new SimpleDateFormat("MM/dd/yyyy",
                Locale.getDefault()).format(calendar.getTime());
        String currentTime = new SimpleDateFormat("HH:mm:ss",
                Locale.getDefault()).format(calendar.getTime());
        // Splitting on the separators and rejoining removes the slashes, which would otherwise be
        // read as directory separators, and the colons.
        String[] splitDate = currentDate.split("/");
        String formattedDate = splitDate[0] + splitDate[1] + splitDate[2];
        String[] splitTime = currentTime.split(":");
        String formattedTime = splitTime[0] + splitTime[1] + splitTime[2];

        fileName += formattedDate;
        fileName += "h";
        fileName += formattedTime;
        fileName += this.imageUrlSuffix;

        return fileName;
    }






}
