// Stand-in for part of the Google Mobile Ads SDK, which no registry here serves; it serves no ads.
package u1;

import android.content.Context;

/** Starts the ads SDK; the stand-in has nothing to start. */
public class l_2 {

    public static void a(Context context) {
    }
}
