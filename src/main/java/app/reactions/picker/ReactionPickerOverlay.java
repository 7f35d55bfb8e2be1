package app.reactions.picker;

import W.Composer;

import kotlin.Unit;

import model.ReactionGroup;

import p0.k1_2;

/**
 * Stores the overlay arguments so they can be passed on later with a Composer.
 */
public final class ReactionPickerOverlay implements kotlin.jvm.functions.Function2 {
    public final ReactionPickerState state;
    public final ReactionAnchor anchor;
    public final ReactionGroup colors;
    public final long pressTime;
    public final k1_2 shape;
    public final kotlin.jvm.functions.Function0 onSelect;
    public final Pf.n_2 onDismiss;
    public final Pf.o_2 stateHolder;

    public ReactionPickerOverlay(ReactionPickerState state, ReactionAnchor anchor, ReactionGroup colors,
                          long pressTime, k1_2 shape,
                          kotlin.jvm.functions.Function0 onSelect,
                          Pf.n_2 onDismiss,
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
        // This constant is the same on every call. The constructor's changed argument does not
        // affect it.
        int changed = Hc.i_2.b(196609);
        // Arguments are passed in constructor order, followed by the composer and the flag value.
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
