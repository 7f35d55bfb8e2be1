/*
 * Holds one shared constant. Because it is static final with a literal value, it is inlined where
 * it is used.
 */
package app.boards.main;

public final class MainScreenConstants {
    public static final int DEFAULT_POSITION = 0;
}
