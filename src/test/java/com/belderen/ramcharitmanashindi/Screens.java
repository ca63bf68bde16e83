package com.belderen.ramcharitmanashindi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs the app as Android does under Robolectric: the launcher that the manifest names, the
 * screens that each one starts, and what they show.
 */
public final class Screens {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity, lets the splash delay pass and opens the screen it starts. */
    public static Activity start() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        open(launch);
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(app()).peekNextStartedActivity() == null && System.currentTimeMillis() < end)
            Thread.sleep(100);
        return openNext();
    }

    /** Opens the activity that the last startActivity asked for. */
    public static Activity openNext() throws Exception {
        idle();
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next == null)
            throw new AssertionError("no activity was started");
        return open(next);
    }

    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown text views below root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /** The texts of the dialog shown last, none when it is closed. */
    public static List<String> dialogTexts() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing())
            return Collections.emptyList();
        return texts(dialog.getWindow().getDecorView());
    }

    /** Presses a button of the dialog shown last, e.g. agrees to the privacy policy. */
    public static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /** The screen's loaded interstitial ad, null once it was shown. */
    public static Object interstitial(Activity screen) throws Exception {
        return adField(screen).get(screen);
    }

    /** Drops the screen's loaded interstitial ad, as when none could be loaded. */
    public static void dropInterstitial(Activity screen) throws Exception {
        adField(screen).set(screen, null);
    }

    private static Field adField(Activity screen) throws Exception {
        Field field = screen.getClass().getDeclaredField("interstitialAd");
        field.setAccessible(true);
        return field;
    }

    /** Clicks the first shown view below root whose text is the given one. */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null)
            throw new AssertionError("nothing shows " + text + " in " + texts(root));
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View)
            target = (View) target.getParent();
        target.performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE)
            return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }
}
