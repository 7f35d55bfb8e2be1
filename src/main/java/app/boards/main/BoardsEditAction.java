/*
 * Two click actions share this class and the kind set by the chosen constructor decides which one
 * runs. Kind 0 is built from a MainFragment: it logs an edit-boards analytics event and flips a
 * Boolean state. Kind 1 is built from two states: it sets an editor-action state from whether a
 * FolderItem state is null.
 */
package app.boards.main;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import app.analytics2.AnalyticsEvent;
import app.analytics2.EventFactoryKt;
import app.paywall.editor.EditorAction;

import analytics2.AnalyticsHelper;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BoardsEditAction implements Function0 {
    public final int kind;
    /**
     * Holds a MainFragment for kind 0 and a MutableState for kind 1. invoke casts it according to
     * kind, so pairing a kind with the wrong object fails with a ClassCastException.
     */
    public final Object screen;
    public final MutableState state;

    public BoardsEditAction(MainFragment mainFragment, MutableState mutableState) {
        this.kind = 0;
        this.screen = mainFragment;
        this.state = mutableState;
    }

    public BoardsEditAction(MutableState mutableState, MutableState mutableState2) {
        this.kind = 1;
        this.state = mutableState;
        this.screen = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MainFragment) this.screen).getMainViewModel();
                AnalyticsEvent event = EventFactoryKt.toEvent("app_edit_boards_click");
                AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
                analyticsHelper.getClass();
                AnalyticsHelper.logAnalyticsEvent(event, false);
                MutableState mutableState = this.state;
                // Inverts the Boolean: true becomes false and false becomes true. A null value
                // would throw when it is unboxed.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                MutableState mutableState2 = (MutableState) this.screen;
                MutableState mutableState3 = this.state;
                // A null FolderItem selects EditorAction.AddButtons and any non-null item selects
                // EditorAction.MainPager.
                mutableState2.setValue(((FolderItem) mutableState3.getValue()) == null ? EditorAction.AddButtons.INSTANCE : EditorAction.MainPager.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
