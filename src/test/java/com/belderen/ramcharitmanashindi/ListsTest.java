/*
 * Robolectric tests of the Topic and Grid lists, run on a tall h2000dp screen so the rows fit as
 * children of the list. shown reads the caption of every child but the last. footer reads the last
 * child: the unlock row and its description while items are hidden, then the share and rate
 * captions. Tests change the static useHomeScreen, categoryId and unlockCount, and restore puts
 * all three back after each test.
 */
package com.belderen.ramcharitmanashindi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import app.data.AppUtils;
import app.data.ItemDatabase;
import app.model.ListItem;

import com.belderen.ramcharitmanashindi.Acatimui.DetailActivity;
import com.belderen.ramcharitmanashindi.Acatimui.GridActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Topic and Grid: the unlocked items, the footer, unlocking through the ad and opening an item. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ListsTest {

    @After
    public void restore() {
        AppUtils.useHomeScreen = true;
        AppUtils.categoryId = 1;
        AppUtils.unlockCount = 2;
    }

    @Test
    public void topicShowsTheUnlockedItemsThenTheFooter() throws Exception {
        Activity home = home();
        Activity topic = topic(home, 1);
        // seed: category 1 has 5 items, 2 of them hidden
        assertEquals(titles(1).subList(0, 3), shown(topic));
        assertEquals(footer(true), footer(topic));
        // Category 3 has nothing hidden, so all its titles show and the footer has no unlock row.
        topic = topic(home, 3);
        assertEquals(titles(3), shown(topic));
        assertEquals(footer(false), footer(topic));
    }

    /**
     * With unlockCount 1 one unlock shows one more item of category 1, 3 rows becoming 4. Without
     * an ad the tap only toasts, and the stored total stays at 1 of the 2 hidden.
     */
    @Test
    public void unlockShowsTheAdThenMoreItemsAndWithoutAdOnlyAToast() throws Exception {
        AppUtils.unlockCount = 1;
        Activity topic = topic(home(), 1);
        Object ad = Screens.interstitial(topic);
        assertNotNull(ad);
        Screens.click(topic.findViewById(R.id.list), unlock());
        assertAdShownAndAnotherLoaded(topic, ad);
        assertEquals(titles(1).subList(0, 4), shown(topic));
        // From here no interstitial is loaded.
        Screens.dropInterstitial(topic);
        Screens.click(topic.findViewById(R.id.list), unlock());
        assertEquals(Screens.app().getString(R.string.app_internet_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(titles(1).subList(0, 4), shown(topic));
        assertEquals(1, new ItemDatabase(Screens.app()).getCategoryTotal(1));
    }

    /**
     * Tapping the third item of category 2 sets categoryId to 2 and opens Detail; counting that as
     * the first open, the helper taps seven more times and expects the ad on the ninth.
     */
    @Test
    public void topicOpensTheTappedItemAndTheNinthAfterTheAd() throws Exception {
        Activity topic = topic(home(), 2);
        ListItem item = items(2).get(2);
        Screens.click(topic.findViewById(R.id.list), item.Title);
        Intent intent = shadowOf(Screens.app()).peekNextStartedActivity();
        assertEquals(item.Title, intent.getStringExtra("title"));
        assertEquals(2, AppUtils.categoryId);
        assertDetail(item, Screens.openNext());
        assertNinthOpensAfterTheAd(topic, item, 1);
    }

    /**
     * With useHomeScreen false the splash opens Grid, which lists category 1 although categoryId
     * was 3. Unlocking with the default count of 2 shows both hidden items and removes the unlock
     * row.
     */
    @Test
    public void gridFromTheSplashListsUnlocksAndOpensCategoryOne() throws Exception {
        AppUtils.useHomeScreen = false;
        AppUtils.categoryId = 3;
        Activity grid = Screens.start();
        assertEquals(titles(1).subList(0, 3), shown(grid));
        assertEquals(footer(true), footer(grid));
        Object ad = Screens.interstitial(grid);
        Screens.click(grid.findViewById(R.id.list), unlock());
        assertAdShownAndAnotherLoaded(grid, ad);
        assertEquals(titles(1), shown(grid));
        assertEquals(footer(false), footer(grid));
        ListItem item = items(1).get(1);
        Screens.click(grid.findViewById(R.id.list), item.Title);
        assertDetail(item, Screens.openNext());
    }

    /**
     * The catid extra picks category 2; nothing is opened yet, so eight taps come before the
     * ninth, which goes through the ad.
     */
    @Test
    public void gridShowsTheCategoryOfItsExtraAndOpensTheNinthAfterTheAd() throws Exception {
        Activity grid = Screens.open(new Intent(Screens.app(), GridActivity.class).putExtra("catid", 2));
        assertEquals(titles(2).subList(0, 3), shown(grid));
        assertNinthOpensAfterTheAd(grid, items(2).get(2), 0);
        assertEquals(2, AppUtils.categoryId);
    }

    /**
     * Taps the item until eight opens are done, counting the ones already made, then checks that
     * the ninth shows the ad and still starts Detail with the item's id. Clearing started
     * activities first makes the popped intent the ninth one.
     */
    private static void assertNinthOpensAfterTheAd(Activity list, ListItem item, int opened) throws Exception {
        for (int open = opened + 1; open <= 8; open++)
            Screens.click(list.findViewById(R.id.list), item.Title);
        Object ad = Screens.interstitial(list);
        assertNotNull(ad);
        shadowOf(Screens.app()).clearNextStartedActivities();
        Screens.click(list.findViewById(R.id.list), item.Title);
        assertAdShownAndAnotherLoaded(list, ad);
        Intent intent = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(item.Id, intent.getIntExtra("id", 0));
    }

    /** The ad was used, and a new one is loaded for the next unlock. */
    private static void assertAdShownAndAnotherLoaded(Activity list, Object shown) throws Exception {
        assertNotNull(Screens.interstitial(list));
        // assertNotSame proves a new ad object replaced the shown one rather than the old one
        // being kept.
        assertNotSame(shown, Screens.interstitial(list));
    }

    private static void assertDetail(ListItem item, Activity detail) {
        assertEquals(item.Title, ((TextView) detail.findViewById(R.id.txtItemTitle)).getText().toString());
        // Compares against the raw description, so it holds only for items whose text has no ~ $ ^
        // markers.
        assertEquals(item.Description, ((TextView) detail.findViewById(R.id.txtItemDetail)).getText().toString());
    }

    private static Activity home() throws Exception {
        Activity home = Screens.start();
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        return home;
    }

    private static Activity topic(Activity home, int cid) throws Exception {
        // Category cid is taken from position cid - 1 of getCategories, which holds while
        // categories come back in order 1, 2, 3.
        Screens.click(home.findViewById(R.id.list), new ItemDatabase(home).getCategories().get(cid - 1).Title);
        return Screens.openNext();
    }

    private static List<ListItem> items(int cid) {
        return new ItemDatabase(Screens.app()).getItemsByCategory(cid);
    }

    private static List<String> titles(int cid) {
        List<String> titles = new ArrayList<>();
        for (ListItem item : items(cid))
            titles.add(item.Title);
        return titles;
    }

    private static List<String> shown(Activity screen) {
        ViewGroup list = screen.findViewById(R.id.list);
        List<String> titles = new ArrayList<>();
        // Stops one short of the child count because the last child is the footer.
        for (int i = 0; i < list.getChildCount() - 1; i++)
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.txtCaption)).getText().toString());
        return titles;
    }

    private static List<String> footer(Activity screen) {
        ViewGroup list = screen.findViewById(R.id.list);
        return Screens.texts(list.getChildAt(list.getChildCount() - 1));
    }

    /**
     * Expected footer texts: share and rate, with the unlock caption and its description in front
     * while items stay hidden.
     */
    private static List<String> footer(boolean locked) {
        List<String> texts = new ArrayList<>(Arrays.asList(Screens.app().getString(R.string.menu_share_caption),
                Screens.app().getString(R.string.menu_rate_caption)));
        if (locked)
            texts.addAll(0, Arrays.asList(unlock(), Screens.app().getString(R.string.avd_description)));
        return texts;
    }

    private static String unlock() {
        // G in the caption becomes the current unlockCount, 2 by default or 1 in the unlock test,
        // so the text must be built after the count is set.
        return Screens.app().getString(R.string.avd_caption).replace("G", String.valueOf(AppUtils.unlockCount));
    }
}
