/*
 * Robolectric tests that select each drawer item on Home and Grid through the NavigationView menu
 * and check the intent it starts or the dialog it shows. pick runs the menu action, idles the
 * looper and pops the next started activity, so it returns null for items that only open a dialog.
 * The Facebook test installs fake Facebook packages with two version codes, then makes
 * unresolvable intents fail. It checks both screens at each step.
 */
package com.belderen.ramcharitmanashindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;

import app.data.AppUtils;

import com.belderen.ramcharitmanashindi.Acatimui.GridActivity;
import com.belderen.ramcharitmanashindi.Acatimui.HomeActivity;
import com.belderen.ramcharitmanashindi.Acatimui.MoreAppsActivity;
import com.belderen.ramcharitmanashindi.Acatimui.WebViewActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drawer items of Home and Grid. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Test
    public void homeDrawerItems() throws Exception {
        checkItems(Screens.start());
    }

    /**
     * After checkItems the last dialog is the policy one from the drawer; declining it finishes
     * Grid.
     */
    @Test
    public void gridDrawerItemsAndPolicyDecline() throws Exception {
        Activity grid = grid();
        checkItems(grid);
        Screens.press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(grid.isFinishing());
    }

    /**
     * Both screens are opened before any package is installed, and each step checks both with the
     * same expectation.
     */
    @Test
    public void facebookOpensTheAppLinkWhenInstalledAndTheWebViewWhenNothingOpensIt() throws Exception {
        Activity[] screens = {Screens.open(new Intent(Screens.app(), HomeActivity.class)), grid()};
        // With this version code installed the item opens the facewebmodal link wrapping webUrl.
        installFacebook(3002850);
        for (Activity screen : screens)
            assertEquals("fb://facewebmodal/f?href=" + AppUtils.webUrl, pick(screen, R.id.nav_facebook).getDataString());
        installFacebook(3002849);
        for (Activity screen : screens)
            assertEquals("fb://page/" + AppUtils.facebookPageId, pick(screen, R.id.nav_facebook).getDataString());
        shadowOf(Screens.app()).checkActivities(true);
        for (Activity screen : screens)
            assertEquals(WebViewActivity.class.getName(), pick(screen, R.id.nav_facebook).getComponent().getClassName());
    }

    /**
     * Assertions shared by both screens; they run while no Facebook package is installed, so the
     * Facebook item opens webUrl directly.
     */
    private static void checkItems(Activity screen) throws Exception {
        Intent share = pick(screen, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(inner(share).getStringExtra(Intent.EXTRA_TEXT).contains(screen.getString(R.string.share_text)));
        // Update and rate both open this app's store page, set by AppUtils.initialize.
        for (int item : new int[]{R.id.nav_update_app, R.id.nav_rate}) {
            Intent store = pick(screen, item);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(AppUtils.storeUrl, store.getDataString());
        }
        assertEquals(AppUtils.webUrl, pick(screen, R.id.nav_facebook).getDataString());
        assertEquals(MoreAppsActivity.class.getName(), pick(screen, R.id.nav_other_app).getComponent().getClassName());

        // The feedback item also goes out through a chooser; the mail body must carry the device
        // model and version 1.0.
        Intent mail = inner(pick(screen, R.id.nav_feedback));
        assertEquals("message/rfc822", mail.getType());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains(screen.getString(R.string.app_name)));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(Build.MODEL));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Version: 1.0"));

        // Disclaimer and policy start no activity, so pick returns null and their text is looked
        // for among the shown dialogs.
        assertNull(pick(screen, R.id.nav_disclaimer));
        assertTrue(Screens.dialogTexts().contains(screen.getString(R.string.disclaimer_text)));
        assertNull(pick(screen, R.id.nav_policy));
        assertTrue(Screens.dialogTexts().contains(screen.getString(R.string.drawer_privacy)));
    }

    private static Activity grid() throws Exception {
        return Screens.open(new Intent(Screens.app(), GridActivity.class));
    }

    /**
     * Flags 0 runs the plain menu action; idling first lets posted work run before the started
     * intent is popped.
     */
    private static Intent pick(Activity screen, int item) {
        ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        Screens.idle();
        return shadowOf(Screens.app()).getNextStartedActivity();
    }

    private static Intent inner(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Registers a package with this version code in the shadow package manager, so the drawer
     * finds Facebook installed.
     */
    private static void installFacebook(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.facebook.katana";
        info.versionCode = versionCode;
        shadowOf(Screens.app().getPackageManager()).installPackage(info);
    }
}
