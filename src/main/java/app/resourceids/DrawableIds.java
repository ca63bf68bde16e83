/*
 * Exposes four named int identifiers as compile-time constants whose values run consecutively, one
 * apart.
 */
package app.resourceids;

public final class DrawableIds {

    public static final int drawableEntry22 = 2130837526;

    public static final int drawableEntry23 = 2130837527;

    public static final int drawableEntry24 = 2130837528;

    public static final int drawableEntry25 = 2130837529;
}
