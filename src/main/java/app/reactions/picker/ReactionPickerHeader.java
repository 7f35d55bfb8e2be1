package app.reactions.picker;

import W.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stores the header arguments so they can be passed on later with a Composer.
 */
public final class ReactionPickerHeader implements Function2 {
    public final ReactionPickerState state;
    public final Modifier modifier;
    public final e0.a_2 colors;

    public ReactionPickerHeader(ReactionPickerState state, Modifier modifier, e0.a_2 colors, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        // The value 1 is passed each time. The constructor's changed argument is not used.
        int changedValue = Hc.i_2.b(1);
        PhoneVerificationUiState.g(state, modifier, colors, $composer, changedValue);
        return Unit.INSTANCE;
    }
}
