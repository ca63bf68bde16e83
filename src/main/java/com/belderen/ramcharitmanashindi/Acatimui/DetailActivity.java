/*
 * Shows one verse, loaded from ItemDatabase by the "id" extra under the "title" extra, and lets
 * the user share it as a card image or as text, or copy it. onCreate binds the views and fonts,
 * starts the ad loads and renders the verse's ~, $ and ^ markup as coloured HTML. Each of the
 * three buttons checks interstitialAd. If an ad is loaded, the button stores a code in shareAction
 * and shows the ad, and the ad's dismiss or show-failure callback then runs shareByMode. Otherwise
 * it runs the action at once. AppUtils.categoryId, set before this screen starts, chooses centred
 * text and whether an image card can be captured.
 */
package com.belderen.ramcharitmanashindi.Acatimui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.belderen.ramcharitmanashindi.R;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;

import app.model.ListItem;

import app.common.AppConstants;

import app.data.AppUtils;
import app.data.ItemDatabase;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

public class DetailActivity extends AppCompatActivity {

    private TextView titleView, detailView, shareCardView, copyView;
    private ImageView detailImage;
    private RelativeLayout cardLayout, appUrlLayout;
    private TextView appStoreUrlView, shareOtherView;

    private Context context = this;
    private AdView adView;
    ItemDatabase database;
    /**
     * Set once in onCreate, where every literal "null" in its Description is removed. bindContent,
     * the clipboard text and both share paths then read it.
     */
    ListItem verse;
    /**
     * This screen's own ad. It is non-null only while a loaded ad has not yet been shown, failed or
     * dismissed. Every callback sets it back to null.
     */
    public AdManagerInterstitialAd interstitialAd;
    private String title;
    /**
     * Set by updateGreeting to one of 'M', 'A', 'E' or 'N' from the current hour.
     */
    private char greetingCode;
    /**
     * Pending action for shareByMode: 1 share card, 2 share other, 3 copy. 0, the start value,
     * makes shareByMode do nothing. It is not reset after use.
     */
    private int shareAction = 0;

    /**
     * Ends with the same slide animation as the toolbar Up button in onOptionsItemSelected.
     */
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
        setContentView(R.layout.zmqmup);
        database = new ItemDatabase(this);

        Bundle extras = new Bundle(getIntent().getExtras());
        // getInt gives 0 when "id" is absent, and getString gives null for a missing "title".
        int id = extras.getInt("id");
        title = extras.getString("title");

        verse = database.getItem(id);
        // Removes the text everywhere, even inside words, so "a null b" becomes "a  b".
        verse.Description = verse.Description.replace("null", "");

        shareCardView = findViewById(R.id.txtShareCard);
        copyView = findViewById(R.id.txtCopy);
        detailImage = findViewById(R.id.imgDetail);
        shareOtherView = findViewById(R.id.txtShareOther);
        titleView = findViewById(R.id.txtItemTitle);
        detailView = findViewById(R.id.txtItemDetail);
        cardLayout = findViewById(R.id.FacePackLayout);
        appUrlLayout = findViewById(R.id.layAppURL);
        appStoreUrlView = findViewById(R.id.txtAppStoreUrl);

        appStoreUrlView.setTypeface(AppUtils.regularFont);
        titleView.setTypeface(AppUtils.boldFont);
        shareCardView.setTypeface(AppUtils.boldFont);
        copyView.setTypeface(AppUtils.boldFont);
        shareOtherView.setTypeface(AppUtils.boldFont);
        detailView.setTypeface(AppUtils.detailFont);
        // The interstitial loads asynchronously. Until it arrives, the buttons run their actions
        // directly.
        loadAds();
        // Categories 1 and 2 and any lower id get centred verse text.
        if (AppUtils.categoryId <= 2)
            detailView.setGravity(Gravity.CENTER_HORIZONTAL);

