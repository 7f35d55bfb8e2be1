/*
 * Holds one shared int constant, DEFAULT_FLAG, with the value 0.
 */
package app.auth.ui;

public final class Defaults {

    public static final int DEFAULT_FLAG = 0;
}
