// Stand-in for part of the Google Mobile Ads SDK, which no registry here serves; it serves no ads.
package u1;

/** The error an ad load fails with; c() is its message. */
public class j_2 extends a_2 {

    public j_2(String message) {
        super(message);
    }
}
