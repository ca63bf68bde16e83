// Stand-in for part of the Google Mobile Ads SDK, which no registry here serves; it serves no ads.
package u1;

/** An ad request. */
public class e_2 {
}
