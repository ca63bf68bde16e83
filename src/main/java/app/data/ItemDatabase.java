/*
 * Stores seed data in a local SQLite database and answers queries about categories and their
 * items. The first open runs onCreate, which creates three tables and then fills category and
 * ItemList from XML resources through seedDatabase and loadSeedData. A later schema version runs
 * onUpgrade, which drops and rebuilds everything. Each query builds SQL by concatenating integers.
 * getItem and decrementCategoryTotal also read the shared static fields AppUtils.categoryId and
 * AppUtils.unlockCount, so their results depend on what other code last stored there.
 */
package app.data;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.belderen.ramcharitmanashindi.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ItemDatabase extends SQLiteOpenHelper {
    /**
     * Kept only so the seeding step can reach the XML resources during onCreate.
     */
    Context context;

    public ItemDatabase(Context context) {
        // Database file "finapp1" at schema version 1. Raising the version makes onUpgrade wipe
        // and reseed all tables.
        super(context, "finapp1", null, 1);
        this.context = context;
    }

    /**
     * Reads rows from XML resources that are addressed by layout ids, which is why the
     * resource-type lint check is suppressed.
     */
    @SuppressLint("ResourceType")
    private void loadSeedData(SQLiteDatabase db) {
        // One ContentValues is reused for every row. Each row puts all five keys, so nothing
        // carries over from the previous row.
        ContentValues values = new ContentValues();
        XmlResourceParser xmlResourceParser =
                null;

        //INSERT CATEGORY DATA HERE FROM XML
        xmlResourceParser = context.getResources().getXml(R.layout.rlthnh);
        // Parse and IO errors are only logged. Rows inserted before the error stay, and table
        // creation still completes.
        try {
            int eventType = xmlResourceParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {

                if (eventType == XmlPullParser.START_TAG) {
                    String name = xmlResourceParser.getName();
                    if (name.equals("r")) {
                        // Integer.parseInt throws NumberFormatException when cid is absent or not
                        // numeric. That exception is not caught here and leaves onCreate.
                        int cid = Integer.parseInt(xmlResourceParser.getAttributeValue(null, "cid"));
                        String c = xmlResourceParser.getAttributeValue(null, "c");
                        String d = xmlResourceParser.getAttributeValue(null, "d");
                        String m = xmlResourceParser.getAttributeValue(null, "m");
                        String itl = xmlResourceParser.getAttributeValue(null, "itl");
                        values.put("cid", cid);
                        values.put("c", c);
                        values.put("d", d);
                        values.put("m", m);
                        values.put("itl", itl);
                        // insert returns -1 instead of throwing when a row is rejected. For
                        // example, a second row with an existing cid breaks the primary key, and
                        // the result is not checked.
                        db.insert("category", null, values);
                    }
                }
                eventType = xmlResourceParser.next();
            }
        } catch (XmlPullParserException e) {
            Log.e("ContentValues", e.getMessage(), e);
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage(), e);
        } finally {
            xmlResourceParser.close();
        }
//INSERT LIST ITEM DATA HERE FROM XML
        ContentValues values2 = new ContentValues();
        Resources resources = context.getResources();
        for (int temp = 1; temp <= 2; temp++) {
            if (temp == 1)
                xmlResourceParser = resources.getXml(R.layout.rddvlq);
            try {
                int eventType = xmlResourceParser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {

                    if (eventType == XmlPullParser.START_TAG) {
                        String element = xmlResourceParser.getName();
                        if (element.equals("r")) {
                            // ItemList has no key, so the same i may appear under several cid
                            // values. getItem tells such rows apart by the (i, cid) pair.
                            int i = Integer.parseInt(xmlResourceParser.getAttributeValue(null, "i"));
                            int cid = Integer.parseInt(xmlResourceParser.getAttributeValue(null, "cid"));
                            String c = xmlResourceParser.getAttributeValue(null, "c");
                            String d = xmlResourceParser.getAttributeValue(null, "d");
                            String m = xmlResourceParser.getAttributeValue(null, "m");
                            String a = xmlResourceParser.getAttributeValue(null, "a");
                            // s is stored as an integer. Readers turn it into a boolean with s >
                            // 0, so 0 means false and 1 or 2 mean true.
                            int s = Integer.parseInt(xmlResourceParser.getAttributeValue(null, "s"));
                            values2.put("i", i);
                            values2.put("cid", cid);
                            values2.put("c", c);
                            values2.put("d", d);
                            values2.put("m", m);
                            values2.put("a", a);
                            values2.put("s", s);
                            db.insert("ItemList", null, values2);
                        }
                    }
                    eventType = xmlResourceParser.next();
                }
            } catch (XmlPullParserException e) {
                Log.e("ContentValues", e.getMessage(), e);
            } catch (IOException e) {
                Log.e("ContentValues", e.getMessage(), e);
            } finally {
                xmlResourceParser.close();
            }
        }
    }

    private void seedDatabase(SQLiteDatabase db) {
        loadSeedData(db);
    }

    public app.model.ListItem getItem(int id) {
        SQLiteDatabase db = getWritableDatabase();
        // Lookup is limited to the category in AppUtils.categoryId, so the same i may
        // resolve to a different item when the selection changes.
        String selectQuery = "SELECT i,c,d,m,s,a FROM ItemList Where i =" + id + " and cid=" + AppUtils.categoryId;

        Cursor cursor = db.rawQuery(selectQuery, null);
        app.model.ListItem itm = null;
        // The loop overwrites itm on each row. If several rows share (i, cid), the last one
        // returned wins, and no match leaves the result null.
        if (cursor.moveToFirst()) {
            do {
                // The column indices follow the SELECT list: 0=i, 1=c, 2=d, 3=m, 4=s, 5=a.
                itm = new app.model.ListItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getInt(4) > 0, cursor.getString(5));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return itm;
    }

    /**
     * cid is the primary key, so at most one row matches. A missing category gives 0.
     */
    public int getCategoryTotal(int cid) {
        SQLiteDatabase db = getWritableDatabase();
        String selectQuery = "SELECT itl FROM category Where cid =" + cid;

        Cursor cursor = db.rawQuery(selectQuery, null);
        int itl = 0;
        if (cursor.moveToFirst()) {
            do {
                itl = cursor.getInt(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return itl;
    }

    public void decrementCategoryTotal(int cid) {
        SQLiteDatabase db = getWritableDatabase();
        // Subtracts AppUtils.unlockCount in SQL, so the new value is computed from whatever is
        // stored at that moment; nothing stops itl going below zero.
        String updateQuery = "UPDATE category SET itl=itl-" + AppUtils.unlockCount + " Where cid =" + cid;
        // execSQL runs the update immediately. Because of the arithmetic, calling it twice with
        // unlockCount 3 lowers itl by 6.
        db.execSQL(updateQuery);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // ItemList has no primary key or index. The moreapp table is created here but receives no
        // rows from the seed step.
        String CREATE_ITEMLIST_TABLE = "CREATE TABLE ItemList (i INTEGER ,cid INTEGER , c TEXT,d TEXT, m TEXT, s INTEGER, a TEXT)";
        String CREATE_CATEGORY_TABLE = "CREATE TABLE category (cid INTEGER PRIMARY KEY,c TEXT,d TEXT, m TEXT,itl INTEGER)";
        String CREATE_MOREAPP_TABLE = "CREATE TABLE moreapp(id INTEGER PRIMARY KEY, apptitle INTEGER,applink  TEXT, appicon TEXT)";
        db.execSQL(CREATE_ITEMLIST_TABLE);
        db.execSQL(CREATE_CATEGORY_TABLE);
        db.execSQL(CREATE_MOREAPP_TABLE);

        // SQLiteOpenHelper wraps onCreate in a transaction, so the tables and the seed rows commit
        // together. If an exception escapes, nothing is kept and creation runs again on the next
        // open.
        seedDatabase(db);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping and recreating the tables discards any itl values already lowered by
        // decrementCategoryTotal. The totals come back from the XML.
        db.execSQL("DROP TABLE IF EXISTS ItemList");
        db.execSQL("DROP TABLE IF EXISTS category");

        db.execSQL("DROP TABLE IF EXISTS " + "moreapp");

        onCreate(db);
    }

    // Getting All Categories
    public List<app.model.Category> getCategories() {
        // SELECT * depends on the declared column order cid, c, d, m, itl. itl at index 4 is not
        // passed to Category, and an empty table yields an empty list.
        SQLiteDatabase db = getWritableDatabase();
        List<app.model.Category> categoryList = new ArrayList<app.model.Category>();
        String selectQuery = "SELECT * FROM category";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                app.model.Category itm = new app.model.Category(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3));
                categoryList.add(itm);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return categoryList;
    }


    // Getting all items of a category
    public List<app.model.ListItem> getItemsByCategory(int cid) {
        SQLiteDatabase db = getWritableDatabase();
        List<app.model.ListItem> itmList = new ArrayList<app.model.ListItem>();
        // There is no ORDER BY, so items come back in SQLite's scan order. For example, that is
        // usually insertion order for this unindexed table.
        String selectQuery = "SELECT i,c,d,m,s,a FROM ItemList where cid=" + cid;
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                app.model.ListItem itm = new app.model.ListItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getInt(4) > 0, cursor.getString(5));
                itmList.add(itm);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return itmList;
    }
}
