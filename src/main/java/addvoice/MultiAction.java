/*
 * Runs one of three actions chosen by the kind given at construction. The last one sets one
 * boolean of the share page state to true.
 */
package addvoice;

import androidx.compose.runtime.MutableState;

import app.selbetro.SelbeTroFragment;
import app.selbetro.ShareBoardMethodPageState;
import app.selbetro.ShareBoardMethodViewModel;

import co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard.NewBoardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * kind 0 runs target as a Function0, 1 shows the emoji picker, and any other value updates the
 * page state of a SelbeTroFragment.
 */
public final class MultiAction implements Function0 {
    public final int kind;
    public final Object target;

    public MultiAction(Object callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                // Whatever showEmojiPicker returns is passed back as this action's result.
                return NewBoardFragment.showEmojiPicker((MutableState) this.target);
            default:
                // Unlike the toggle actions, this branch logs no analytics and has no premium
                // check.
                ShareBoardMethodViewModel viewModel = ((SelbeTroFragment) this.target).getViewModel();
                MutableStateFlow pageState = viewModel.pageState;
                // Retry until the updated state is stored atomically
                Object value;
                // This is a compare-and-set retry. The copy is rebuilt from the latest value on
                // each attempt, so concurrent writes to other fields are not lost.
                do {
                    value = pageState.getValue();
                } while (!pageState.compareAndSet(value, ShareBoardMethodPageState.copy((ShareBoardMethodPageState) value, false, false, false, false, null, false, false, null, null, null, null, false, false, false, true, false, null, false, false, 507903)));
                return Unit.INSTANCE;
        }
    }
}
