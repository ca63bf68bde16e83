/*
 * Shows a splash layout for about three seconds, then opens HomeActivity or GridActivity depending
 * on AppUtils.useHomeScreen, and finishes itself. The wait runs on a plain background thread so
 * the UI thread is not blocked while it sleeps.
 */
package com.belderen.ramcharitmanashindi.Acatimui;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.fragment.app.FragmentActivity;

import app.data.AppUtils;

import com.belderen.ramcharitmanashindi.R;

public class SplashActivity extends FragmentActivity {

    /**
     * Sleeps 3000 ms; the finally block makes navigation happen even if the sleep is interrupted.
     * The next screen starts with NEW_TASK and CLEAR_TOP, and finish removes the splash so back
     * does not return to it.
     */
    private void navigateAfterDelay(final int[] imageIds) {
        new Thread() {
            public void run() {
                try {
                    sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    Intent intent;
                    if (AppUtils.useHomeScreen)
                        intent = new Intent(SplashActivity.this, HomeActivity.class);
                    else
                        intent = new Intent(SplashActivity.this, GridActivity.class);

                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        }.start();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.uhblf);

        // Permit all operations on this thread
        StrictMode.ThreadPolicy policy = new
                StrictMode.ThreadPolicy.Builder().permitAll().build();

        StrictMode.setThreadPolicy(policy);

        int[] animIds = new int[]{R.drawable.img1, R.drawable.img2, R.drawable.img3, R.drawable.img4, R.drawable.img5,
                R.drawable.img6, R.drawable.img7, R.drawable.img8, R.drawable.img9, R.drawable.img10,
                R.drawable.img11, R.drawable.img12, R.drawable.img13, R.drawable.img14, R.drawable.img15,
                R.drawable.img16, R.drawable.img17, R.drawable.img18, R.drawable.img19, R.drawable.img20};

        navigateAfterDelay(animIds);



    }
}
