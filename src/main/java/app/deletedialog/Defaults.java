/*
 * Holds one constant, defaultFlags, fixed at 0 for this package.
 */
package app.deletedialog;

public final class Defaults {
   public static final int defaultFlags = 0;
}
