/*
 * Captures a picker state, anchor, colors, press time, shape, a Function0, a Function3 and a
 * Pf.o_2 value, so invoking it with a Composer replays PhoneVerificationUiState.d with them.
 * Although its fields share names with ReactionPickerContent2's fields, onSelect and onDismiss
 * here are a Function0 and a Function3, so values cannot be moved between the two classes by name
 * alone.
 */
package app.reactions.picker;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import model.ReactionGroup;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function3;
import recompose.ChangedFlagsUtil;


public final class ReactionPickerOverlay implements kotlin.jvm.functions.Function2 {
    public final ReactionPickerState state;
    public final ReactionAnchor anchor;
    public final ReactionGroup colors;
    public final long pressTime;
    public final Shape shape;
    public final kotlin.jvm.functions.Function0 onSelect;
    public final Function3 onDismiss;
    public final Pf.o_2 stateHolder;

    public ReactionPickerOverlay(ReactionPickerState state, ReactionAnchor anchor, ReactionGroup colors,
                          long pressTime, Shape shape,
                          kotlin.jvm.functions.Function0 onSelect,
                          Function3 onDismiss,
                          Pf.o_2 stateHolder, int changed) {
        this.state = state;
        this.anchor = anchor;
        this.colors = colors;
        this.pressTime = pressTime;
        this.shape = shape;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.stateHolder = stateHolder;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The mask is a fixed constant passed through updateChangedFlags, identical on every call
        // and independent of the constructor's changed argument and of the second invoke argument.
        int changed = ChangedFlagsUtil.updateChangedFlags(196609);
        PhoneVerificationUiState.d(
                state,
                anchor,
                colors,
                pressTime,
                shape,
                onSelect,
                onDismiss,
                stateHolder,
                composer,
                changed
        );
        return Unit.INSTANCE;
    }
}
