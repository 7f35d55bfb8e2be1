/*
 * Hides one picker item by setting its visible state to false. After a selection, only the item
 * holding that selected instance hides; otherwise only the item at the last index hides. Nothing
 * here sets it back to true.
 */
package app.reactions.picker;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.messages2.Reaction;
import androidx.compose.runtime.MutableState;
import kotlin.collections.CollectionsKt;

public final class ReactionPickerVisibilityCheck implements Function0 {
    public final ReactionPickerState state;
    public final Reaction reaction;
    public final int index;
    public final MutableState visible;

    public ReactionPickerVisibilityCheck(ReactionPickerState state, Reaction reaction, int index, MutableState visible) {
        this.state = state;
        this.reaction = reaction;
        this.index = index;
        this.visible = visible;
    }

    @Override
    public Object invoke() {
        if (state.isSelected()) {
            // This is a reference comparison, so an equal but distinct Reaction object does not
            // match.
            if (reaction == state.getSelectedReaction()) {
                visible.setValue(false);
            }
        } else {
            // The last index is size minus one: with three items only index 2 hides, and an empty
            // list gives -1.
            int itemCount = CollectionsKt.getLastIndex(state.getItems());
            if (index == itemCount) {
                visible.setValue(false);
            }
        }
        return Unit.INSTANCE;
    }
}
