package app.data;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.text.Spanned;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;

import com.belderen.ramcharitmanashindi.Acatimui.MoreAppsActivity;
import com.belderen.ramcharitmanashindi.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import app.permission.PackageHelper;

/**
 * Values and actions shared by the screens, adapters and the database. Flags are kept in
 * SharedPreferences.
 */
public class AppUtils {

    /**
     * Set by MainApplication from the assets; typeface and captionTypeface use the bold font,
     * descriptionTypeface the regular one.
     */
    public static Typeface regularFont, boldFont, detailFont, typeface, captionTypeface, descriptionTypeface;

    // The splash opens Home when true, otherwise the item grid of category 1.
    public static boolean useHomeScreen = true;

    // The WhatsApp package when it is installed; MainApplication looks it up.
    public static String whatsAppPackage;

    // This app's store page; initialize sets it from the package name.
    public static String storeUrl;

    // The Facebook page: opened by the drawer's Facebook item and loaded by WebViewActivity.
    public static String webUrl = "https://www.facebook.com/exampleapps";
    public static String facebookPageId = "exampleapps";

    public static String feedbackEmail = "exampleapps@mail.example";

    // The category whose items are shown and opened; ItemDatabase.getItem looks items up in it.
    public static int categoryId = 1;

    // How many hidden items one watched ad unlocks: shown as G in avd_caption and taken off itl.
    public static int unlockCount = 2;

    // A store page is this prefix and the app's package name (LinkAdapter opens other apps' pages).
    public static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    /**
     * Runs first in each screen's onCreate.
     */
    public static void initialize(Context context) {
        storeUrl = STORE_PAGE + context.getPackageName();
    }

    public static String findPackage(Context context, String packageName) throws PackageManager.NameNotFoundException {
        return new PackageHelper(context).getPackageInfo(packageName, 0).packageName;
    }

    public static AdRequest buildAdRequest() {
        return new AdManagerAdRequest.Builder().build();
    }

    public static Spanned toHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    // Drops the ~ $ ^ colour markup, for places that show plain text.
    public static String formatTitle(String text) {
        return text.replaceAll("[~$^]", "").trim();
    }

    public static Spanned formatText(String text) {
        return toHtml(formatTitle(text).replace("\n", "<br>"));
    }

    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_text) + "\n" + storeUrl);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.send_to)));
    }

    public static void openMoreApps(Context context) {
        context.startActivity(new Intent(context, MoreAppsActivity.class));
    }

    public static void showHelp(Context context) {
        showMessage(context, R.string.menu_help, R.string.help_text);
    }

    public static void showDisclaimer(Context context) {
        showMessage(context, R.string.drawer_disclaimer, R.string.disclaimer_text);
    }

    private static void showMessage(Context context, int title, int message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.ok, null).show();
    }

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), text));
    }

    // The privacy policy is shown at start until the user agrees to it.
    public static boolean shouldShowPrivacyPolicy(Context context) {
        return prefs(context).getBoolean("show_privacy_policy", true);
    }

    public static void setShowPrivacyPolicy(boolean show, Context context) {
        putFlag(context, "show_privacy_policy", show);
    }

    public static boolean isFirstLaunch(Context context) {
        return prefs(context).getBoolean("first_launch", true);
    }

    public static void markFirstLaunchDone(Context context) {
        putFlag(context, "first_launch", false);
    }

    public static void setSeedPending(boolean pending, Context context) {
        putFlag(context, "seed_pending", pending);
    }

    // Written by the lists: true when the shown category has no hidden items left.
    public static void setCategoryComplete(boolean complete, Context context) {
        putFlag(context, "category_complete", complete);
    }

    public static boolean isUnlocked(Context context) {
        return prefs(context).getBoolean("category_complete", false);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    private static void putFlag(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
