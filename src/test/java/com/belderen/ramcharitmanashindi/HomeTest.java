/*
 * Robolectric tests of Home reached through Screens.start: the rows of the category list, how
 * opening a category meets the interstitial, the privacy policy across launches, the back-press
 * exit dialog and the help item on four screens. Dialogs are read and answered through
 * Screens.dialogTexts and Screens.press, and started intents are popped from the shadow
 * application. The policy flag is kept in SharedPreferences, so within one test a decline or an
 * agree carries over to each newly opened Home.
 */
package com.belderen.ramcharitmanashindi;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import app.data.AppUtils;
import app.data.ItemDatabase;
import app.model.Category;

import com.belderen.ramcharitmanashindi.Acatimui.GridActivity;
import com.belderen.ramcharitmanashindi.Acatimui.HomeActivity;
import com.belderen.ramcharitmanashindi.Acatimui.TopicActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Home: the category list, the privacy policy, the exit dialog and the help item of every screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeListsTheCategoriesAndOpensThemThroughTheAdFromTheSixthOpen() throws Exception {
        Activity home = Screens.start();
        View list = home.findViewById(R.id.list);
        List<Category> categories = new ItemDatabase(home).getCategories();
        // Expected rows: title then description for each category, then the share and rate footer
        // captions.
        List<String> rows = new ArrayList<>();
        for (Category c : categories) {
            rows.add(c.Title);
            rows.add(c.Description);
        }
        rows.add(home.getString(R.string.menu_share_caption));
        rows.add(home.getString(R.string.menu_rate_caption));
        assertEquals(rows, Screens.texts(list));

        Category category = categories.get(1);
        // Every open, through the ad or not, must start TopicActivity with the category's id and
        // name.
        for (int open = 1; open <= 12; open++) {
            // the ad loaded in onCreate waits for the sixth open; the twelfth finds none and opens directly
            assertEquals("open " + open, open <= 6, Screens.interstitial(home) != null);
            Screens.click(list, category.Title);
            Intent topic = shadowOf(Screens.app()).getNextStartedActivity();
            assertEquals(topic.toString(), new ComponentName(home, TopicActivity.class), topic.getComponent());
            // catid defaults to 0 here, so a missing extra fails against the real id.
            assertEquals(category.CId, topic.getIntExtra("catid", 0));
            assertEquals(category.Title, topic.getStringExtra("catname"));
        }
    }

    /**
     * Declining finishes Home and leaves the flag set, so the next Home asks again; agreeing
     * clears it, so the third Home shows no dialog until the drawer's policy item is chosen.
     */
    @Test
    public void policyIsShownUntilAgreedDeclineClosesHomeAndTheDrawerShowsItAgain() throws Exception {
        Activity home = Screens.start();
        String policy = home.getString(R.string.drawer_privacy);
        assertTrue(Screens.dialogTexts().contains(policy));
        Screens.press(BUTTON_NEGATIVE);
        assertTrue(home.isFinishing());

        home = openHome();
        assertTrue(Screens.dialogTexts().contains(policy));
        Screens.press(BUTTON_POSITIVE);
        assertFalse(home.isFinishing());

        home = openHome();
        assertEquals(Collections.emptyList(), Screens.dialogTexts());
        NavigationView drawer = home.findViewById(R.id.nav_view);
        ((HomeActivity) home).onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_policy));
        assertTrue(Screens.dialogTexts().contains(policy));
    }

    @Test
    public void backAtTheRootAsksBeforeExiting() throws Exception {
        Activity home = Screens.start();
        // Agrees to the policy first, since the dialog list is later expected to be empty.
        Screens.press(BUTTON_POSITIVE);

        home.onBackPressed();
        assertTrue(Screens.dialogTexts().contains(home.getString(R.string.exit_caption)));
        // The neutral button opens this app's store page.
        Screens.press(BUTTON_NEUTRAL);
        Intent store = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(AppUtils.storeUrl, store.getDataString());

        // Negative only dismisses the exit dialog: Home stays open and no dialog is left.
        home.onBackPressed();
        Screens.press(BUTTON_NEGATIVE);
        assertFalse(home.isFinishing());
        assertEquals(Collections.emptyList(), Screens.dialogTexts());

        // Positive on the exit dialog finishes Home.
        home.onBackPressed();
        Screens.press(BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    /**
     * Builds Home, Topic and Detail by tapping, opens Grid directly, then presses help on each;
     * pressing positive closes each help dialog before the next screen is checked.
     */
    @Test
    public void helpShowsTheHelpTextOnHomeGridTopicAndDetail() throws Exception {
        Activity home = Screens.start();
        Screens.press(BUTTON_POSITIVE);
        Category category = new ItemDatabase(home).getCategories().get(0);
        Screens.click(home.findViewById(R.id.list), category.Title);
        Activity topic = Screens.openNext();
        Screens.click(topic.findViewById(R.id.list),
                new ItemDatabase(home).getItemsByCategory(category.CId).get(0).Title);
        Activity detail = Screens.openNext();
        Activity grid = Screens.open(new Intent(Screens.app(), GridActivity.class));
        for (Activity screen : new Activity[]{home, grid, topic, detail}) {
            shadowOf(screen).clickMenuItem(R.id.action_help);
            // The screen's class name is the failure message, naming the screen whose help did not
            // show.
            assertTrue(screen.getLocalClassName(), Screens.dialogTexts().contains(screen.getString(R.string.help_text)));
            Screens.press(BUTTON_POSITIVE);
        }
    }

    private static Activity openHome() throws Exception {
        return Screens.open(new Intent(Screens.app(), HomeActivity.class));
    }

}
