/*
 * State constants; both names have the value 0, so they cannot be told apart.
 */
package addvoice;

public final class RecorderStateFlags {
    public static final int STATE_IDLE = 0;
    public static final int STATE_DEFAULT = 0;
}
