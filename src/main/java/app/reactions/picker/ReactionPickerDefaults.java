/*
 * Holds shared picker dimension constants, set once in the static initializer; the values are
 * plain floats with no unit attached here.
 */
package app.reactions.picker;

import androidx.compose.foundation.layout.PaddingValues;
import app.compose.ComposeValues;

import org.jetbrains.annotations.NotNull;

public final class ReactionPickerDefaults {
    public static final float SmallSpacing;
    public static final float MediumSpacing;
    public static final float DefaultSpacing;
    @NotNull
    public static final PaddingValues DefaultPadding;
    public static final float ItemSize;
    public static final float PickerWidth;

    static {
        SmallSpacing = 4;
        MediumSpacing = 8;
        // DefaultSpacing aliases SmallSpacing, so it is 4 and follows any change to it.
        DefaultSpacing = SmallSpacing;
        // All four padding sides use MediumSpacing, giving 8 on each side.
        DefaultPadding = ComposeValues.paddingValues(MediumSpacing, MediumSpacing, MediumSpacing, MediumSpacing);
        ItemSize = 40;
        PickerWidth = 72;
    }
}