        // With an image, the share-other button gets a fixed Hindi label and its click copies the
        // text. Without one, it is labelled and acts as a text share.
        if (verse.ShowImage)
            shareOtherView.setText("कॉपी करें");
        else
            shareOtherView.setText(getString(R.string.share_card));

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(AppUtils.toHtml(getString(R.string.app_name)));
        // Runs after the views are found, because it writes to titleView, detailView and
        // detailImage.
        bindContent();

        // registering all click handlers
        shareOtherView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onClick already runs on the main thread, so runOnUiThread executes the runnable
                // at once.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Code 2 makes shareByMode repeat the else branch below after the ad
                        // closes.
                        if (interstitialAd != null) {
                            shareAction = 2;
                            interstitialAd.show(DetailActivity.this);
                        } else {
                            if (verse.ShowImage)
                                copyToClipboard();
                            else
                                shareCardText();
                        }
                    }
                });
            }
        });
        shareCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            // Code 1 matches the image-or-text choice in shareByMode case 1.
                            shareAction = 1;
                            interstitialAd.show(DetailActivity.this);
                        } else {
                            // The image card is captured only in category 1, as in shareByMode.
                            if (verse.ShowImage && AppUtils.categoryId == 1)
                                captureAndShareCard();
                            else
                                shareCardText();
                        }
                    }
                });
            }
        });
        copyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            // Code 3 makes shareByMode copy to the clipboard once the ad closes or
                            // fails to show.
                            shareAction = 3;
                            interstitialAd.show(DetailActivity.this);
                        } else {
                            copyToClipboard();
                        }
                    }
                });
            }
        });
    }

    /**
     * Copies the raw Description, so any ~, $ and ^ markers stay in the copied text, unlike in
     * shareCardText.
     */
    private void copyToClipboard() {
        String shareBody = getString(R.string.detail_title) + "\n\n" + verse.Description +
                "\n\n" + getString(R.string.app_url);
        AppUtils.copyText(context, shareBody);
        Toast.makeText(context, getString(R.string.msg_text_copied), Toast.LENGTH_SHORT).show();
    }

    /**
     * Markers become HTML: ~ opens a red font, $ a blue one and ^ closes it. For example "~Ram^
     * said" becomes "<font color='#BE0000'>Ram</font> said".
     */
    private void bindContent() {
        updateGreeting();
        titleView.setText(title);
        String accentColor = "#BE0000";
        if (greetingCode == 'M') {
        }

        String formatted = verse.Description
            .replace("\n", "<br>")
            .replace("~", "<font color='" + accentColor + "'>")
            .replace("$", "<font color='#0094FF'>")
            .replace("^", "</font>");
        detailView.setText(AppUtils.toHtml(formatted));

        // The drawable is found by the name in verse.Image. Without ShowImage, the image view
        // keeps its visibility from the layout.
        if (verse.ShowImage) {
            detailImage.setVisibility(View.VISIBLE);
            detailImage.setImageResource(getResources().getIdentifier(verse.Image, "drawable", getPackageName()));
        }
    }

    /**
     * HOUR_OF_DAY is 0 to 23, so exactly one branch matches. For example 17:30 gives 'E', and
     * 23:10 gives 'N'.
     */
    private void updateGreeting() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour >= 0 && hour < 12) {
            greetingCode = 'M';
        } else if (hour >= 12 && hour < 16) {
            greetingCode = 'A';
        } else if (hour >= 16 && hour < 21) {
            greetingCode = 'E';
        } else if (hour >= 21 && hour < 24) {
            greetingCode = 'N';
        }
    }

    private void loadAds() {
        adView = findViewById(R.id.adView);
        // The same request serves both the interstitial and the banner adView at the end of this
        // method.
        AdManagerAdRequest adPayload = new AdManagerAdRequest.Builder()
                .build();
        // The load failure callback clears the ad; the success callback stores it and
        // attaches the content callbacks.
        AdManagerInterstitialAd.load(this, getResources().getString(R.string.interstitial), adPayload, new AdManagerInterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i(AppConstants.TAG, loadAdError.getMessage());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(AdManagerInterstitialAd ad) {
                interstitialAd = ad;
                Log.i(AppConstants.TAG, "onAdLoaded");

                // On dismissal or a failure to show, the deferred share runs before the ad is
                // cleared.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        shareByMode();
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        shareByMode();
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Showing uses up the ad here, and no new ad is loaded on this screen, so
                        // later taps act directly.
                        interstitialAd = null;
                    }
                });
            }
        });
        adView.loadAd(adPayload);
    }

    /**
     * The store URL views are made visible just around the capture so they appear in the card
     * image, then hidden again. INVISIBLE keeps their space in the layout.
     */
    private void captureAndShareCard() {
        appStoreUrlView.setVisibility(View.VISIBLE);
        appUrlLayout.setVisibility(View.VISIBLE);
        shareCardImage();
        appStoreUrlView.setVisibility(View.INVISIBLE);
        appUrlLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Draws cardLayout at its current size into a bitmap and saves it as JPEG at quality 90 in
     * cache/images as "<verse Id>.jpg". Sharing the same verse again overwrites that file. It then
     * offers the file through a chooser. Any exception while writing or sharing is logged, and
     * nothing is sent.
     */
    private void shareCardImage() {
        Bitmap bitmap = Bitmap.createBitmap(cardLayout.getWidth(), cardLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        cardLayout.draw(canvas);
        String imageName = String.valueOf(verse.Id);
        File imagePath = getImageFile(context.getCacheDir(), imageName + ".jpg");
        OutputStream fos;
        try {
            fos = new FileOutputStream(imagePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();

            // The authority must match a FileProvider declared for the app whose paths cover the
            // cache images folder.
            Uri contentUri = FileProvider.getUriForFile(context, "com.example.ramcharitmanashindi.fileprovider",
                    imagePath);

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.detail_title));
            intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.appsorturl));
            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
            intent.setType("image/jpeg");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(Intent.createChooser(intent, getResources().getString(R.string.send_to)));
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error writing bitmap", e);
        }
    }

    /**
     * Example: "~Ram^<br>$Sita^" becomes "Ram\n Sita" after the replacements below, run in their
     * order.
     */
    private void shareCardText() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.detail_title));
        // The title is wrapped in asterisks. <b>, ~ and ^ are stripped, $ becomes a space, and
        // "<br>" becomes a line break.
        intent.putExtra(Intent.EXTRA_TEXT, "*" + getString(R.string.detail_title)
                + "*\n\n" + verse.Description.trim()
                .replace("<b>", "").replace("~", "")
                .replace("<br>", "\n").replace("^", "")
                .replace("$", " ") + "\n\n" + getString(R.string.appsorturl));
        intent.setType("text/*");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.send_to)));
    }

    /**
     * Runs from the interstitial callbacks with the code stored by the tapped button. Any code
     * other than 1, 2 or 3 does nothing.
     */
    private void shareByMode() {
        switch (shareAction) {
            case 1:
                if (verse.ShowImage && AppUtils.categoryId == 1) {
                    captureAndShareCard();
                    return;
                } else {
                    shareCardText();
                    return;
                }
            case 2:
                if (verse.ShowImage)
                    copyToClipboard();
                else
                    shareCardText();
                return;
            case 3:
                copyToClipboard();
                return;
        }
    }

    /**
     * Creates the images folder when it is absent and returns the file path only; the file itself
     * is written by the caller.
     */
    private File getImageFile(File directory, String fileName) {
        File imageDirectory = new File(directory, "images");
        if (!imageDirectory.exists()) {
            imageDirectory.mkdirs();
        }
        return new File(imageDirectory, fileName);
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
            // Up behaves like back, with the same slide animation.
            case android.R.id.home:
                finish();
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
