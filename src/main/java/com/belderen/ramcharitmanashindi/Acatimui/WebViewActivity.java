/*
 * Shows AppUtils.webUrl in a WebView with JavaScript on, a banner ad, and a progress dialog while
 * pages load. Links open inside the same view, and back walks the view's history before leaving
 * the activity.
 */
package com.belderen.ramcharitmanashindi.Acatimui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import app.data.AppUtils;

import com.belderen.ramcharitmanashindi.R;
import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;

public class WebViewActivity extends FragmentActivity {

    private WebView webView;

    private AdView adView;

    private void loadAds() {
        adView = findViewById(R.id.adView);
        AdRequest adRequest = AppUtils.buildAdRequest();
        adView.loadAd(adRequest);
    }

    private void setupWebView()
    {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            // One dialog per page load, shared by the client's callbacks; null means none is open.
            ProgressDialog progressDialog;

            // Loading the URL here and returning true keeps every link inside this WebView instead
            // of handing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);

                return true;
            }

            public void onPageStarted (WebView view, String url, Bitmap favicon)
            {
                // The dialog is created when a page starts loading, not for each resource, so
                // resources that load after the page finished open none.
                if(progressDialog == null)
                {
                    progressDialog = new ProgressDialog(view.getContext());
                    progressDialog.setMessage("Loading...");
                    progressDialog.show();
                }
            }

            public void onPageFinished(WebView view, String url)
            {
                try{
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        // Reset to null so the next page shows its own dialog. The catch covers a
                        // page that finishes without having started one.
                        progressDialog = null;
                    }
                }
                catch(Exception exception){
                    exception.printStackTrace();
                }
            }
        });
        // The client is attached before the first load, so that load also shows the dialog.
        webView.loadUrl(AppUtils.webUrl);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.initialize(this);
        setContentView(R.layout.ouqmxtnw);
        loadAds();

        webView = findViewById(R.id.webview);

        setupWebView();

    }

    @Override
    public void onBackPressed() {
        // Back goes one page back while history exists; only on the first page does it close the
        // activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
