// Stand-in for part of the Google Mobile Ads SDK, which no registry here serves; it serves no ads.
package v1;

/** An ad request, built with a_3. */
public class a_2 extends u1.e_2 {

    public static class a_3 {

        public a_2 c() {
            return new a_2();
        }
    }
}
