/*
 * Shows a fixed list of other apps as links, a banner ad, and share and rate buttons under a
 * toolbar with an up arrow. onCreate creates the layout manager before calling populateLinks,
 * which builds the list and attaches the LinkAdapter together with that layout manager; calling it
 * earlier would attach a null layout manager. The help menu item calls AppUtils.openMoreApps, and
 * up finishes with a slide animation.
 */
package com.belderen.ramcharitmanashindi.Acatimui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.AppUtils;
import app.data.GridSpacingDecoration;
import app.ui.LinkAdapter;

import com.belderen.ramcharitmanashindi.R;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.model.LinkItem;

import com.google.android.gms.ads.AdRequest;

public class MoreAppsActivity extends AppCompatActivity {


    private Context context = this;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;

    private AdView adView;
    private TextView rateView, shareView;
    /**
     * Entries shown by LinkAdapter, each a display caption and an application package name;
     * rebuilt on each populateLinks call.
     */
    List<LinkItem> links;

    //region Populate List

    private void populateLinks() {
        // Six fixed entries in display order; reordering the add calls reorders the list.
        links = new ArrayList<LinkItem>();

        links.add(new LinkItem("Krishna Janmashtami - शुभकामनाएं", "com.example.krishnajanmashtamishubhkamnaye"));
        links.add(new LinkItem("Happy Ganesh Chaturthi Wishes Wallpaper", "com.example.happyganeshchaturthiwishes"));
        links.add(new LinkItem("Interesting Facts Hindi - रोचक तथ्य","com.example.interestingfactshindi"));
        links.add(new LinkItem("Ekadashi Vrat Katha - सम्पूर्ण एकादशी व्रत कथाएँ", "com.example.ekadashihindivratkatha"  ));
        links.add(new LinkItem("Dipawali Wishes - शुभकामनाएं", "com.example.happydipawaliwishes"));
        links.add(new LinkItem("Hindi GK Quiz - महत्वपूर्ण प्रश्नोत्तरी", "com.example.dailyquiz"));



        recyclerView.setAdapter(new LinkAdapter(context, links));
        recyclerView.setLayoutManager(layoutManager);
    }

    //endregion

    private void loadAds() {
        adView = findViewById(R.id.adView);
        // The banner's request comes from AppUtils.buildAdRequest rather than being built here.
        AdRequest adRequest = AppUtils.buildAdRequest();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.initialize(this);
        setContentView(R.layout.qpozrt);
        loadAds();

        rateView = findViewById(R.id.txtExitRate);
        shareView = findViewById(R.id.txtExitShare);

        // Both buttons use the shared AppUtils.typeface, prepared by the AppUtils.initialize call
        // above.
        shareView.setTypeface(AppUtils.typeface);
        rateView.setTypeface(AppUtils.typeface);

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);

        // Shows the up arrow without the app icon; pressing it reaches onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String title = getString(R.string.menu_more_apps);

        title = AppUtils.formatTitle(title);

        getSupportActionBar().setTitle(title);



        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.shareApp(context);
            }
        });
        rateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens AppUtils.storeUrl in whichever app handles the view intent, the same
                // target as GridActivity's rate action.
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.storeUrl));
                startActivity(myIntent);
            }
        });


        this.context = this;
        recyclerView = findViewById(R.id.list);

        int columnSpacingPx = getResources().getDimensionPixelSize(R.dimen.column_spacing);


        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);

        // Spacing decoration for two columns using the column_spacing dimension; the true flag is
        // passed through to GridSpacingDecoration.
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, columnSpacingPx, true));

        populateLinks();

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
                AppUtils.openMoreApps(context);
                return true;

            case android.R.id.home:
                finish();
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }
}
