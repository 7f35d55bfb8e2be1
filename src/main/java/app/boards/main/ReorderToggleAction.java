/*
 * Toggles board-reorder editing. If editing is on when clicked, it logs two analytics events and
 * launches SaveBoardsOrderCoroutine in the MainViewModel's scope before turning editing off. If
 * editing is off, it only turns editing on.
 */
package app.boards.main;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import app.analytics2.AnalyticsEvent;
import app.analytics2.EventFactoryKt;

import analytics2.AnalyticsHelper;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;

public final class ReorderToggleAction implements Function0 {
    public final MutableState<Boolean> $editingState;
    public final MainFragment $screen;

    public ReorderToggleAction(MainFragment mainFragment, MutableState<Boolean> mutableState) {
        this.$screen = mainFragment;
        this.$editingState = mutableState;
    }

    @Override
    public final Object invoke() {
        // The state is read before the flip at the end, so the logging and launch happen only on
        // the true-to-false transition.
        if (this.$editingState.getValue()) {
            AnalyticsEvent event = EventFactoryKt.toEvent("app_boards_reorder");
            AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
            analyticsHelper.getClass();
            AnalyticsHelper.logAnalyticsEvent(event, false);
            MainViewModel mainViewModel = this.$screen.getMainViewModel();
            // launch returns at once. The coroutine runs in the view model's scope, so its
            // lifetime follows the view model rather than this click.
            BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveBoardsOrderCoroutine(mainViewModel));
            AnalyticsHelper.logAnalyticsEvent(EventFactoryKt.toEvent("app_reorder_click"), false);
        }
        this.$editingState.setValue(Boolean.valueOf(!this.$editingState.getValue().booleanValue()));
        return Unit.INSTANCE;
    }
}
