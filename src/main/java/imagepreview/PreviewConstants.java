/*
 * Holds DEFAULT_FLAG, a public int constant equal to zero.
 */
package imagepreview;

public final class PreviewConstants {
    public static final int DEFAULT_FLAG = 0;
}
