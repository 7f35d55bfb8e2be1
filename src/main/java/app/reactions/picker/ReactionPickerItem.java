/*
 * Captures a picker state, position rectangle, modifier, shape, press time and change mask, so
 * invoking it with a Composer replays PhoneVerificationUiState.e with them.
 */
package app.reactions.picker;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Shape;
import recompose.ChangedFlagsUtil;
import androidx.compose.ui.geometry.Rect;


public final class ReactionPickerItem implements Function2 {
    public final ReactionPickerState state;
    public final Rect position;
    public final Modifier modifier;
    public final Shape shape;
    public final long pressTime;
    /**
     * Change mask captured at construction; invoke sets bit 0 on it before updateChangedFlags,
     * e.g. 4 becomes 5.
     */
    public final int flags;

    public ReactionPickerItem(ReactionPickerState state, Rect position, Modifier modifier, Shape shape, long pressTime, int flags) {
        this.state = state;
        this.position = position;
        this.modifier = modifier;
        this.shape = shape;
        this.pressTime = pressTime;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int changed = ChangedFlagsUtil.updateChangedFlags(flags | 1);
        // The Composer is the first invoke argument; the second is ignored.
        PhoneVerificationUiState.e(state, position, modifier, shape, pressTime, (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}
