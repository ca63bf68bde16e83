// Stand-in for part of the Google Mobile Ads SDK, which no registry here serves; it serves no ads.
package u1;

/** An ad error with its message. */
public class a_2 {
    private final String message;

    public a_2(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
