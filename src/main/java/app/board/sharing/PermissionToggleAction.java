/*
 * Zero-argument callback whose behaviour depends on kind. Kind 0 treats target as a
 * ShareBoardFragment and updates its members page state, possibly submitting new permissions. Any
 * other kind treats target as a FolderSnapshotListener and unregisters its listener. A target of
 * the wrong type for the kind fails with ClassCastException when invoked.
 */
package app.board.sharing;

import androidx.lifecycle.ViewModelKt;

import analytics2.AnalyticsHelper;
import analytics2.FolderSnapshotListener;

import app.analytics5.BoardMembersForwardEvent;
import app.analytics2.EventCategory;

import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission;

import kotlinx.coroutines.flow.MutableStateFlow;

import logging.Logger;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PermissionToggleAction implements Function0 {
    public final Object target;
    public final int kind;

    public PermissionToggleAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    final public Object invoke() {
        switch (kind) {
            case 0:
                return invoke0();
            default:
                return invoke1();
        }
    }

    final private Object invoke0() {
        MembersViewModel viewModel;
        ShareBoardFragment fragment;
        fragment = (ShareBoardFragment) this.target;
        viewModel = fragment.getViewModel();

        MutableStateFlow stateFlow = viewModel.state;

        // In COEDITORS_BLOCKED mode only the page state is rewritten. Nothing is logged or
        // submitted.
        if (((ShareBoardPageState) stateFlow.getValue()).pageMode == MembersSection.COEDITORS_BLOCKED) {
            Object value;
            // compareAndSet retries until the copy is written over the exact value it was built
            // from, so a concurrent update to the flow is not lost.
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                    ShareBoardPageState.copy((ShareBoardPageState) value, null, null, null, null, null, false, true, 127))) {
            }
        } else {
            Object value;
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                    ShareBoardPageState.copy((ShareBoardPageState) value, null, null, null, null, null, true, false, 223))) {
            }

            // Read back once after the update, so the analytics category, the logged members and
            // the submitted state all come from the same snapshot.
            ShareBoardPageState state = (ShareBoardPageState) stateFlow.getValue();
            MembersSection members = MembersSection.MEMBERS;

            AnalyticsHelper.INSTANCE.logAnalyticsEvent(new BoardMembersForwardEvent(
                    state.pageMode == members ? EventCategory.MEMBERS : EventCategory.CO_EDITORS
            ), false);

            Logger.Crashlytics.log("### Setting permissions: " + state.members);

            // MEMBERS mode grants READ_AND_SHARE. Every other mode that reaches this branch grants
            // WRITE.
            BoardAccessPermission permission = state.pageMode == members ? BoardAccessPermission.READ_AND_SHARE : BoardAccessPermission.WRITE;

            // Submission runs in the view model's scope, so it is cancelled when the view model is
            // cleared, not when the fragment goes away.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitBoardSuspendLambda(
                    state,
                    viewModel,
                    permission,
                    null
            ));
        }

        return Unit.INSTANCE;
    }

    final private Object invoke1() {
        // Returns whatever unregister returns, not Unit.
        return ((FolderSnapshotListener) this.target).listenerRegistration.unregister();
    }
}
