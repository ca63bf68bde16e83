// Stand-in for part of the Google Mobile Ads SDK, which no registry here serves; it serves no ads.
package v1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import u1.i_2;
import u1.j_2;

/**
 * An interstitial ad. A load for a non-empty unit id delivers one; an empty unit id fails. Showing
 * it reports it shown and then dismissed on the main thread's next turn, as a closed ad would, so
 * the code waiting on the ad goes on.
 */
public class c_2 {
    private i_2 callback;

    public static void e(Context context, String unitId, a_2 request, d_2 loadCallback) {
        if (unitId == null || unitId.isEmpty())
            loadCallback.a(new j_2("No ad unit id"));
        else
            loadCallback.b(new c_2());
    }

    public void b(i_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.d();
                callback.a();
            }
        });
    }
}
