package app.reactions.picker;

import W.W_2;

import org.jetbrains.annotations.NotNull;

public final class ReactionPickerLocal {
    @NotNull
    public static final W_2 LocalReactionPicker;

    static {
        // This is passed to LocalReactionPicker, so reaching it means no ReactionPickerLayout is
        // present.
        MissingPickerLayoutError missingPicker = new MissingPickerLayoutError();
        LocalReactionPicker = new W_2<>(missingPicker);
    }
}
