/*
 * Fixed dark color set read from ColorPalette: surface is ColorToneA, background ColorToneD and
 * primary ColorToneF, while the secondary background and surface repeat background and surface.
 * Only primary differs from LightColorScheme.
 */
package palette;

public final class DarkColorScheme implements ColorScheme {
    public final long surface;
    public final long background;
    public final long primary;
    public final long secondaryBackground;
    public final long secondarySurface;

    public DarkColorScheme() {
        int stable = ColorPalette.$stable;
        surface = ColorPalette.ColorToneA;
        background = ColorPalette.ColorToneD;
        primary = ColorPalette.ColorToneF;
        // These copies read fields assigned above, so they must stay after them; Java rejects
        // reading a blank final field before it is assigned.
        secondaryBackground = background;
        long tone = ColorPalette.ColorToneJ;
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
