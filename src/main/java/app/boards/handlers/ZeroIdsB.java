/*
 * Holds two int constants, FIRST and SECOND, both 0.
 */
package app.boards.handlers;

public final class ZeroIdsB {
    public static final int FIRST = 0;
    public static final int SECOND = 0;
}
