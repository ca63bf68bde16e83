/*
 * Starts the app the way the launcher does and checks which screen the splash opens. Screens.start
 * reads the launch intent, waits for the splash to start its next activity and opens that
 * activity. The first test checks that Home lists every category title from ItemDatabase and that
 * startup set the fonts. The second test flips the static AppUtils.useHomeScreen, which lasts
 * across tests, so restore resets it after each test.
 */
package com.belderen.ramcharitmanashindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.data.AppUtils;
import app.data.ItemDatabase;
import app.model.Category;

import com.belderen.ramcharitmanashindi.Acatimui.GridActivity;
import com.belderen.ramcharitmanashindi.Acatimui.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The start: Android creates MainApplication, then the launcher activity, whose splash opens Home.
 * Run alone (see README), it prints the screen that opened.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void restore() {
        // Resets the shared static so that tests run after this one open Home again.
        AppUtils.useHomeScreen = true;
    }

    @Test
    public void launcherOpensHomeWithTheSeedCategories() throws Exception {
        Activity screen = Screens.start();
        List<String> texts = Screens.texts(screen.findViewById(R.id.list));
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : Screens.texts(screen.getWindow().getDecorView()))
            System.out.println("  " + text);

        assertEquals(HomeActivity.class, screen.getClass());
        // Every category title the database holds must appear among the list's shown texts.
        for (Category category : new ItemDatabase(screen).getCategories())
            assertTrue(texts + " lacks " + category.Title, texts.contains(category.Title));
        assertNotNull(AppUtils.regularFont);
        assertNotNull(AppUtils.captionTypeface);
        assertNull(AppUtils.whatsAppPackage);
    }

    @Test
    public void withoutAHomeScreenTheSplashOpensGrid() throws Exception {
        // Set before the start, so the splash sees it when it picks the screen to open.
        AppUtils.useHomeScreen = false;
        assertEquals(GridActivity.class, Screens.start().getClass());
    }
}
