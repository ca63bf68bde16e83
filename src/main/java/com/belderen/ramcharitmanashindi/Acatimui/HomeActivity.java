/*
 * Builds the home screen: a list of categories read from ItemDatabase followed by one share/rate
 * row, a navigation drawer, a banner ad, an interstitial ad, a privacy dialog and an exit dialog.
 * Drawer selections store a code in pendingAction and run continueAfterAd at once. Topic taps go
 * through openCategory, which either launches TopicActivity directly or shows the interstitial
 * first and lets the ad callback call continueAfterAd later. The two paths share pendingAction,
 * categoryId and categoryName, so the deferred launch uses whatever those fields hold when the ad
 * closes. onCreate must finish its setup before the list, drawer or action bar are used.
 */
package com.belderen.ramcharitmanashindi.Acatimui;

import android.app.Activity;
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
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belderen.ramcharitmanashindi.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.HomeAdapter;
import app.data.AppUtils;
import app.data.ItemDatabase;
import app.model.Category;
import app.model.ShareRateItem;
import app.common.AppConstants;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

/**
 * Registered as the drawer's item listener in onCreate, so drawer taps arrive at
 * onNavigationItemSelected.
 */
public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * This screen's own ad. It is set only in the load callback and cleared by each later
     * callback, so each loaded ad is used at most once. A new one is requested only when loadAd
     * runs again, which here happens in onCreate.
     */
    private AdManagerInterstitialAd interstitialAd;
    /**
     * Assigned in onCreate and closed at the end of every continueAfterAd run, including runs
     * started by ad callbacks.
     */
    private DrawerLayout drawerLayout;
    Toolbar toolbar;
    ItemDatabase database;
    private AdView adView;
    /**
     * Starts as the activity title read in onCreate and is replaced by each setTitle call.
     */
    private CharSequence title;
    /**
     * Filled once from the database in onCreate; its size is also the index where the share/rate
     * row is inserted.
     */
    List<Category> categories;
    private RecyclerView recyclerView;
    /**
     * This and categoryName are kept in fields rather than passed along because the topic launch
     * may be deferred until the interstitial closes.
     */
    private int categoryId;
    private String categoryName;

    /**
     * Refers to this activity and is passed to the AppUtils helpers.
     */
    Context context = this;
    /**
     * Selects the branch run by continueAfterAd. 0 to 7 come from drawer items and -1 from
     * openCategory. The default 0 is the share action.
     */
    int pendingAction = 0;

    /**
     * Holds Category objects and one ShareRateItem together, which is why the element type is
     * Object; HomeAdapter receives this same list.
     */
    private List<Object> adapterItems = new ArrayList<>();

    // Number of topic screens opened since the last interstitial was shown
    private int adCounter = 1;

    /**
     * Requires categories to be loaded first. Category rows are added first, then the share/rate
     * row goes at index categories.size(), which makes it the last row: with 3 categories it lands
     * at index 3, the fourth row.
     */
    private void setupList() {

        // The layout manager uses the application context, so it is not bound to this activity's
        // context.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        addCategoryItems();
        addShareRateItems();

        HomeAdapter adapter = new HomeAdapter(this, adapterItems);
        recyclerView.setAdapter(adapter);
    }

    // Load AdMob Ad
    private void loadAd() {
        // The banner in the layout reuses the request built below, so the banner and the
        // interstitial are loaded from a single request object.
        adView = findViewById(R.id.adView);

        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();

        // The load is asynchronous and the unit id comes from a string resource; until onAdLoaded
        // runs, interstitialAd stays null and openCategory opens topics without an ad.
        AdManagerInterstitialAd.load(this, getResources().getString(R.string.interstitial), adRequest, new AdManagerInterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load is only logged; the field stays null, so later topic opens fall
                // through to a direct launch.
                Log.i(AppConstants.TAG, loadAdError.getMessage());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(AdManagerInterstitialAd ad) {
                interstitialAd = ad;

                // The callback is attached as soon as the ad loads, so it is in place before
                // openCategory can show it.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Runs whatever pendingAction was last set. After a deferred topic open
                        // that is -1, so the category stored by openCategory is launched.
                        continueAfterAd();
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError obj) {
                        // A failed show still runs the stored action, so a deferred topic screen
                        // still opens.
                        continueAfterAd();
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing the field as the ad appears stops openCategory from showing the
                        // same ad again while it is on screen.
                        interstitialAd = null;
                    }
                });
            }
        });
        adView.loadAd(adRequest);
    }


    /**
     * Sends the stored id and name under the extra keys "catid" and "catname".
     */
    private void launchTopicScreen() {
        Intent intent = new Intent(HomeActivity.this, TopicActivity.class);
        intent.putExtra("catid", categoryId);
        intent.putExtra("catname", categoryName);
        startActivity(intent);
        // The custom transition has to be set right after startActivity to apply to this launch.
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * The decline button closes the screen that shows it (Home, or Grid from its drawer). Agreeing
     * stores false through AppUtils.setShowPrivacyPolicy, the flag onCreate reads through
     * shouldShowPrivacyPolicy before calling this.
     */
    static void showPrivacyPolicy(final Activity context) {

        // Static and given an Activity, so other screens can show the same dialog; the declining
        // button finishes that activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        WebView wv = new WebView(context);

        String html = "<p><strong>Example Apps Mobile App Privacy Statement: </strong></p>\n<p>Example Apps published this app as a Free app and the SERVICE is provided by Example Apps at no cost and is intended for use as is.</p>\n<p>This page is used to inform visitors regarding our policies with the collection, use, and disclosure of Personal Information if anyone decided to use our Service.</p>\n<p>If you choose to use our Service, then you agree to the collection and use of information in relation to this policy. The Personal Information that we collect is used for providing and improving the Service. We will not use or share your information with anyone except as described in this Privacy Policy.</p>\n<p>The terms used in this Privacy Policy have the same meanings as in our Terms and Conditions, which is accessible at Example Apps Blog unless otherwise defined in this Privacy Policy.</p>\n<p><strong>Information Collection and Use</strong></p>\n<p>For a better experience, while using our Service, we may require you to provide us with certain personally identifiable information. The information that we request will be retained by us and used as described in this privacy policy.</p>\n<p>The app does use third party services that may collect information used to identify you.</p>\n<p>Link to privacy policy of third party service providers used by the app</p>\n<ul>\n<li><a class=\"dhtgD\" href=\"https://www.google.com/policies/privacy/\" target=\"_blank\"><strong>Google Play Services</strong></a></li>\n<li><a class=\"dhtgD\" href=\"https://support.google.com/admob/answer/6128543?hl=en\" target=\"_blank\"><strong>AdMob</strong></a></li>\n</ul>\n<p><strong><u>CHILDREN</u></strong></p>\n<p>We protect the privacy of kids under 13 and don&rsquo;t collect more information than we need.</p>\n<p>We collect personal contact info only with parental consent, except as authorized by law, and collect certain info automatically.</p>\n<p>Parents can ask us to update or delete their children&rsquo;s information. Apps may contain advertising, but interest-based advertising isn&rsquo;t allowed on sites or apps directed primarily to kids.</p>\n<p>We do not use the Application to knowingly solicit data from or market to children under the age of 13. If a parent or guardian becomes aware that his or her child has provided us with information without their consent, he or she should contact us at exampleapps[@]mail.example. We will delete such information from our files within a reasonable time.</p>\n<p><strong><u>CONTACT DETAILS.</u></strong></p>\n<p>You may need to submit personal contact info (name, address, phone, e-mail, etc.) to register, participate in a promotion, get updates, or make a purchase.</p>\n<p>We respect your choices about receiving promotional messages from us.</p>\n<p>We don&rsquo;t access your contact list, photos or video files absent consent.</p>\n<p><strong><u>LOCATION INFO.</u></strong></p>\n<p>We collect general location info (e.g., zip code), but not specific address absent consent.</p>\n<p><strong><u>COOKIES AND TECHNOLOGY.</u></strong></p>\n<p>We, agents, 3rd party service providers, app providers, analytics companies and ad networks collect some info automatically using technology.</p>\n<p>We collect device and network info, like unique identifiers (UDID, mobile or IP address), type of device, browser settings, operating system, referring domain, language preferences, mode of connecting to the Internet, and other information.</p>\n<p>Cookies and web beacons may be used with web-delivered content and at app-accessible websites.</p>\n<p>Third parties collect device identifiers, like mobile UDID or IP address, and info on your activities to analyze usage, or to deliver targeted ads to those 13+.</p>\n<p>Tools are available to help you control some technologies.</p>\n<p><strong><u>USE</u></strong><u>.</u></p>\n<p>Info collected is used to provide and improve products and services, fulfill requests, understand consumers, optimize functionality, and manage content and advertising.</p>\n<p><strong><u>SECURITY</u></strong><u>.</u></p>\n<p>We are concerned about safeguarding the confidentiality of your information. We provide physical, electronic, and procedural safeguards to protect information we process and maintain. For example, we limit access to this information to authorized employees and contractors who need to know that information in order to operate, develop or improve our Application. Please be aware that, although we endeavor provide reasonable security for information we process and maintain, no security system can prevent all potential security breaches.</p>\n<p><strong><u>LINKS.</u></strong></p>\n<p>Apps may link to or use content from the Internet, including content offered by third parties that we do not control and whose privacy and data collection practices may differ from ours, including social media or networking sites.</p>\n<p><strong><u>APP CONTROLS.</u></strong></p>\n<p>Your device may allow you to block or manage push notifications, location information, in-app purchases, geo-tagging of photos or videos, or ability to access the web.</p>\n<p><strong><u>APPS</u></strong></p>\n<p>When downloading an App (or using an App that relies on online features made available through your mobile platform), the app store will collect certain device and app-related information. Example Apps does not control the data collection or privacy practices of those stores. You should review the privacy policy and terms of use of any mobile application store before downloading or using any app and review and use available controls and settings on your device to reflect your preferences.</p>\n<p><strong><u>LOCATION INFORMATION</u></strong></p>\n<p>For some Services, we or our third party service and content providers and analytics companies may collect location information, including location information provided either by a mobile device interacting with one of our Apps or associated with your IP address or Wi-Fi network. These features might enable you to engage in activities like find a nearby store or play certain games, for example. You can generally limit or prohibit the collection of location information by using the built-in settings on your mobile device. You will typically be notified if the App or service collects location information and given a chance to agree. We do not permit collection of precise location information (actual address) in mobile Apps without your consent. Child-directed Apps do not collect precise location information.</p>\n";
        // The policy text is inline HTML rendered by a WebView placed inside the dialog.
        wv.loadData(html, "text/html", "utf-8");

        // The dialog cannot be cancelled, so the user has to pick a button. Only the agreeing
        // button clears the flag, so any other exit leaves it set and the dialog opens again in
        // the next onCreate.
        builder.setView(wv)
                .setTitle(context.getResources().getString(R.string.drawer_privacy))
                .setCancelable(false)
                .setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        context.finish();
                    }
                })
                .setPositiveButton("सहमत हूँ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        AppUtils.setShowPrivacyPolicy(false, context);
                    }
                });
        builder.create().show();
    }

    /**
     * Runs the action chosen by pendingAction. Drawer items call it at once, while a deferred
     * topic open reaches it from the ad's dismiss or show-failure callback.
     */
    private void continueAfterAd() {

        // Called directly for drawer items and from the ad callback for topic opens. Values not
        // listed run no action but still reach the drawer call below.
        switch (pendingAction) {
            case 0:
                AppUtils.shareApp(context);
                break;
            // Codes 2 and 1 run the same store-page action.
            case 2:
                openAppUrl();
                break;
            case 1:
                openAppUrl();
                break;
            case 3:
                // If no app handles the Facebook URL and startActivity throws, the in-app
                // WebViewActivity is opened instead.
                try {
                    Intent i1 = new Intent(Intent.ACTION_VIEW);
                    // getFacebookUrl picks the URI form, depending on whether the package it
                    // checks is installed and which version it reports.
                    i1.setData(Uri.parse(getFacebookUrl(context)));
                    startActivity(i1);
                } catch (Exception e) {
                    startActivity(new Intent(HomeActivity.this, WebViewActivity.class));
                }
                break;

            case 4:
                AppUtils.openMoreApps(context);

                break;
            case 5:
                // EXTRA_EMAIL takes an array of addresses; here it holds the single feedback
                // address from AppUtils.
                final Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{AppUtils.feedbackEmail});
                emailIntent.putExtra(Intent.EXTRA_CC, "");

                try {
                    // getPackageInfo can throw; if anything in this block fails, no chooser opens
                    // and the error is only logged.
                    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    String version = pInfo.versionName;
                    String subjectStr = getResources().getString(R.string.app_name) + " ऍप के लिए आपका सुझाव";
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, subjectStr);
                    // The body starts with blank lines so the user can type above a block of
                    // device and app details.
                    String extra = "\n\n----------------------------------";
                    extra += "\n Device OS: Android ";
                    extra += "\n Device OS version: " + android.os.Build.VERSION.RELEASE;
                    extra += "\n aanmtu Version: " + version;
                    extra += "\n Device Brand: " + android.os.Build.BRAND;
                    extra += "\n Device Model: " + android.os.Build.MODEL;
                    extra += "\n Device Manufacturer: " + android.os.Build.MANUFACTURER;
                    emailIntent.putExtra(Intent.EXTRA_TEXT, extra);
                    // The message/rfc822 type limits the chooser to apps that handle that MIME
                    // type.
                    emailIntent.setType("message/rfc822");
                    startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
                } catch (Exception e) {
                    Log.d("OpenFeedback", e.getMessage());
                }
                break;
            case 6:
                AppUtils.showDisclaimer(context);
                break;
            case 7:
                // Reached from the drawer, this shows the policy again even after it was accepted,
                // and declining finishes this screen.
                showPrivacyPolicy(this);
                break;
            case -1:
                launchTopicScreen();
                break;
        }

        // Runs after every branch, including the deferred topic launch, so an open drawer is
        // closed in every case.
        drawerLayout.closeDrawers();
    }

    // Add fixed Share/Rate item
    private void addShareRateItems() {
        ShareRateItem shareRateItem = new ShareRateItem(getString(R.string.menu_share_caption), getString(R.string.menu_rate_caption));
        // Called right after addCategoryItems on a fresh list, so categories.size() equals the
        // list size and the row is appended at the end.
        adapterItems.add(categories.size(), shareRateItem);
    }


    // Add category items
    private void addCategoryItems() {
        for (int i = 0; i < categories.size(); i++) {
            adapterItems.add(categories.get(i));
        }
    }

    /**
     * Stores the chosen category first, so both the direct launch and the ad-delayed launch read
     * the same values; the UI work runs on the main thread whichever thread calls this.
     */
    public void openCategory(int catid, String catname) {
        categoryId = catid;
        categoryName = catname;

        runOnUiThread(new Runnable() {
            public void run() {

                // From the sixth call on (adCounter has climbed from 1 to 6 after five direct
                // opens), the topic screen waits on the interstitial when one is loaded. In that
                // case it is launched later by continueAfterAd with pendingAction -1, and the
                // counter restarts at 1. When no ad is loaded, the screen opens at once and the
                // counter keeps rising, so every following open tries the ad again.
                if (adCounter > 5) {

                    if (interstitialAd != null) {
                        interstitialAd.show(HomeActivity.this);
                        pendingAction = -1;
                        adCounter = 1;
                    } else {
                        launchTopicScreen();
                        adCounter++;
                    }

                } else {
                    adCounter++;
                    launchTopicScreen();
                }
            }
        });
    }

    /**
     * Opens the store page from AppUtils.storeUrl with whatever app handles ACTION_VIEW for it.
     */
    public void openAppUrl() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.storeUrl)));
    }

    /**
     * Returns one of three forms. If the package is installed with versionCode at or above the
     * threshold, it returns a facewebmodal URI that wraps AppUtils.webUrl. If it is installed
     * below the threshold, it returns a page URI built from AppUtils.facebookPageId. If it is not
     * installed, NameNotFoundException leads to the plain webUrl.
     */
    public String getFacebookUrl(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) {
                return "fb://facewebmodal/f?href=" + AppUtils.webUrl;
            } else {
                return "fb://page/" + AppUtils.facebookPageId;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return AppUtils.webUrl;
        }
    }

    /**
     * Maps each known item to a code and runs it immediately, without an ad. It returns false, so
     * the item is not shown as selected; unknown ids return early, skipping continueAfterAd and
     * leaving the drawer open.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        getSupportFragmentManager().executePendingTransactions();
        switch (item.getItemId()) {
            case R.id.nav_update_app:
                pendingAction = 1;
                break;

            case R.id.nav_rate:
                pendingAction = 2;
                break;

            case R.id.nav_share:
                pendingAction = 0;
                break;

            case R.id.nav_feedback:
                pendingAction = 5;
                break;

            case R.id.nav_facebook:
                pendingAction = 3;
                break;

            case R.id.nav_other_app:
                pendingAction = 4;
                break;

            case R.id.nav_policy:
                pendingAction = 7;
                break;

            case R.id.nav_disclaimer:
                pendingAction = 6;
                break;

            default:
                return false;
        }
        continueAfterAd();

        return false;
    }

    /**
     * Must run before the drawer toggle is built in onCreate, which takes this toolbar, and before
     * setTitle, which uses the support action bar this installs.
     */
    void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    @Override
    public void onBackPressed() {

        // The exit dialog appears only when this activity is the root of its task; otherwise back
        // behaves normally.
        if (isTaskRoot()) {

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage(getResources().getString(R.string.exit_caption))
                    .setCancelable(false)
                    .setNeutralButton("रेटिंग करें", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            HomeActivity.this.openAppUrl();
                        }
                    })
                    .setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            HomeActivity.this.finish();
                        }
                    })
                    .setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

            alertDialog.create().show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialise AppUtils
        AppUtils.initialize(this);

        // Inflate the layout

        setContentView(R.layout.activity_home);

        // Keeps the soft keyboard hidden when this screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        title = getTitle();

        // Starting the load early in onCreate gives the interstitial time to be ready before
        // openCategory first tries to show it.
        loadAd();

        // Set a Toolbar to replace the ActionBar.
        setupToolbar();

        // The dialog does not block, so the rest of onCreate still runs and the list is built
        // behind it.
        if (AppUtils.shouldShowPrivacyPolicy(this))
            showPrivacyPolicy(this);

        // Find our drawer view
        drawerLayout = findViewById(R.id.drawer_layout);
        // Both accessibility descriptions use the app name resource.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerLayout.setDrawerListener(drawerToggle);

        // Sync the toggle state
        drawerToggle.syncState();

        // Find our navigation view
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Setup drawer view
        navigationView.setNavigationItemSelectedListener(this);

        // Categories are read on the main thread inside onCreate, and setupList depends on them
        // being present.
        database = new ItemDatabase(this);
        recyclerView = findViewById(R.id.list);

        categories = database.getCategories();

        setupList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the toolbar menu; the help item is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Help is shown, and the item is still passed to the superclass.
        if (id == R.id.action_help) {
            AppUtils.showHelp(context);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only defers to the superclass; the drawer toggle is synced earlier in onCreate.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // No work beyond the superclass; the ad and list are set up only once, in onCreate.
        super.onResume();

    }

    /**
     * Needs setupToolbar to have run, because the new title is written straight to the support
     * action bar.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        getSupportActionBar().setTitle(this.title);
    }

}
