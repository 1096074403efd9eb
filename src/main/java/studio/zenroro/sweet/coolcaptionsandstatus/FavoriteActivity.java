/*
 * Shows the favorite entries in a vertical list with a banner ad beneath, and opens a tapped entry
 * in ThirdActivity. onCreate sets up the toolbar, list, tap handling and ad once. onResume
 * re-reads the favorites from DatabaseHelper and installs a fresh ContentListAdapter each time the
 * screen comes back to the front. The tap handler reads favoriteList, which onResume has filled
 * before any tap can arrive. It passes the tapped position and the list size so the next screen
 * can page through the same favorites.
 */
package studio.zenroro.sweet.coolcaptionsandstatus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;

import unnamed.DatabaseHelper;
import unnamed.ImageSelectListener;
import unnamed.ItemClickTouchListener;
import unnamed.ContentListAdapter;
import unnamed.TextEntry;

public class FavoriteActivity extends AppCompatActivity {
    /**
     * Holds this instance so the anonymous listeners below can call finish() and build Intents
     * without an outer-class qualifier.
     */
    public FavoriteActivity activity;
    public RecyclerView recyclerView;
    public ArrayList<TextEntry> favoriteList;
    /**
     * Recreated and closed on every onResume; it is kept open only for the single getFavorites()
     * read.
     */
    public DatabaseHelper favoriteStore;

    public AdView adView;
    public FrameLayout adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_second);
        Toolbar toolbar = findViewById(R.id.toolbar_second);
        setSupportActionBar(toolbar);
        TextView text_title = (TextView) toolbar.findViewById(R.id.title_second);
        text_title.setText("Favorites");

        recyclerView = findViewById(R.id.second_recycler);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_heigh));
        recyclerView.addItemDecoration(itemDecoration);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The up arrow just closes this screen, returning to whatever activity launched
                // it.
                activity.finish();
            }
        });
        recyclerView.addOnItemTouchListener(new ItemClickTouchListener(this, new ImageSelectListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(activity, ThirdActivity.class);
                Bundle bundle = new Bundle();
                // Sends -1 in place of a real category id, together with the title "Favorites".
                // For example, a tap on the third of five favorites sends content_position 2 and
                // content_count 5.
                bundle.putInt("category_id", -1);
                bundle.putString("category_title", "Favorites");
                bundle.putInt("content_position", position);
                bundle.putInt("content_count", favoriteList.size());
                intent.putExtra("data_second", bundle);
                startActivity(intent);
            }
        }));

        adContainer = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ads_banner));
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width from pixels to density-independent units, which the adaptive
        // banner size expects. For example, 1080 px at density 3.0 gives 360; the cast drops any
        // fraction.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The container stays hidden until the listener's onAdLoaded() callback runs, so no empty
        // strip shows. The listener is attached before the request is sent, so the callback cannot
        // be missed.
        adContainer.setVisibility(View.GONE);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        adView.loadAd(adRequest);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.more_app, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the caption_app item is handled here; any other item falls through to the
        // superclass.
        if (id == R.id.caption_app) {
            AlertDialog.Builder bu = new AlertDialog.Builder(activity);
            bu.setIcon(R.drawable.icon2);
            bu.setTitle("Lessons in Life Quotes");
            bu.setMessage("Learning meaningful life lessons quotes mean that we choose to be wiser every day.\n" +
                    "Browse through the many motivational and inspirational life quotes on this app and be inspired today!");
            bu.setPositiveButton("Get App", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String url = "http://play.google.com/store/apps/details?id=com.example.lifequotes";
                    Intent alert = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(alert);
                    // cancel() dismisses the dialog after the view intent has been handed to the
                    // system.
                    dialog.cancel();
                }
            });
            bu.create().show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        favoriteStore = new DatabaseHelper(this);
        // The list is reloaded on each resume rather than once in onCreate, so favorites added or
        // removed on another screen show up as soon as the user returns. A new adapter replaces
        // the old one instead of updating it in place.
        favoriteList = favoriteStore.getFavorites();
        // The helper is closed right after the read; only the returned ArrayList is used
        // afterwards.
        favoriteStore.close();
        ContentListAdapter adapter = new ContentListAdapter(favoriteList);
        recyclerView.setAdapter(adapter);
    }
}
