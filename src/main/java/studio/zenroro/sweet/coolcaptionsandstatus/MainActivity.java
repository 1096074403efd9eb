/*
 * Runs the home screen. It has a vertical list of categories read once from DatabaseHelper, and a
 * horizontal strip of image previews shown only while a mobile or Wi-Fi connection is up. Tapping
 * a category opens SecondActivity, except that every second tap shows a loaded interstitial
 * instead and records the position; tapping a preview opens PagerImageActivity. On first launch it
 * schedules a daily broadcast alarm. Until the "is_rate" preference is set, the back key opens a
 * rating dialog instead of leaving.
 */
package studio.zenroro.sweet.coolcaptionsandstatus;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import studio.zenroro.sweet.coolcaptionsandstatus.Notify.NotifyReciver;

import unnamed.Category;
import unnamed.CategoryAdapter;
import unnamed.DatabaseHelper;
import unnamed.ImagePreviewAdapter;
import unnamed.ImageSelectListener;
import unnamed.IndexedClickListener;
import unnamed.ItemClickTouchListener;
import unnamed.MainAdsInitListener;
import unnamed.MoreAppsClickListener;
import unnamed.RateAppClickListener;
import unnamed.RatingChangeListener;

public class MainActivity extends AppCompatActivity {
    public static final int INITIAL_VALUE = 0;
    public MainActivity activity;

    /**
     * Built by showRateDialog and shown by onBackPressed; it is null until the first back press
     * made before rating.
     */
    public AlertDialog rateDialog = null;

    /**
     * Counts category taps over this activity's lifetime; whether the count is even decides when
     * the interstitial is tried.
     */
    public int clickCount;
    public InterstitialAd interstitialAd;
    /**
     * Set to the tapped category position when that tap shows the interstitial instead of opening
     * SecondActivity.
     */
    public int pendingPosition;
    /**
     * Fixed once per activity instance, in the range 0 to 88, and used only to choose the starting
     * scroll position of the preview strip.
     */
    public final int randomPosition = new Random().nextInt(89);
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Set only by onBackPressed and never cleared here. When it is true, showRateDialog keeps the
     * layout's own wording on the later button; otherwise it relabels that button "Cancel".
     */
    public boolean exitRateShown;
    public RecyclerView recyclerView, horizontalRecyclerView;

    public ArrayList<Category> categories;
    public DatabaseHelper dataManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        int sdkInt = Build.VERSION.SDK_INT;
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Status and navigation bars are painted white. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be
        // set first, or these colors are not applied.
        window.setStatusBarColor(getResources().getColor(android.R.color.white));
        //set navigation bar to white
        window.setNavigationBarColor(getResources().getColor(android.R.color.white));

        // The light-status-bar flag, which turns the status icons dark so they show on white,
        // exists only from API 23.
        if (sdkInt >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);

        prefs = getSharedPreferences("my_data", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        TextView text_title = (TextView) toolbar.findViewById(R.id.title_main);
        String appName = getResources().getString(R.string.app_name);
        text_title.setText(appName);

        dataManager = new DatabaseHelper(this);
        // Categories are read once and the helper is closed at once. This list backs both the
        // adapter and the tap handler, whose positions index into it.
        categories = dataManager.getCategories();
        dataManager.close();

        recyclerView = findViewById(R.id.main_recycler);
        horizontalRecyclerView = findViewById(R.id.main_recycler_hori);

        final LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(LinearLayoutManager.HORIZONTAL);
        horizontalRecyclerView.setLayoutManager(horizontalLayoutManager);
        horizontalRecyclerView.setHasFixedSize(true);
        DividerItemDecoration horizontalItemDecoration = new DividerItemDecoration(this);
        Drawable horizontalDivider = ContextCompat.getDrawable(this, R.drawable.divider_heigh);
        // Throws NullPointerException at once if the divider drawable cannot be resolved, instead
        // of passing null to the decoration.
        Objects.requireNonNull(horizontalDivider);
        horizontalItemDecoration.setDrawable(horizontalDivider);
        horizontalRecyclerView.addItemDecoration(horizontalItemDecoration);

        ImagePreviewAdapter horizontalAdapter = new ImagePreviewAdapter(this);
        horizontalRecyclerView.setAdapter(horizontalAdapter);
        // Only users who have already rated start the preview strip at a random item; others start
        // at the first.
        if (prefs.getBoolean("is_rate", false)) {
            horizontalRecyclerView.scrollToPosition(randomPosition);
        }

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this);
        Drawable divider = ContextCompat.getDrawable(this, R.drawable.divider_heigh);
        Objects.requireNonNull(divider);
        itemDecoration.setDrawable(divider);
        recyclerView.addItemDecoration(itemDecoration);
        CategoryAdapter adapter = new CategoryAdapter(this, categories);
        recyclerView.setAdapter(adapter);

