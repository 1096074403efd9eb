/*
 * onCreate reads the category, title, start position and count from the "data_second" bundle that
 * SecondActivity builds. It loads the matching entries once and gives them to a
 * ContentPagerAdapter opened on the tapped entry. Share sends the current entry's trimmed text
 * through a chooser, copy hands that text to DrawerActivity, and random jumps to any page. Leaving
 * by back or up shows the interstitial loaded at startup, unless none is stored or the drawer was
 * visited. viewPager and contentIds are static, so they hold the values of the most recently
 * created instance.
 */
package studio.zenroro.sweet.coolcaptionsandstatus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;

import unnamed.ThirdActivityInterstitialCallback;
import unnamed.ContentRepository;
import unnamed.ContentPagerAdapter;
import unnamed.TextEntry;

/**
 * Pages through the entries of one category, or of the favorites when categoryId is -1, starting
 * at the tapped entry. It offers share, copy and random jump actions.
 */
public class ThirdActivity extends AppCompatActivity {

    public ThirdActivity activity;
    /**
     * currentPosition follows the visible page. startPosition and contentCount come from the
     * intent; contentCount is the list size SecondActivity counted.
     */
    public int categoryId,currentPosition,contentCount,startPosition;
    public String categoryTitle;
    public InterstitialAd interstitialAd;
    public ContentRepository repository;
    public ImageView copyButton,shareButton,randomButton;
    /**
     * Set once copy has opened DrawerActivity and not cleared afterwards, so from then on back and
     * up leave without the interstitial.
     */
    public boolean returningFromDrawer;

    /**
     * Static fields are shared by every ThirdActivity instance, and each onCreate replaces them.
     */
    public static ViewPager viewPager;
    public static int[] contentIds;
    public ArrayList<TextEntry> contents;

    /**
     * Trimmed text of the entry last shared or copied; it is empty until one of those buttons is
     * pressed.
     */
    public String lastText = "";
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        setContentView(R.layout.activity_third);

        Intent startIntent = this.getIntent();

        Bundle data = startIntent.getBundleExtra("data_second");
        // There is no default here: a missing category_id gives 0, and -1 is the value that
        // selects the favorites.
        categoryId = data.getInt("category_id");
        categoryTitle = data.getString("category_title");
        startPosition = data.getInt("content_position");
        contentCount = data.getInt("content_count");

        returningFromDrawer = false;

        Toolbar toolbar = findViewById(R.id.toolbar_third);
        setSupportActionBar(toolbar);
        TextView textView = toolbar.findViewById(R.id.title_third);
        textView.setText(categoryTitle);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        copyButton = findViewById(R.id.copy);
        shareButton = findViewById(R.id.share);
        randomButton = findViewById(R.id.random);

        viewPager = findViewById(R.id.view_pager);
        FragmentManager fragmentManager = getSupportFragmentManager();



        getSharedPreferences("my_data", 0).edit();
        repository = new ContentRepository(this);

        // -1 selects the favorites instead of a single category.
        if(categoryId==-1) {
            contents = repository.getFavorites();
        } else {
            contents = repository.getContentsByCategory(categoryId);
        }

        repository.close();


        // contentIds[i] is the id of contents.get(i), so a pager position maps straight to its
        // entry id; for example, position 2 gives contentIds[2].
        contentIds = new int[contents.size()];
        for(int i = 0; i < contents.size() ; i++){
            contentIds[i] = contents.get(i).id;
        }

        // The page count is contentCount from the intent, not contents.size(). It must not exceed
        // the list size, because share and copy index contents by the pager position.
        ContentPagerAdapter adapter=new ContentPagerAdapter(fragmentManager, contentCount,contents);
        viewPager.setAdapter(adapter);

        // Passing false jumps to the tapped entry without a scroll animation.
        viewPager.setCurrentItem(startPosition, false);
        currentPosition = startPosition;

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(float offset, int position) {
                // Records the page while scrolling; share and copy still re-read getCurrentItem()
                // before they use it.
                currentPosition=position;
            }
            @Override
            public void onPageSelected(int position) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current item is read at click time so the shared text matches the page on
                // screen.
                currentPosition = viewPager.getCurrentItem();
                lastText = contents.get(currentPosition).content.trim();


                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");

                sharingIntent.putExtra(Intent.EXTRA_TEXT, lastText);
                startActivity(Intent.createChooser(sharingIntent,"Share Via"));
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                currentPosition=viewPager.getCurrentItem();
                String string=contents.get(currentPosition).content;
                lastText = string.trim();


                // The trimmed text goes to DrawerActivity under tv_content_quotes inside the
                // "data" bundle.
                Intent intent = new Intent(activity, DrawerActivity.class);
                Bundle b = new Bundle();
                b.putString("tv_content_quotes", lastText);
                intent.putExtra("data", b);

                startActivity(intent);
                activity.returningFromDrawer = true;

            }
        });
        randomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Random random = new Random();
                // nextInt returns 0 to contentCount-1, for example 0 to 4 for a count of 5, so any
                // page can be picked, the current one included. contentCount must be positive, or
                // nextInt throws.
                int randomPosition = random.nextInt(contentCount);
                viewPager.setCurrentItem(randomPosition, false);
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no interstitial, or after a visit to the drawer, the activity finishes.
                // Otherwise interstitialAd.show(activity) is called and nothing here finishes.
                if (returningFromDrawer || interstitialAd == null) {
                    finish();
                } else {
                    interstitialAd.show(activity);
                }
            }
        });


        // This banner is a view from the layout and is loaded with a plain request and no
        // listener.
        AdView adView = findViewById(R.id.av_banner_third);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        // The load result goes to ThirdActivityInterstitialCallback, which is given this activity;
        // until interstitialAd is non-null, back and up simply finish.
        InterstitialAd.load(
                ThirdActivity.this,
                getResources().getString(R.string.ads_interstitial),
                interstitialAdRequest,
                new ThirdActivityInterstitialCallback(this));
    }


    @Override
    public final void onBackPressed() {
        // Back follows the same rule as the up arrow: when the interstitial is shown, super is not
        // called, so the activity stays open behind the ad.
        if (returningFromDrawer || interstitialAd == null) {
            super.onBackPressed();
        } else {
            interstitialAd.show(this);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.more_app, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Same dialog as in SecondActivity; other items go to the superclass.
        if (item.getItemId() == R.id.caption_app) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            alertDialogBuilder.setIcon(R.drawable.icon2);
            alertDialogBuilder.setTitle("Lessons in Life Quotes");
            alertDialogBuilder
                    .setMessage("Learning meaningful life lessons quotes mean that we choose to be wiser every day.\nBrowse through the many motivational and inspirational life quotes on this app and be inspired today!")
                    .setPositiveButton("Get App", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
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
