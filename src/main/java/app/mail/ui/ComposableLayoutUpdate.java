/*
 * Captures every argument of MessageComposables.renderMessageCard and replays the call with the
 * Composer given to invoke, returning Unit. Those arguments are a list, a
 * MessagePresentationModel, a Modifier, two flags, a content lambda and ten callbacks, plus two
 * int bit sets. The arguments keep the constructor's order.
 */
package app.mail.ui;

import java.util.List;

import androidx.compose.ui.Modifier;

import app.messages2.MessagePresentationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ComposableLayoutUpdate implements Function2 {
    public final List items;
    public final MessagePresentationModel state;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean expanded;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Function2 content;
    public final Function1 onLongPress;
    public final Function1 onFocus;
    public final Function0 onClick;
    public final Function0 onDone;
    public final Function1 onTextChange;
    public final Function0 onReset;
    public final Function0 onCancel;
    /**
     * These bits are ORed with 1 and turned into changed flags at each invoke.
     */
    public final int changed;
    /**
     * Passed unchanged as renderMessageCard's last argument, after the Composer and the computed
     * flags.
     */
    public final int changedDefault;

    /**
     * The constructor order matches the render call's order, so a new argument must be added in
     * the same position in both places and in invoke.
     */
    public ComposableLayoutUpdate(List items, MessagePresentationModel state, Function0 onDismiss, Modifier modifier, boolean enabled, boolean expanded, Function1 onSelect, Function1 onChange, Function2 content, Function1 onLongPress, Function1 onFocus, Function0 onClick, Function0 onDone, Function1 onTextChange, Function0 onReset, Function0 onCancel, int changed, int changedDefault) {
        this.items = items;
        this.state = state;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.enabled = enabled;
        this.expanded = expanded;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.content = content;
        this.onLongPress = onLongPress;
        this.onFocus = onFocus;
        this.onClick = onClick;
        this.onDone = onDone;
        this.onTextChange = onTextChange;
        this.onReset = onReset;
        this.onCancel = onCancel;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        // This sets the lowest bit, so changed 8 gives 9 and 9 stays 9; changedDefault is not
        // ORed.
        int changedFlags = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
        MessageComposables.renderMessageCard(this.items, this.state, this.onDismiss, this.modifier, this.enabled, this.expanded, this.onSelect, this.onChange, this.content, this.onLongPress, this.onFocus, this.onClick, this.onDone, this.onTextChange, this.onReset, this.onCancel, composer, changedFlags, this.changedDefault);
        return Unit.INSTANCE;
    }
}
