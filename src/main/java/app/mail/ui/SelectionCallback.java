/*
 * Click action that plays haptic feedback and then reports a reaction. selectedReaction goes to
 * onSelect when it is set; otherwise defaultReaction goes to onDefault.
 */
package app.mail.ui;

import app.messages2.Reaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import app.compose.ComposeValues;

public final class SelectionCallback implements Function0 {
    public final HapticFeedback feedback;
    public final Reaction selectedReaction;
    public final Function1 onSelect;
    public final Function1 onDefault;
    public final Reaction defaultReaction;

    public SelectionCallback(HapticFeedback feedback, Reaction selectedReaction, Function1 onSelect, Function1 onDefault, Reaction defaultReaction) {
        this.feedback = feedback;
        this.selectedReaction = selectedReaction;
        this.onSelect = onSelect;
        this.onDefault = onDefault;
        this.defaultReaction = defaultReaction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The feedback plays on every click, before either callback runs.
        ComposeValues.performHapticFeedback(this.feedback, 0);
        Reaction selectedReaction = this.selectedReaction;
        // Exactly one of the two callbacks runs per click. A null selectedReaction takes the
        // default path even when defaultReaction is itself null.
        if (selectedReaction != null) {
            this.onSelect.invoke(selectedReaction);
        } else {
            this.onDefault.invoke(this.defaultReaction);
        }
        return Unit.INSTANCE;
    }
}
