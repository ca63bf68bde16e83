/*
 * Robolectric tests of ItemDatabase against its two XML seed resources, which the helper xml reads
 * back as maps from cid to attribute values in document order. The database is built on the
 * Robolectric application in a field initializer, so JUnit gives each test its own instance.
 * restore resets the static AppUtils.categoryId, which getItem reads.
 */
package com.belderen.ramcharitmanashindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.res.XmlResourceParser;

import app.data.AppUtils;
import app.data.ItemDatabase;
import app.model.Category;
import app.model.ListItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The database: seeded from the XML resources, item lookup within the category, the hidden counts. */
@RunWith(RobolectricTestRunner.class)
public class ItemDatabaseTest {
    private final ItemDatabase db = new ItemDatabase(Screens.app());

    @After
    public void restore() {
        AppUtils.categoryId = 1;
    }

    /**
     * Categories must come out in ascending cid order, as the TreeMap keys are sorted. Each
     * category's item titles must equal its c values in XML order, and its total the first itl
     * value of its cid. An unknown category such as 99 gives 0.
     */
    @Test
    public void firstCreationSeedsCategoriesAndItemsFromTheXml() throws Exception {
        Map<Integer, List<String>> hidden = xml(R.layout.rlthnh, "itl"), titles = xml(R.layout.rddvlq, "c");
        List<Integer> ids = new ArrayList<>();
        for (Category category : db.getCategories()) {
            ids.add(category.CId);
            assertEquals(titles.get(category.CId), titles(db.getItemsByCategory(category.CId)));
            assertEquals(Integer.parseInt(hidden.get(category.CId).get(0)), db.getCategoryTotal(category.CId));
        }
        assertEquals(new ArrayList<>(hidden.keySet()), ids);
        assertEquals(0, db.getCategoryTotal(99));
    }

    @Test
    public void getItemLooksInTheSelectedCategory() throws Exception {
        Map<Integer, List<String>> titles = xml(R.layout.rddvlq, "c");
        AppUtils.categoryId = 2;
        // the seed numbers the items of each category 1, 2, 3... in XML order
        assertEquals(titles.get(2).get(2), db.getItem(3).Title);
        // Back in category 1, id 3 names the third c value of cid 1; an id one past the last item
        // of category 1 returns null.
        AppUtils.categoryId = 1;
        assertEquals(titles.get(1).get(2), db.getItem(3).Title);
        assertNull(db.getItem(titles.get(1).size() + 1));
    }

    /**
     * The decrement takes AppUtils.unlockCount off one category: with the default of 2, a total of
     * 5 becomes 3, while category 3 keeps its total.
     */
    @Test
    public void decrementTakesTheUnlockCountOffOneCategory() {
        int two = db.getCategoryTotal(2), three = db.getCategoryTotal(3);
        db.decrementCategoryTotal(2);
        assertEquals(two - AppUtils.unlockCount, db.getCategoryTotal(2));
        assertEquals(three, db.getCategoryTotal(3));
    }

    /**
     * After the decrement, onUpgrade from 1 to 2 on the open database restores the seeded total
     * and leaves the item count the same, so the seed is not added twice.
     */
    @Test
    public void upgradeDropsEveryTableAndSeedsAgain() {
        int two = db.getCategoryTotal(2), items = db.getItemsByCategory(2).size();
        db.decrementCategoryTotal(2);
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertEquals(two, db.getCategoryTotal(2));
        assertEquals(items, db.getItemsByCategory(2).size());
    }

    /**
     * Walks every start tag named r and groups the given attribute under its cid; the TreeMap
     * sorts cids and each list keeps XML order. A cid that is not a number throws
     * NumberFormatException.
     */
    private static Map<Integer, List<String>> xml(int resource, String attribute) throws Exception {
        XmlResourceParser parser = Screens.app().getResources().getXml(resource);
        Map<Integer, List<String>> rows = new TreeMap<>();
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next())
            if (event == XmlPullParser.START_TAG && parser.getName().equals("r"))
                rows.computeIfAbsent(Integer.parseInt(parser.getAttributeValue(null, "cid")), cid -> new ArrayList<>())
                        .add(parser.getAttributeValue(null, attribute));
        return rows;
    }

    private static List<String> titles(List<ListItem> items) {
        List<String> titles = new ArrayList<>();
        for (ListItem item : items)
            titles.add(item.Title);
        return titles;
    }
}
