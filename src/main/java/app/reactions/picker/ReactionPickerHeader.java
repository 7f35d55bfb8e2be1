/*
 * Captures a picker state, modifier and composable lambda, so invoking it with a Composer replays
 * PhoneVerificationUiState.g with them.
 */
package app.reactions.picker;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import recompose.ChangedFlagsUtil;

public final class ReactionPickerHeader implements Function2 {
    public final ReactionPickerState state;
    public final Modifier modifier;
    public final ComposableLambdaImpl colors;

    public ReactionPickerHeader(ReactionPickerState state, Modifier modifier, ComposableLambdaImpl colors, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        // The mask is always the constant 1 passed through updateChangedFlags, the same for every
        // invocation whatever the caller held.
        int changedValue = ChangedFlagsUtil.updateChangedFlags(1);
        PhoneVerificationUiState.g(state, modifier, colors, $composer, changedValue);
        return Unit.INSTANCE;
    }
}
