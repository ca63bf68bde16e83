/*
 * Robolectric tests of the Detail screen, reached either by tapping through Home and Topic or by
 * opening DetailActivity directly with an id extra after setting AppUtils.categoryId. Each test
 * taps the copy and share buttons through click, which idles the looper. It then reads the result
 * from the clipboard, the latest toast and the chooser intent popped from the shadow application.
 * The interstitial field of DetailActivity is read to see whether a tap used the ad.
 */
package com.belderen.ramcharitmanashindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.data.AppUtils;
import app.data.ItemDatabase;
import app.model.ListItem;

import com.belderen.ramcharitmanashindi.Acatimui.DetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

/** The Detail screen: reading an item, sharing it as a card or text, and copying it. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    /**
     * Runs both before and after each test, so a test starts from category 1 even when an earlier
     * test, or a failing one, left another value in the static field.
     */
    @Before
    @After
    public void restore() throws Exception {
        AppUtils.categoryId = 1;
        // FileProvider caches its roots once, but each Robolectric test has a new cache dir.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Walks the whole path: agrees to the policy, opens the first category, taps its first item,
     * checks the layout, then copies through the ad and shares the item as a JPEG card.
     */
    @Test
    public void readAnItemThenCopyItThroughTheAdAndShareItsCard() throws Exception {
        Activity home = Screens.start();
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        ItemDatabase db = new ItemDatabase(home);
        Screens.click(home.findViewById(R.id.list), db.getCategories().get(0).Title);
        // Category 1 because restore reset categoryId; this item's Title is the row tapped in
        // Topic.
        ListItem item = db.getItemsByCategory(1).get(0);
        Screens.click(Screens.openNext().findViewById(R.id.list), item.Title);
        Activity detail = Screens.openNext();

        assertEquals(item.Title, text(detail, R.id.txtItemTitle).toString());
        Spanned shown = (Spanned) text(detail, R.id.txtItemDetail);
        // The shown text is the description with the ~ $ ^ markers dropped, while the colour spans
        // checked next must still be present.
        assertEquals(AppUtils.formatTitle(item.Description), shown.toString());
        assertTrue(shown.getSpans(0, shown.length(), ForegroundColorSpan.class).length > 0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.imgDetail).getVisibility());
        // An item with an image gets horizontally centred detail text; the no-image test below
        // expects the opposite.
        assertTrue(centred(detail));

        // The ad is loaded by the time the screen opens; after the txtShareOther tap the field is
        // null and the clipboard holds the item text.
        assertNotNull(((DetailActivity) detail).interstitialAd);
        click(detail, R.id.txtShareOther);
        assertNull(((DetailActivity) detail).interstitialAd);
        assertCopied(detail, item);

        click(detail, R.id.txtShareCard);
        Intent card = shared();
        // The card is written as images/<Id>.jpg under the cache directory; an item with Id 7
        // would give images/7.jpg, shared as the matching content URI of the FileProvider
        // authority.
        File file = new File(detail.getCacheDir(), "images/" + item.Id + ".jpg");
        assertTrue(file.length() > 0);
        assertEquals("image/jpeg", card.getType());
        assertEquals(Uri.parse("content://com.example.ramcharitmanashindi.fileprovider/images/" + item.Id + ".jpg"),
                card.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Item 3 of category 3 has no image, so both share buttons send plain text.
     */
    @Test
    public void withoutAnImageBothShareButtonsShareTheTextWithoutMarkup() throws Exception {
        Activity detail = open(3, 3);
        ListItem item = new ItemDatabase(detail).getItem(3);
        assertEquals(View.GONE, detail.findViewById(R.id.imgDetail).getVisibility());
        assertFalse(centred(detail));

        click(detail, R.id.txtCopy);
        assertNull(((DetailActivity) detail).interstitialAd);
        assertCopied(detail, item);
        for (int button : new int[]{R.id.txtShareCard, R.id.txtShareOther}) {
            click(detail, button);
            String text = shared().getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text, text.contains(AppUtils.formatTitle(item.Description)));
            // (?s) lets the dot match newlines, so a marker anywhere in multi-line text fails the
            // check.
            assertFalse(text, text.matches("(?s).*[~$^].*"));
        }
    }

    /**
     * A second Detail screen is opened on top and finished; a tap on the first must still copy the
     * first screen's own item 3.
     */
    @Test
    public void anEarlierDetailScreenRunsItsOwnTapAfterItsOwnAd() throws Exception {
        Activity first = open(3, 3);
        open(3, 2).finish();
        click(first, R.id.txtCopy);
        assertCopied(first, new ItemDatabase(first).getItem(3));
    }

    @Test
    public void withoutAnAdAnImageItemOutsideCategoryOneSharesText() throws Exception {
        Activity detail = open(3, 1);
        click(detail, R.id.txtCopy);
        click(detail, R.id.txtShareCard);
        assertEquals("text/*", shared().getType());
    }

    /**
     * Sets the static category first because the id extra is looked up within AppUtils.categoryId;
     * these tests do not check the title extra.
     */
    private static Activity open(int category, int id) throws Exception {
        AppUtils.categoryId = category;
        return Screens.open(new Intent(Screens.app(), DetailActivity.class).putExtra("id", id).putExtra("title", "t"));
    }

    private static CharSequence text(Activity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText();
    }

    /**
     * Masking keeps only the horizontal bits, so CENTER, which sets both axes, also counts as
     * centred.
     */
    private static boolean centred(Activity detail) {
        int gravity = ((TextView) detail.findViewById(R.id.txtItemDetail)).getGravity();
        return (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL;
    }

    /**
     * Idling after the click lets the work the tap posts run before the test asserts.
     */
    private static void click(Activity detail, int id) {
        detail.findViewById(id).performClick();
        Screens.idle();
    }

    /**
     * Shares go out wrapped in a chooser; this fails unless the next started activity is one, and
     * returns the wrapped intent. getNextStartedActivity removes what it returns, so each call
     * consumes one start.
     */
    private static Intent shared() {
        Intent chooser = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Uses contains, so the copied text may hold more than the raw description; the toast confirms
     * the copy path ran to its end.
     */
    private static void assertCopied(Context context, ListItem item) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains(item.Description));
        assertEquals(context.getString(R.string.msg_text_copied), ShadowToast.getTextOfLatestToast());
    }
}
