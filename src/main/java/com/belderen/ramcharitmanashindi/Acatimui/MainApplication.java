/*
 * Loads the app's asset fonts once into the static AppUtils fields that the activities read,
 * initializes the Mobile Ads SDK and looks up the WhatsApp package.
 */
package com.belderen.ramcharitmanashindi.Acatimui;

import android.app.Application;
import android.graphics.Typeface;

import app.data.AppUtils;

import com.google.android.gms.ads.MobileAds;

public class MainApplication extends Application{

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.regularFont = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/finhr.ttf");
        AppUtils.boldFont = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/finhb.ttf");
        // The detail font comes from the same bold asset file as boldFont.
        AppUtils.detailFont = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/finhb.ttf");
        AppUtils.typeface = AppUtils.captionTypeface = AppUtils.boldFont;
        AppUtils.descriptionTypeface = AppUtils.regularFont;

        MobileAds.initialize(this);

        // If the lookup throws, the error is ignored and whatsAppPackage keeps its prior value.
        try {
            AppUtils.whatsAppPackage = AppUtils.findPackage(getApplicationContext(), "com.whatsapp");
        } catch(Exception ex) {
        }

    }
}
