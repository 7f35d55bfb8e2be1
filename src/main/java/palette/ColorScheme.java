/*
 * Contract for a theme's five colors, each returned as a long color value.
 */
package palette;

public interface ColorScheme {
    long getSecondarySurface();

    long getBackground();

    long getSecondaryBackground();

    long getSurface();

    long getPrimary();
}
