/*
 * Holds one int constant, DEFAULT, equal to 0.
 */
package app.paywall;

public final class ConstantsHolder {
    public static final int DEFAULT = 0;
}
