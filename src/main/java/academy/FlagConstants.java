/*
 * Holds one int constant, DEFAULT, whose value is zero.
 */
package academy;

public final class FlagConstants {
    public static final int DEFAULT = 0;
}
