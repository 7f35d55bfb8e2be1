/*
 * Captures a Modifier, a MessagePresentationModel, an ExpandState and three callbacks. It replays
 * MessageComposables.renderExpandableText with them whenever it is invoked with a Composer,
 * returning Unit.
 */
package app.mail.ui;

import androidx.compose.ui.Modifier;

import app.messages2.ExpandState;
import app.messages2.MessagePresentationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ComposableDataUpdate implements Function2 {
    public final Modifier modifier;
    public final MessagePresentationModel state;
    public final Function0 onDismiss;
    public final ExpandState style;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final int changed;

    /**
     * All fields are final, so every invoke renders with the values fixed at construction;
     * changing them needs a new instance.
     */
    public ComposableDataUpdate(Modifier modifier, MessagePresentationModel state, Function0 onDismiss, ExpandState style, Function1 onSelect, Function1 onChange, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.onDismiss = onDismiss;
        this.style = style;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        // changed is ORed with 1, so 0 becomes 1 and 2 becomes 3, before updateChangedFlags; the
        // unboxed Integer argument plays no part.
        int changedFlags = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
        MessageComposables.renderExpandableText(this.modifier, this.state, this.onDismiss, this.style, this.onSelect, this.onChange, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
