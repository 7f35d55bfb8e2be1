/*
 * Captures a text, modifier and change mask, so invoking it with a Composer replays
 * PhoneVerificationUiState.c with them.
 */
package app.reactions.picker;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;

public final class ReactionPickerLabel implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final int changed;

    public ReactionPickerLabel(String text, Modifier modifier, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object $composer, Object changedLong) {
        // The argument order differs from the fields: the updated mask and the Composer come
        // first, then the modifier and the text.
        PhoneVerificationUiState.c(ChangedFlagsUtil.updateChangedFlags(changed | 1), (Composer) $composer, modifier, text);
        return Unit.INSTANCE;
    }
}
