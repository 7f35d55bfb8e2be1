/*
 * Mode constants; both names have the value 0, so they cannot be told apart.
 */
package addvoice;

public final class RecorderModeFlags {
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_INITIAL = 0;
}
