/*
 * Holds the single shared int constant DEFAULT, fixed at zero.
 */
package app.garrinor;

public final class EditorConstants {

    public static final int DEFAULT = 0;
}
