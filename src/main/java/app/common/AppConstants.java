package app.common;

/**
 * Constants shared by the screens.
 */
public final class AppConstants {

    // Log tag of the app's ad callbacks.
    public static final String TAG = "AppAds";
}
