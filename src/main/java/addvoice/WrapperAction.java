/*
 * Runs the target as a Function0 for kind 0 and hides the emoji picker for any other kind.
 */
package addvoice;

import androidx.compose.runtime.MutableState;

import co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard.NewBoardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WrapperAction implements Function0 {
    public final int kind;
    public final Object target;

    public WrapperAction(Object callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 lands here, so the target must then be the picker's
                // MutableState.
                return NewBoardFragment.hideEmojiPicker((MutableState) this.target);
        }
    }
}
