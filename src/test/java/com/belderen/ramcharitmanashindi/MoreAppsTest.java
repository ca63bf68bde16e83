/*
 * Drives the app from its launcher through the navigation drawer into two screens and checks what
 * their taps start. Both tests reach their screen through fromDrawer. fromDrawer starts the
 * launcher, presses the positive button of the dialog shown last, fires one drawer item and opens
 * the activity that item started. Intents started by clicks are read back from the Robolectric
 * application shadow in the order they were started, so each click's intent is read before the
 * next click.
 */
package com.belderen.ramcharitmanashindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.data.AppUtils;
import app.data.GridSpacingDecoration;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

/** The drawer's More apps screen and the in-app web page of the Facebook item. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    /**
     * Six pairs. The even index is the text an item's caption starts with, and the odd index after
     * it is the suffix its store link ends with.
     */
    private static final String[] APPS = {
            "Krishna Janmashtami", "krishnajanmashtamishubhkamnaye",
            "Happy Ganesh", "happyganeshchaturthiwishes",
            "Interesting Facts", "interestingfactshindi",
            "Ekadashi", "ekadashihindivratkatha",
            "Dipawali", "happydipawaliwishes",
            "Hindi GK", "dailyquiz"};

    @Test
    public void drawerOpensMoreAppsWhoseLinksShareAndRateOpenTheStore() throws Exception {
        Activity screen = fromDrawer(R.id.nav_other_app);
        // This shadow records every intent the screen starts, and getNextStartedActivity takes
        // them off one at a time.
        ShadowApplication app = shadowOf(Screens.app());
        assertEquals(screen.getString(R.string.menu_more_apps),
                ((AppCompatActivity) screen).getSupportActionBar().getTitle().toString());

        RecyclerView list = screen.findViewById(R.id.list);
        assertEquals(1, list.getItemDecorationCount());
        assertTrue(list.getItemDecorationAt(0) instanceof GridSpacingDecoration);
        List<String> captions = Screens.texts(list);
        // APPS.length / 2 is 12 / 2, so 6 items must be laid out as children.
        assertEquals(APPS.length / 2, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            // Caption i is checked against APPS[2 * i]; for example, i = 1 expects a caption
            // starting with "Happy Ganesh".
            assertTrue(captions.get(i), captions.get(i).startsWith(APPS[2 * i]));
            // A positive bottom decoration height shows that the spacing decoration adds room
            // below each item.
            assertTrue(list.getLayoutManager().getBottomDecorationHeight(list.getChildAt(i)) > 0);
            list.getChildAt(i).performClick();
            // Each click starts one intent, read straight away. For i = 5 its data must end with
            // "=com.example.dailyquiz".
            Intent store = app.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString(), store.getDataString().endsWith("=com.example." + APPS[2 * i + 1]));
        }

        // Screens.click finds the shown view with this text and clicks its nearest ancestor that
        // has a click listener.
        Screens.click(screen.getWindow().getDecorView(), screen.getString(R.string.menu_share_caption));
        Intent chooser = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(AppUtils.storeUrl));
        Screens.click(screen.getWindow().getDecorView(), screen.getString(R.string.menu_rate_caption));
        assertEquals(AppUtils.storeUrl, app.getNextStartedActivity().getDataString());
        // The up button in the action bar arrives as android.R.id.home and must finish the screen.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void facebookWithoutItsAppOpensThePageInsideAndBackWalksItsHistory() throws Exception {
        // With activity checking on, starting an intent that no installed activity resolves
        // throws, so a link with no app to take it fails.
        shadowOf(Screens.app()).checkActivities(true);
        Activity screen = fromDrawer(R.id.nav_facebook);
        WebView view = screen.findViewById(R.id.webview);
        ShadowWebView page = shadowOf(view);
        assertEquals(AppUtils.webUrl, page.getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        // a page that goes on loading resources after it finished leaves no loading dialog open
        page.performSuccessfulPageLoadClientCallbacks();
        // A resource loaded after the page finished must not reopen the loading dialog.
        page.getWebViewClient().onLoadResource(view, AppUtils.webUrl + "/ad.js");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        String link = AppUtils.webUrl + "/posts";
        // Returning true means the client kept the link, and the same view loaded it.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(view, link));
        assertEquals(link, page.getLastLoadedUrl());
        // Two history entries give the view a page to go back to.
        page.pushEntryToHistory(AppUtils.webUrl);
        page.pushEntryToHistory(link);
        // The first back goes back in the page once and leaves the screen open; the second back
        // must finish it.
        screen.onBackPressed();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    private static Activity fromDrawer(int item) throws Exception {
        Activity home = Screens.start();
        // Presses the positive button of the dialog that is showing after Home opens, before the
        // drawer item is fired.
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // The drawer item only asks for a start, so openNext builds the activity that was asked
        // for.
        return Screens.openNext();
    }
}
