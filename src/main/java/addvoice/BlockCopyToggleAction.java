/*
 * Runs one of three actions chosen by the kind given at construction. The third action flips the
 * copy-blocking flag of the share page. It logs the new value and shows the paywall when the
 * restriction is premium. Otherwise it writes the flipped flag into the page state, launches
 * ToggleBlockCoroutine with the previous value, and rechecks the premium banner.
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
 * Same kind dispatch as the other actions; the default branch toggles restrictCopyContent on a
 * SelbeTroFragment.
 */
public final class BlockCopyToggleAction implements Function0 {
    public final int kind;
    public final Object target;

    public BlockCopyToggleAction(Object callback, int i) {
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
                return NewBoardFragment.addEditorClicked((NewBoardFragment) this.target);
            default:
                ShareBoardMethodViewModel viewModel = ((SelbeTroFragment) this.target).getViewModel();
                FormStateFlow pageStateFlow = viewModel.pageStateFlow;
                // z is the value before the toggle, so the analytics event reports !z, the value
                // the user is switching to.
                boolean z = ((ShareBoardMethodPageState) pageStateFlow.state.getValue()).restrictCopyContent;
                AnalyticsHelper.logAnalyticsEvent(new ToggleSwitchedEvent("block_copy", !z), false);
                // On a premium restriction the flag is left untouched and only the paywall is
                // shown.
                if (((ShareBoardMethodPageState) pageStateFlow.state.getValue()).isRestrictionPremium) {
                    viewModel.showPaywall();
                } else {
                    MutableStateFlow pageState = viewModel.pageState;
                    // Retry until the updated state is stored atomically
                    Object value;
                    // Each attempt rebuilds the copy from the latest value, so a concurrent change
                    // to another field is kept rather than overwritten. The loop only exits once
                    // compareAndSet stores the copy over exactly the value it was built from.
                    do {
                        value = pageState.getValue();
                    } while (!pageState.compareAndSet(value, ShareBoardMethodPageState.copy((ShareBoardMethodPageState) value, false, false, false, !z, null, false, false, null, null, null, null, false, false, false, false, false, null, false, false, 524279)));
                    // The coroutine receives the old value z in the copy slot and null for the
                    // other two flags.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleBlockCoroutine(viewModel, Boolean.valueOf(z), null, null));
                    // The banner check runs after the state write, so it sees the toggled flag.
                    viewModel.checkPremiumBannerVisibility();
                }
                return Unit.INSTANCE;
        }
    }
}
