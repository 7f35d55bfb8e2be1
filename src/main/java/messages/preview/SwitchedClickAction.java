/*
 * Serves two click behaviours selected by mode, and what first and second must hold depends on it.
 * Mode 0 expects a MessagePreviewFragment and a MessagePresentationModel, and every other mode
 * expects a CoroutineScope and a ModalBottomSheetState. A wrong pair only fails, with
 * ClassCastException, when the callback is invoked.
 */
package messages.preview;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;


import app.monetization.UpsellSource;
import app.pages.MainPagerFirstDelay;

import co.selnenia.blisskeyboard.ui.ContentActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.messages2.MessagePresentationModel;
import androidx.compose.material.ModalBottomSheetState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

// Anonymous callback classes (merged by switch dispatch on `mode`).
public final class SwitchedClickAction implements Function0 {
    public final int mode;
    public final Object first;
    public final Object second;

    public SwitchedClickAction(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0: {
                MessagePreviewFragment fragment = (MessagePreviewFragment) first;
                MessagePresentationModel item = (MessagePresentationModel) second;
                // At the board limit, the root router gets the ContentBlockedPopup upsell source
                // and the item is not handled. Below the limit, the item goes to
                // handleInactiveBoard with false.
                if (fragment.getPreviewViewModel().hasReachedBoardLimit()) {
                    fragment.getRootRouter().setPendingMedia(UpsellSource.ContentBlockedPopup.INSTANCE, null, null);
                } else {
                    fragment.getPreviewViewModel().handleInactiveBoard(item, false);
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope scope = (CoroutineScope) first;
                ModalBottomSheetState windowSize = (ModalBottomSheetState) second;
                // launch returns immediately. The MainPagerFirstDelay work runs in the given
                // scope, started eagerly with no added context elements, so invoke does not wait
                // for it to finish.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainPagerFirstDelay(windowSize));
                return Unit.INSTANCE;
            }
        }
    }
}
