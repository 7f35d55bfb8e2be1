/*
 * Runs one of three actions chosen by the kind given at construction. Kind 0 calls the target as a
 * Function0, and kind 1 navigates back in a NewBoardFragment. Any other kind flips the
 * folder-sharing restriction of the share page. That branch logs the change and routes premium
 * restrictions to the paywall. Otherwise it stores the new flag, starts ToggleBlockCoroutine and
 * rechecks the premium banner.
 */
package addvoice;

import androidx.lifecycle.ViewModelKt;

import app.analytics2.ToggleSwitchedEvent;
import app.selbetro.SelbeTroFragment;
import app.selbetro.ShareBoardMethodPageState;
import app.selbetro.ShareBoardMethodViewModel;
import app.selbetro.ToggleBlockCoroutine;

import co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard.NewBoardFragment;


import analytics2.AnalyticsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import flow.FormStateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Same kind dispatch as the other actions; the default branch toggles restrictFolderSharing on a
 * SelbeTroFragment.
 */
public final class BlockShareFolderToggleAction implements Function0 {
    public final int kind;
    public final Object target;

    public BlockShareFolderToggleAction(Object callback, int i) {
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
                return NewBoardFragment.navigateBack((NewBoardFragment) this.target);
            default:
                ShareBoardMethodViewModel viewModel = ((SelbeTroFragment) this.target).getViewModel();
                FormStateFlow pageStateFlow = viewModel.pageStateFlow;
                // restrictFolderSharing is nullable in the page state, unlike the copy flag.
                Boolean bool = ((ShareBoardMethodPageState) pageStateFlow.state.getValue()).restrictFolderSharing;
                // A null flag counts as false, so the first toggle logs and stores true.
                boolean booleanValue = bool != null ? bool.booleanValue() : false;
                AnalyticsHelper.logAnalyticsEvent(new ToggleSwitchedEvent("block_share_folder", !booleanValue), false);
                // The premium check reads the state again and leaves the flag unchanged when it
                // holds.
                if (((ShareBoardMethodPageState) pageStateFlow.state.getValue()).isRestrictionPremium) {
                    viewModel.showPaywall();
                } else {
                    MutableStateFlow pageState = viewModel.pageState;
                    // Retry until the updated state is stored atomically
                    Object value;
                    // This is a compare-and-set retry. If another writer changes pageState between
                    // the read and the write, the copy is rebuilt from the newer value instead of
                    // discarding that update.
                    do {
                        value = pageState.getValue();
                    } while (!pageState.compareAndSet(value, ShareBoardMethodPageState.copy((ShareBoardMethodPageState) value, false, false, false, false, !booleanValue, false, false, null, null, null, null, false, false, false, false, false, null, false, false, 524271)));
                    // The previous value goes in the second slot, the folder-sharing one, and the
                    // other two slots stay null.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleBlockCoroutine(viewModel, null, Boolean.valueOf(booleanValue), null));
                    viewModel.checkPremiumBannerVisibility();
                }
                return Unit.INSTANCE;
        }
    }
}
