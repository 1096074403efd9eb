/*
 * Shows the text entries of one category as a vertical list under a toolbar titled with the
 * category name, with an adaptive banner at the bottom. onCreate reads the category from the
 * "data_main" bundle and loads its entries once from ContentRepository. It gives the same list to
 * the adapter and to the tap handler. A tapped row opens ThirdActivity with the category, the
 * tapped position and the list size, so the pager there starts on that entry. The options menu
 * shows a dialog that links to a store page.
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

import unnamed.ImageSelectListener;
import unnamed.ItemClickTouchListener;
import unnamed.ContentRepository;
import unnamed.ContentListAdapter;
import unnamed.TextEntry;

public class SecondActivity extends AppCompatActivity {

    public int categoryId;
    public AdView adView;
    /**
     * Holds this activity so anonymous listeners, such as the dialog builder in
     * onOptionsItemSelected, can use it as their context.
     */
    public SecondActivity activity;
    public FrameLayout adContainer;

    /**
     * Entries of categoryId as loaded in onCreate; row positions index into it, and its size
     * becomes content_count for ThirdActivity.
     */
    public ArrayList<TextEntry> categories;
    public String categoryTitle;
    public ContentRepository repository;
    public RecyclerView recyclerView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;


        getSharedPreferences("my_data", 0).edit();

        setContentView(R.layout.activity_second);
        Intent startIntent = this.getIntent();

        // The activity must be started with a "data_main" bundle, as MainAdCallback builds it;
        // without one, data is null and the next line throws a NullPointerException.
        Bundle data = startIntent.getBundleExtra("data_main");
        // A missing category_id falls back to 1; a missing title gives null.
        categoryId = data.getInt("category_id", 1);
        categoryTitle = data.getString("category_title");

        Toolbar toolbar = findViewById(R.id.toolbar_second);
        setSupportActionBar(toolbar);
        TextView textView = toolbar.findViewById(R.id.title_second);
        textView.setText(categoryTitle);


        recyclerView = findViewById(R.id.second_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        final DividerItemDecoration divider = new DividerItemDecoration(this);


        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_heigh));
        recyclerView.addItemDecoration(divider);

        repository = new ContentRepository(this);
        categories = repository.getContentsByCategory(categoryId);
        // The repository is closed right after the query; from then on the adapter and the click
        // handler read only the returned list.
        repository.close();
        ContentListAdapter wallAdapter = new ContentListAdapter(categories);
        recyclerView.setAdapter(wallAdapter);



        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        // The up arrow only finishes; this screen shows no interstitial on the way back.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Tapped positions are passed on unchecked; ThirdActivity uses the position as the pager's
        // start item and content_count as its page count.
        recyclerView.addOnItemTouchListener(new ItemClickTouchListener(this, new ImageSelectListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(SecondActivity.this, ThirdActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("category_id", categoryId);
                bundle.putString("category_title", categoryTitle);
                bundle.putInt("content_position", position);
                bundle.putInt("content_count",categories.size());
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
        // Converts the screen width from pixels to dp for the adaptive size: 1080 px at density
        // 2.625 gives 411.43, which is truncated to 411 dp.
        int adWidth = (int) (widthPixels / density);
        // The ads SDK picks the banner height for that width in the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adContainer.addView(adView);
        // The container stays GONE until the listener's onAdLoaded() makes it visible, so it takes
        // no space before that.
        adContainer.setVisibility(View.GONE);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        // The listener is attached before loadAd, so the load result reaches it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.more_app, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the caption_app item is handled here; any other item goes to the superclass.
        if (item.getItemId() == R.id.caption_app) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            alertDialogBuilder.setIcon(R.drawable.icon2);
            alertDialogBuilder.setTitle("Lessons in Life Quotes");
            alertDialogBuilder
                    .setMessage("Learning meaningful life lessons quotes mean that we choose to be wiser every day.\nBrowse through the many motivational and inspirational life quotes on this app and be inspired today!")
                    .setPositiveButton("Get App", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Get App opens the store page through an ACTION_VIEW intent, then
                            // cancels the dialog.
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.lifequotes"));

                            startActivity(i);
                            dialog.cancel();
                        }
                    });

            AlertDialog alertDialog = alertDialogBuilder.create(); // create alert dialog
            alertDialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
