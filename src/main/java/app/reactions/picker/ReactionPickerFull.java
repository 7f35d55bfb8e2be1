/*
 * Captures all fourteen values of a full picker call (count, reaction, state, colors, position
 * rectangle, two Function0 callbacks, modifier, width, height, a Function3, a Pf.o_2 value and two
 * masks), so invoking it with a Composer replays PhoneVerificationUiState.a with them. The second
 * invoke argument is ignored; both masks come from the constructor.
 */
package app.reactions.picker;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.messages2.Reaction;
import model.ReactionGroup;
import kotlin.jvm.functions.Function3;
import recompose.ChangedFlagsUtil;
import androidx.compose.ui.geometry.Rect;

public final class ReactionPickerFull implements kotlin.jvm.functions.Function2 {
    public final ReactionPickerState state;
    public final Reaction reaction;
    public final ReactionGroup colors;
    public final Rect position;
    public final kotlin.jvm.functions.Function0 onSelect;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final Modifier modifier;
    public final int width;
    public final int height;
    public final Function3 shape;
    public final Pf.o_2 elevation;
    public final int count;
    public final int changed;
    public final int flags;

    /**
     * Constructor order differs from field order but matches the argument order invoke passes on,
     * with count first; keep the two in step when adding a parameter.
     */
    public ReactionPickerFull(int count, Reaction reaction, ReactionPickerState state, ReactionGroup colors,
                              Rect position, kotlin.jvm.functions.Function0 onSelect, kotlin.jvm.functions.Function0 onDismiss,
                              Modifier modifier, int width, int height, Function3 shape, Pf.o_2 elevation, int changed, int flags) {
        this.count = count;
        this.reaction = reaction;
        this.state = state;
        this.colors = colors;
        this.position = position;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.elevation = elevation;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        // Only this mask gets bit 0 set before going through updateChangedFlags, e.g. 4 becomes 5.
        int changedValue = ChangedFlagsUtil.updateChangedFlags(changed | 1);
        // flags is passed through ChangedFlagsUtil.updateChangedFlags unchanged, without the low bit set.
        int flagsValue = ChangedFlagsUtil.updateChangedFlags(flags);
        PhoneVerificationUiState.a(count, reaction, state, colors, position, onSelect, onDismiss, modifier, width, height, shape, elevation, $composer, changedValue, flagsValue);
        return Unit.INSTANCE;
    }
}
