/*
 * Restartable body that redraws ReactionPickerUi.ReactionPicker with the eleven values captured at
 * construction, in constructor order. Each invoke ignores the incoming mask, passes a fixed mask
 * through updateChangedFlags and adds 0 as the final argument. The constructor's changed value is
 * not kept.
 */
package app.mail.ui;

import java.util.List;

import app.messages2.Reaction;
import app.reactions.picker.ReactionPickerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class AttachmentPanelContent implements Function2 {
    public final boolean show;
    public final ReactionPickerState pickerState;
    /**
     * Two separate Reaction values are forwarded as the third and fourth picker arguments, so
     * their order must match ReactionPicker's parameters.
     */
    public final Reaction reaction;
    public final Reaction secondReaction;
    public final List items;
    public final String text;
    public final int position;
    public final boolean enabled;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Function0 onDismiss;

    public AttachmentPanelContent(boolean show, ReactionPickerState pickerState, Reaction reaction, Reaction secondReaction, List items, String text, int position, boolean enabled, Function1 onSelect, Function1 onChange, Function0 onDismiss, int changed) {
        this.show = show;
        this.pickerState = pickerState;
        this.reaction = reaction;
        this.secondReaction = secondReaction;
        this.items = items;
        this.text = text;
        this.position = position;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int flags = ChangedFlagsUtil.updateChangedFlags(4609);
        // The argument order mirrors the constructor. Swapping same-typed values, such as the two
        // Reactions or the two Function1 callbacks, would still compile but would exchange their
        // roles.
        ReactionPickerUi.ReactionPicker(this.show, this.pickerState, this.reaction, this.secondReaction, this.items, this.text, this.position, this.enabled, this.onSelect, this.onChange, this.onDismiss, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
