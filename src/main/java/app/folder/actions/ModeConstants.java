/*
 * Holds a single int constant, DEFAULT_MODE, whose value is zero.
 */
package app.folder.actions;

public final class ModeConstants {
   public static final int DEFAULT_MODE = 0;
}
