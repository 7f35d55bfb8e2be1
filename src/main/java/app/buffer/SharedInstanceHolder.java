/*
 * Static slot for one shared instance, filled by a BufferTable constructor while it is still null.
 */
package app.buffer;

public final class SharedInstanceHolder {
    public static SharedInstanceHolder instance = null;
}
