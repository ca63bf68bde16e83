/*
 * Lists the verses of one category, given by the "catid" extra (default 1) and titled by
 * "catname", in a RecyclerView through TopicAdapter, followed by one share/rate row. A stored
 * per-category total hides that many trailing verses. unlockCategory shows an interstitial, and
 * once it is dismissed or fails to show, continueAfterAd lowers the total and rebuilds the list.
 * openDetail opens DetailActivity and sometimes shows the interstitial first. pendingAction tells
 * continueAfterAd which of the two to finish.
 */
package com.belderen.ramcharitmanashindi.Acatimui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belderen.ramcharitmanashindi.R;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.model.ListItem;
import app.model.ShareRateItem;

import app.common.AppConstants;

import app.data.AppUtils;
import app.data.ItemDatabase;
import app.ui.TopicAdapter;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

public class TopicActivity extends AppCompatActivity {

    Context context = this;
    private RecyclerView recyclerView;
    /**
     * Holds the visible verses, then a single ShareRateItem at index itemCount. Cleared on every
     * rebuild.
     */
    private List<Object> adapterItems = new ArrayList<>();
    List<ListItem> verses;
    ItemDatabase database;
    private AdView adView;
    private int selectedId;
    private String selectedTitle;
    /**
     * itemCount is the number of verses shown. adCounter counts detail opens since the last ad was
     * shown.
     */
    private int categoryId = 1, adCounter = 1, itemCount;
    /**
     * This screen's own ad. It is non-null only while a loaded ad is unused, and every ad callback
     * sets it back to null.
     */
    private AdManagerInterstitialAd interstitialAd;
    private String categoryName;
    /**
     * -1 means open the detail screen after the ad, 7 means unlock, and 0 does nothing.
     */
    int pendingAction = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initialize(this);
        setContentView(R.layout.upnunrxg);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        getTitle();
        categoryId = getIntent().getIntExtra("catid", 1);
        categoryName = getIntent().getStringExtra("catname");

        loadAd();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(AppUtils.toHtml(categoryName));

        if (AppUtils.isFirstLaunch(context)) {
            AppUtils.markFirstLaunchDone(context);
            AppUtils.setSeedPending(false, context);
        }

        database = new ItemDatabase(this);

        recyclerView = findViewById(R.id.list);
        setupList();
    }

    private void setupList() {
        // Rebuilds the whole list from the database. It runs again after each unlock ad so the
        // visible count is refreshed.
        verses = database.getItemsByCategory(categoryId);
        adapterItems.clear();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        // Must run before addShareRateItems, which places its row at the itemCount set here.
        addVerseItems();
        addShareRateItems();
        TopicAdapter adapter = new TopicAdapter(this, adapterItems);
        recyclerView.setAdapter(adapter);
    }

    private void loadAd() {
        adView = findViewById(R.id.adView);
        AdManagerAdRequest adPayload = new AdManagerAdRequest.Builder()
                .build();
        AdManagerInterstitialAd.load(this, getResources().getString(R.string.interstitial), adPayload, new AdManagerInterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.i(AppConstants.TAG, adError.getMessage());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(AdManagerInterstitialAd interstitial) {
                interstitialAd = interstitial;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        continueAfterAd();
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        continueAfterAd();
                        interstitialAd = null;
                        // A new ad is loaded only after a dismissal, which also reloads the
                        // banner. A failure to show leaves interstitialAd null until the screen is
                        // recreated.
                        loadAd();
                    }
                });
            }
        });
        adView.loadAd(adPayload);
    }

    /**
     * Uses the id and title stored by openDetail, which may run later from an ad callback.
     */
    private void launchDetailScreen() {
        Intent detailIntent = new Intent(this, DetailActivity.class);
        detailIntent.putExtra("id", selectedId);
        detailIntent.putExtra("title", selectedTitle);
        // Set before starting the detail screen, which reads it for text alignment and for whether
        // a card image is captured.
        AppUtils.categoryId = categoryId;
        startActivity(detailIntent);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    private void continueAfterAd() {
        // -1 follows a detail request, 7 follows the unlock request
        switch (pendingAction) {
            case -1:
                launchDetailScreen();
                break;
            case 7:
                // Each watched unlock ad lowers the hidden count by AppUtils.unlockCount. With 10
                // verses, a total of 3 and a count of 2, 7 are shown; after one ad 9 are shown.
                database.decrementCategoryTotal(categoryId);
                setupList();
                break;
        }
    }

    private void addShareRateItems() {
        // Adding share/rate option to the list
        ShareRateItem shareRateItem = new ShareRateItem(getString(R.string.menu_share_caption),
                getString(R.string.menu_rate_caption));
        // itemCount equals the list size here, so the row is appended after the last visible
        // verse.
        adapterItems.add(itemCount, shareRateItem);
    }

    private void addVerseItems() {
        int categoryTotal = database.getCategoryTotal(categoryId);
        // Example: 10 verses with a total of 3 show the first 7.
        itemCount = verses.size() - categoryTotal;

        // while categoryTotal is positive, that many trailing items stay hidden
        if (categoryTotal <= 0) {
            // A total of 0 or below shows every verse and marks the category complete. Any
            // positive total marks it incomplete.
            itemCount = verses.size();
            AppUtils.setCategoryComplete(true,context);
        } else
            AppUtils.setCategoryComplete(false,context);

        for (int i = 0; i < itemCount; i++)
            adapterItems.add(verses.get(i));
    }

    /**
     * Opens 1 to 8 go straight through, moving adCounter from 1 to 9. The ninth open shows a
     * loaded ad and resets the counter to 1. Without a loaded ad it opens directly and keeps
     * counting, so every later open tries again.
     */
    public void openDetail(int id, String title) {
        selectedId = id;
        selectedTitle = title;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adCounter > 8) {
                    if (interstitialAd != null) {
                        interstitialAd.show(TopicActivity.this);
                        pendingAction = -1;
                        adCounter = 1;
                    } else {
                        launchDetailScreen();
                        adCounter = adCounter + 1;
                    }
                } else {
                    adCounter = adCounter + 1;
                    launchDetailScreen();
                }
            }
        });
    }

    /**
     * Without a loaded ad, only a message is shown and nothing is unlocked.
     */
    public void unlockCategory() {
        // check if interstitial ad is available
        if (interstitialAd != null) {
            pendingAction = 7;
            interstitialAd.show(TopicActivity.this);
        } else
            Toast.makeText(context, R.string.app_internet_msg, Toast.LENGTH_LONG).show();
    }

    public void openAppUrl() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.storeUrl)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_help:
                AppUtils.showHelp(context);
                return true;
            case android.R.id.home:
                finish();
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
