/*
 * One callback class that serves two actions, chosen by kind. For kind 0, first must be a
 * Function1 and second a FolderItemState, and the state's folderItem is sent to first. For any
 * other kind, first must be a MutableState, which is set to false, and then second runs as a
 * Function0. A pair that does not match its kind fails with a ClassCastException inside invoke.
 */
package app.keyboard.folder;

import androidx.compose.runtime.MutableState;

import app.content.adapter.FolderItemState;
import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchActionLambda implements Function0 {
    /**
     * Only 0 is matched exactly; every other value, negative ones included, takes the default
     * branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchActionLambda(int flag, Object first, Object second) {
        this.kind = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Passes the item's folder entry to the selection callback
            case 0: {
                Function1 onSelect = (Function1) this.first;
                FolderItemState state = (FolderItemState) this.second;
                FolderItem folderItem = state.folderItem;
                onSelect.invoke(folderItem);
                return Unit.INSTANCE;
            }

            // Collapses the state, then runs the action
            default: {
                MutableState expanded = (MutableState) this.first;
                Function0 action = (Function0) this.second;
                // The state is set to false before the action runs, so the action already sees the
                // new value.
                expanded.setValue(false);
                action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
