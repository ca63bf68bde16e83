// Stand-in for part of the Google Mobile Ads SDK, which no registry here serves; it serves no ads.
package u1;

/** Callback of a full-screen ad: a() dismissed, b(error) failed to show, d() shown. */
public abstract class i_2 {

    public abstract void a();

    public abstract void b(a_2 error);

    public abstract void d();
}
