/*
 * Captures the arguments of a picker content call (modifier, anchor, colors, press time, shape, a
 * Function3, a Pf.o_2 value and a composable lambda), so invoking it with a Composer replays
 * PhoneVerificationUiState.f with them. Only the Composer argument of invoke is used.
 */
package app.reactions.picker;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import model.ReactionGroup;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function3;
import recompose.ChangedFlagsUtil;


public final class ReactionPickerContent2 implements Function2 {
    public final Modifier modifier;
    public final ReactionAnchor anchor;
    public final ReactionGroup colors;
    public final long pressTime;
    public final Shape shape;
    public final Function3 onSelect;
    public final Pf.o_2 onDismiss;
    public final ComposableLambdaImpl stateHolder;

    public ReactionPickerContent2(Modifier modifier, ReactionAnchor anchor, ReactionGroup colors, long pressTime, Shape shape, Function3 onSelect, Pf.o_2 onDismiss, ComposableLambdaImpl stateHolder, int changed) {
        this.modifier = modifier;
        this.anchor = anchor;
        this.colors = colors;
        this.pressTime = pressTime;
        this.shape = shape;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The mask is the same fixed constant on every call, independent of the stored fields and
        // of the second invoke argument, so any change in how callers build their mask has to be
        // mirrored here by hand.
        int changedValue = ChangedFlagsUtil.updateChangedFlags(12585985);
        PhoneVerificationUiState.f(modifier, anchor, colors, pressTime, shape, onSelect, onDismiss, stateHolder, (Composer) obj, changedValue);
        return Unit.INSTANCE;
    }
}
