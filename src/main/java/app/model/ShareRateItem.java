package app.model;

/**
 * The share/rate footer row of the lists, with its two captions.
 */
public class ShareRateItem {
    public String ShareApp, RateApp;

    public ShareRateItem(String shareApp, String rateApp) {
        ShareApp = shareApp;
        RateApp = rateApp;
    }
}
