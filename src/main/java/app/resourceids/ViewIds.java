/*
 * Exposes three named int identifiers as public compile-time constants, not consecutive.
 */
package app.resourceids;

public final class ViewIds {

    public static final int viewEntry2 = 2131296258;

    public static final int viewEntry10 = 2131296266;

    public static final int viewEntry22 = 2131296278;
}
