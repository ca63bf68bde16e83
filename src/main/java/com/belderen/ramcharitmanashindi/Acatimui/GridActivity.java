/*
 * Shows one category's items as a list, lets the user unlock more of them by watching an
 * interstitial ad, and runs the navigation drawer's actions. onCreate reads the category id,
 * starts the ads, sets up the toolbar and drawer, then builds the list through loadItems, which
 * shows only the unlocked items and puts a share/rate row after them. An action that may wait
 * behind an ad is stored as a code in pendingAction and carried out by handlePendingAction, either
 * at once or from the ad's dismissal or failure-to-show callback. openItem shows an ad on about
 * every ninth opening and otherwise goes straight to DetailActivity.
 */
package com.belderen.ramcharitmanashindi.Acatimui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.AppUtils;
import app.data.ItemDatabase;
import app.ui.GridAdapter;

import com.belderen.ramcharitmanashindi.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.model.ListItem;
import app.model.ShareRateItem;

import app.common.AppConstants;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

public class GridActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private DrawerLayout drawerLayout;
    private CharSequence title;
    Toolbar toolbar;
    ItemDatabase database;

    private AdView adView;

    List<ListItem> items;

    Context context = this;
    /**
     * Code of the action handlePendingAction runs next: 0 share, 1 and 2 store page, 3 page link
     * from getFacebookUrl, 4 more apps, 5 feedback mail, 6 disclaimer, 7 unlock one item, 8
     * privacy policy, -1 open the selected item.
     */
    int pendingAction = 0;
    /**
     * Rows handed to GridAdapter: ListItem entries followed by one ShareRateItem, so the list
     * holds mixed types.
     */
    private List<Object> displayItems = new ArrayList<>();

    private RecyclerView recyclerView;

    /**
     * This screen's own ad. It is null whenever no ad is ready, and every ad callback clears it, so
     * a loaded ad is shown at most once.
     */
    private AdManagerInterstitialAd interstitialAd;
    /**
     * Item id chosen in openItem, kept so openDetail can still use it after an ad closes.
     */
    private int selectedId;

    /**
     * Counts item openings since the last interstitial; openItem compares it with 8.
     */
    private int adCounter = 1;

    /**
     * Number of unlocked items and so the position of the share/rate row; loadCategoryItems sets
     * it and addShareRateItem reads it, so that call order must hold.
     */
    private int insertIndex;
    private int categoryId = 1;

    /**
     * Rebuilds the list from the database; clearing displayItems first keeps rows from doubling
     * when the unlock action calls this again, and a new adapter is set each time.
     */
    private void loadItems() {


        items = database.getItemsByCategory(categoryId);

        displayItems.clear();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        loadCategoryItems();
        addShareRateItem();


        final GridAdapter adapter = new GridAdapter(this, displayItems);

        recyclerView.setAdapter(adapter);

    }

    /**
     * Requests an interstitial with the ad unit id from resources and loads the banner with the
     * same request. The interstitial arrives asynchronously, so interstitialAd stays null until
     * onAdLoaded runs.
     */
    private void loadAds() {

        //---- Interstitial Ad -----

        adView = findViewById(R.id.adView);
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();

        AdManagerInterstitialAd.load(this, getResources().getString(R.string.interstitial), adRequest, new AdManagerInterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i(AppConstants.TAG, loadAdError.getMessage());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(AdManagerInterstitialAd ad) {
                interstitialAd = ad;
                // Dismissal and a failure to show run the stored action. All three callbacks drop
                // the ad; dismissal loads the next one.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        handlePendingAction();
                        interstitialAd = null;
                    }


                    @Override
                    public void onAdShowedFullScreenContent() {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        handlePendingAction();
                        interstitialAd = null;
                        loadAds();
                    }
                });
            }
        });

        adView.loadAd(adRequest);
    }

    /**
     * Starts DetailActivity for selectedId with its title looked up in the database; the category
     * reaches the next screen through the static AppUtils.categoryId, not the intent.
     */
    private void openDetail() {
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("id", selectedId);
        AppUtils.categoryId = categoryId;
        intent.putExtra("title", database.getItem(selectedId).Title);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    private void  showPolicy() {
        HomeActivity.showPrivacyPolicy(this);
    }

    /**
     * Runs the action coded in pendingAction, then closes the drawer; a code with no case only
     * closes it.
     */
    private void handlePendingAction() {
        switch (pendingAction) {
            case 0:
                //Share
                AppUtils.shareApp(context);
                break;
            case 1:
            case 2:
                openStorePage();
                //Update or Rate
                break;
            case 3:

                //Open Facebook
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(getFacebookUrl(context)));
                    startActivity(intent);
                } catch (Exception e) {
                    // Reached when no app can open the link and startActivity throws;
                    // WebViewActivity then loads AppUtils.webUrl instead.
                    startActivity(new Intent(this, WebViewActivity.class));
                }

                break;
            case 4:
                AppUtils.openMoreApps(context);
                break;
            case 5:

                Intent i = new Intent(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_EMAIL,
                        new String[]{AppUtils.feedbackEmail});
                i.putExtra(Intent.EXTRA_CC, "");
                try {
                    // Builds the mail body from this package's version name and the build fields;
                    // if any step throws, the exception is logged and no mail chooser opens.
                    String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName; String message ="\n\n----------------------------------";
                    message += "\n Device OS: Android ";
                    message += "\n Device OS version: " + Build.VERSION.RELEASE;
                    message += "\n aanmtu Version: " + version;
                    message += "\n Device Brand: " + Build.BRAND;
                    message += "\n Device Model: " + Build.MODEL;
                    message += "\n Device Manufacturer: " + Build.MANUFACTURER;

                    i.putExtra(Intent.EXTRA_SUBJECT,
                            getResources().getString(R.string.app_name) + " ऍप के लिए आपका सुझाव");
                    i.putExtra(Intent.EXTRA_TEXT, message);
                    i.setType("message/rfc822");
                    startActivity(Intent.createChooser(i, "Choose an Email client :"));

                } catch (Exception e) {
                    Log.d("OpenFeedback", e.getMessage());
                }
                break;
            case 6:
                //Disclaimer
                AppUtils.showDisclaimer(context);
                break;

            case 7:
                // Lowers the category's locked count by one, so the reload shows one more item;
                // e.g. 20 items with 5 locked becomes 4 locked and 16 shown.
                database.decrementCategoryTotal(categoryId);
                loadItems();
                //Unlock Category
                pendingAction = -2;
                break;
            case 8:
                //Show Privacy Policy
                showPolicy();
                break;

            case -1:
                openDetail();
                break;
        }

        drawerLayout.closeDrawers();
    }

    private void addShareRateItem() {

        ShareRateItem item = new ShareRateItem(getString(R.string.menu_share_caption), getString(R.string.menu_rate_caption));
        displayItems.add(insertIndex, item);

    }

    /**
     * Shows only the first items.size() minus the stored category total; e.g. 20 items with a
     * total of 5 gives insertIndex 15 and rows 0 to 14. A total of zero or less shows all items
     * and marks the category complete in AppUtils.
     */
    private void loadCategoryItems() {
        int toLock = database.getCategoryTotal(categoryId);
        insertIndex = items.size() - toLock;

        if (toLock <= 0) {
            insertIndex = items.size();
            AppUtils.setCategoryComplete(true, context);
        } else
            AppUtils.setCategoryComplete(false, context);

        for (int i = 0; i < insertIndex; i++)
            displayItems.add(items.get(i));


    }

    /**
     * Trace: the counter starts at 1 and each direct opening adds one, so after eight openings it
     * is 9 and the ninth shows the ad if one is ready, storing -1 so the item opens when the ad
     * closes, and resetting to 1. With no ad ready it opens directly and keeps counting, so each
     * later opening tries again.
     */
    public void openItem(int id) {
        selectedId = id;
        runOnUiThread(new Runnable() {
            public void run() {

                if (adCounter > 8) {
                    if (interstitialAd != null) {
                        interstitialAd.show(GridActivity.this);
                        pendingAction = -1;
                        adCounter = 1;
                    } else {
                        openDetail();
                        adCounter++;
                    }
                } else {
                    adCounter++;
                    openDetail();
                }
            }
        });


    }

    /**
     * Unlocking needs a ready ad: the unlock runs as action 7 when the ad is dismissed or fails to
     * show; with no ad only a toast appears.
     */
    public void unlockCategory() {
        if (interstitialAd != null) {
            pendingAction = 7;
            interstitialAd.show(this);
        } else
            Toast.makeText(context, R.string.app_internet_msg, Toast.LENGTH_LONG).show();
    }

    public void openStorePage()
    {
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.storeUrl));
        startActivity(myIntent);
    }

    /**
     * Maps drawer items to action codes and runs them at once, with no ad. Returning false in both
     * branches leaves no drawer item marked as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        getSupportFragmentManager().executePendingTransactions();

        int action = -1;

        switch (menuItem.getItemId()) {
            case R.id.nav_share:
                action = 0;
                break;
            case R.id.nav_other_app:
                action = 4;
                break;
            case R.id.nav_rate:
                action = 2;
                break;
            case R.id.nav_facebook:
                action = 3;
                break;
            case R.id.nav_feedback:
                action = 5;
                break;


            case R.id.nav_disclaimer:
                action = 6;
                break;

            case R.id.nav_update_app:
                action = 1;
                break;
            case R.id.nav_policy:
                action = 8;
                break;
        }

        if (action == -1)
            return false;
        else {
            pendingAction = action;
            handlePendingAction();
        }

        return false;
    }


    /**
     * Picks a link for the page: if the named app package is installed, its version code chooses
     * between two app URI forms; if it is not installed, the plain AppUtils.webUrl.
     */
    public String getFacebookUrl(Context context) {
        PackageManager pm = context.getPackageManager();

        try {
            PackageInfo packageInfo = pm.getPackageInfo("com.facebook.katana", 0);
            int versionCode = packageInfo.versionCode;

            if (versionCode >= 3002850) {
                return "fb://facewebmodal/f?href=" + AppUtils.webUrl;
            } else {
                return "fb://page/" + AppUtils.facebookPageId;
            }

        } catch (PackageManager.NameNotFoundException e) {
            return AppUtils.webUrl;
        }


    }


    void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

    }

    @Override
    public void onBackPressed() {

        if(AppUtils.useHomeScreen) {
            super.onBackPressed();
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        else if (isTaskRoot()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setMessage(getResources().getString(R.string.exit_caption)).setCancelable(false).setNeutralButton("रेटिंग करें", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    openStorePage();
                }
            }).setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss(); // Let the user close by himself
                }
            }).setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finish();
                }
            });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.initialize(this);
        setContentView(R.layout.upnunrxg);

        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        title = getTitle();

        categoryId = getIntent().getIntExtra("catid", 1);

        loadAds();
        setupToolbar();



        drawerLayout = findViewById(R.id.drawer_layout);





        ActionBarDrawerToggle mDrawerToggle;

        mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerLayout.setDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();


        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        database = new ItemDatabase(this);
        recyclerView = findViewById(R.id.list);



        loadItems();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.main_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_help:
                AppUtils.showHelp(context);
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        getSupportActionBar().setTitle(this.title);
    }
}
