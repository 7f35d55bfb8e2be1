/*
 * Defines the composition local for the picker; with no provider above, reading it runs
 * MissingPickerLayoutError and throws.
 */
package app.reactions.picker;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import org.jetbrains.annotations.NotNull;

public final class ReactionPickerLocal {
    @NotNull
    public static final StaticProvidableCompositionLocal LocalReactionPicker;

    static {
        MissingPickerLayoutError missingPicker = new MissingPickerLayoutError();
        LocalReactionPicker = new StaticProvidableCompositionLocal<>(missingPicker);
    }
}
