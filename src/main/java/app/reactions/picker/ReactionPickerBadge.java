/*
 * Captures a reaction, modifier, scale and change mask, so invoking it with a Composer replays
 * PhoneVerificationUiState.b with those same values.
 */
package app.reactions.picker;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.messages2.Reaction;
import recompose.ChangedFlagsUtil;

public final class ReactionPickerBadge implements Function2 {
    public final Reaction reaction;
    public final Modifier modifier;
    public final float scale;
    public final int changed;

    public ReactionPickerBadge(Reaction reaction, Modifier modifier, float scale, int changed) {
        this.reaction = reaction;
        this.modifier = modifier;
        this.scale = scale;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object $composer, Object changedLong) {
        Composer composer = (Composer) $composer;
        // Bit 0 is set on the stored mask before it goes through updateChangedFlags; the second
        // invoke argument is ignored, so the mask always comes from the constructor.
        int changedFlag = ChangedFlagsUtil.updateChangedFlags(changed | 1);
        PhoneVerificationUiState.b(reaction, modifier, scale, composer, changedFlag);
        return Unit.INSTANCE;
    }
}
