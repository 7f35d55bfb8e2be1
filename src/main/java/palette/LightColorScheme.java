/*
 * Fixed light color set read from ColorPalette: surface ColorToneA, background ColorToneD and
 * primary ColorToneI, with the secondary background and surface repeating background and surface.
 */
package palette;

public final class LightColorScheme implements ColorScheme {
    public final long surface;
    public final long background;
    public final long primary;
    public final long secondaryBackground;
    public final long secondarySurface;

    public LightColorScheme() {
        int stable = ColorPalette.$stable;
        surface = ColorPalette.ColorToneA;
        background = ColorPalette.ColorToneD;
        primary = ColorPalette.ColorToneI;
        // These copies read fields assigned above, so they must stay after them; Java rejects
        // reading a blank final field before it is assigned.
        secondaryBackground = background;
        secondarySurface = surface;
    }

    @Override
    public final long getSecondarySurface() {
        return secondarySurface;
    }

    @Override
    public final long getBackground() {
        return background;
    }

    @Override
    public final long getSecondaryBackground() {
        return secondaryBackground;
    }

    @Override
    public final long getSurface() {
        return surface;
    }

    @Override
    public final long getPrimary() {
        return primary;
    }
}
