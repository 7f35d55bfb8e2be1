/*
 * Holds a single int constant named stable, with the value 0.
 */
package app.alrolin;

public final class HeaderDefaults {
    public static final int stable = 0;
}
