/*
 * Holds a single compile-time integer constant equal to zero.
 */
package app.ui.uploadvideo;

public final class EditorConstants {
    public static final int DEFAULT_VALUE = 0;
}
