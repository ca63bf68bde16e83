// Stand-in for part of the Google Mobile Ads SDK, which no registry here serves; it serves no ads.
package v1;

/** Callback of an interstitial load: a(error) failed, b(ad) loaded. */
public abstract class d_2 {

    public abstract void a(u1.j_2 error);

    public abstract void b(c_2 ad);
}
