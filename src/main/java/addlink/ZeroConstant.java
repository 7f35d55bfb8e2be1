/*
 * Holds the integer zero as a compile-time constant.
 */
package addlink;

public final class ZeroConstant {

    public static final int ZERO = 0;

}