        horizontalRecyclerView.addOnItemTouchListener(new ItemClickTouchListener(this, new ImageSelectListener() {
            @Override
            public void onItemClick(int position) {
                // With neither mobile nor Wi-Fi connected, the tap shows a toast and opens
                // nothing.
                if (!isNetworkConnected(activity.getApplicationContext())) {
                    Toast.makeText(activity.getApplicationContext(), "Please connect internet!", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent(activity, PagerImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("img_position", position);
                intent.putExtra("data", bundle);
                activity.startActivity(intent);
            }
        }));

        recyclerView.addOnItemTouchListener(new ItemClickTouchListener(this, new ImageSelectListener() {
            @Override
            public void onItemClick(final int position) {
                clickCount++;
                // Even taps (2nd, 4th, ...) show the interstitial when one is loaded; on odd taps,
                // or with no ad loaded, the category opens straight away. For example, with an ad
                // ready, taps 1, 2 and 3 give: 1 opens, 2 shows the ad, 3 opens.
                if (clickCount % 2 == 0) {
                    if (interstitialAd != null) {
                        interstitialAd.show(activity);
                        pendingPosition = position;
                        return;
                    }
                }
                Category category = categories.get(position);
                Intent intent = new Intent(activity, SecondActivity.class);
                Bundle bundle = new Bundle();
                // The category's id and title are packed into a bundle stored under the extra
                // "data_main".
                bundle.putInt("category_id", category.id);
                bundle.putString("category_title", category.title);
                intent.putExtra("data_main", bundle);
                startActivity(intent);
            }
        }));

        MobileAds.initialize(activity, new MainAdsInitListener(this));

        SharedPreferences wmbPreference = getSharedPreferences("myPrefs", MODE_PRIVATE);
        // The flag defaults to false, so the alarm below is set only on the very first launch. The
        // flag is written true on every launch.
        boolean isFirstRun = wmbPreference.getBoolean("firstOpenApp777", false);
        if (!isFirstRun) {
            Calendar alarmStartTime = Calendar.getInstance();
            long currentTimeMillis = System.currentTimeMillis();
            alarmStartTime.setTimeInMillis(currentTimeMillis);
            // The first trigger is today at 08:15, keeping the current seconds. If that moment has
            // already passed, AlarmManager delivers the first broadcast right away and then
            // repeats daily; for example, first opened at 10:00, a broadcast fires at once.
            alarmStartTime.set(Calendar.HOUR_OF_DAY, 8);
            alarmStartTime.set(Calendar.MINUTE, 15);

            Intent i = new Intent(this, NotifyReciver.class);
            PendingIntent pendingService = PendingIntent.getBroadcast(this, 199, i, PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingService);
        }
        SharedPreferences.Editor editor = wmbPreference.edit();
        editor.putBoolean("firstOpenApp777", true);
        editor.apply();

        // Forces English for this activity's resources. The layout is already inflated, so only
        // resources looked up after this point are affected.
        Locale locale = new Locale("en");
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_more_infor) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // Sets fields on the builder's params directly; these are the same fields its setter
            // methods fill.
            AlertController.AlertParams params = builder.P;
            params.mIconId = R.drawable.icon;
            params.mTitle = "Captions & Status";
            String mess = "Check out the latest collection of Captions & Status for better Life!\n" +
                    "-Supported by Acme Apps\n" +
                    "-Version 2.3";
            params.mMessage = mess;

            MoreAppsClickListener moreAppsCallback = new MoreAppsClickListener(this);
            params.mPositiveButtonText = "More Apps";
            params.mPositiveButtonListener = moreAppsCallback;

            RateAppClickListener rateAppCallBack = new RateAppClickListener(this);
            params.mNegativeButtonText = "Rate App";
            params.mNegativeButtonListener = rateAppCallBack;

            builder.create().show();
            return true;
        } else if (id == R.id.action_favorite) {
            Intent intent = new Intent(this, FavoriteActivity.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.action_draw_images) {
            Intent intent = new Intent(this, DrawerActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public final void showRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null parent because the dialog, not a view group, hosts this view.
        final View view = inflater.inflate(R.layout.rate_app_dailog, null);
        AlertController.AlertParams params = builder.P;
        params.mView = view;

        final TextView tv_later = view.findViewById(R.id.tv_later);
        if (!exitRateShown) {
            tv_later.setText("Cancel");
        }

        RatingBar ratingBar = view.findViewById(R.id.rating_bar);
        tv_later.setOnClickListener(new IndexedClickListener(1, this));
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));

        // The dialog is only created here; the caller decides when to show it.
        rateDialog = builder.create();
    }

    /**
     * Loads asynchronously; the result arrives in InterstitialLoadCallback, which stores it in
     * interstitialAd for the category tap handler.
     */
    public final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,
                getResources().getString(R.string.ads_interstitial),
                adRequest, new InterstitialLoadCallback());
    }

    /**
     * Passes the load result into the activity: the field is set on success and cleared on
     * failure. The tap handler's null check therefore opens the category whenever no ad is ready.
     */
    public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        public final MainActivity outer = MainActivity.this;

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            MainActivity.this.interstitialAd = ad;
            ad.setFullScreenContentCallback(new MainAdCallback(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            MainActivity.this.interstitialAd = null;
        }
    }

    /**
     * Returns true as soon as the mobile or Wi-Fi network reports CONNECTED, checking mobile
     * first. A network type with no info is skipped, and any exception, such as from a null
     * service, yields false.
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netinfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (netinfo != null && netinfo.getState() == NetworkInfo.State.CONNECTED)
                return true;
            netinfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (netinfo != null && netinfo.getState() == NetworkInfo.State.CONNECTED)
                return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    @Override
    public final void onBackPressed() {
        // Once the user has rated, back behaves normally. Otherwise every back press rebuilds and
        // shows the rating dialog, and the activity stays open.
        if (prefs.getBoolean("is_rate", false)) {
            super.onBackPressed();
            return;
        }
        exitRateShown = true;
        // exitRateShown is set before the dialog is built, so the later button keeps its layout
        // label.
        showRateDialog();
        rateDialog.show();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked again on each resume, so the preview strip appears or disappears as connectivity
        // changes between visits.
        if (isNetworkConnected(getApplicationContext())) {
            horizontalRecyclerView.setVisibility(View.VISIBLE);
        } else horizontalRecyclerView.setVisibility(View.GONE);
    }
}
