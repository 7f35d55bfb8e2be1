/*
 * UI-state reducer that hides the new-key menu. DismissNewKeyMenuCallback builds it with arity 2
 * and a null completion and passes it to updateUiState. invoke hands the current CalvoRiaUiState
 * to a fresh instance from create, and invokeSuspend returns the copy in the same call, because
 * nothing suspends.
 */
package app.garrinor;

import board.editor.CalvoRiaUiState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$onNewKeyMenuDismissed$1", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class NewKeyMenuDismissedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Current UI state, set only by create; invokeSuspend needs it to be non-null.
    public Object state;

    // Takes the arity and a completion that may be null; create passes arity 2.
    public NewKeyMenuDismissedContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each call yields its own instance, so repeated dismissals never share a state field.
        Continuation continuation = new NewKeyMenuDismissedContinuation(2, completion);
        ((NewKeyMenuDismissedContinuation)continuation).state = value;
        return ((Continuation<Unit>)continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A value that is not a CalvoRiaUiState throws ClassCastException. Unit is passed as the
        // successful resume value.
        return ((NewKeyMenuDismissedContinuation) (Object) this.create(((CalvoRiaUiState)value), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result; the Unit from invoke passes.
        ResultKt.throwOnFailure(result);
        // Only the new-key menu flag changes, here to false. All others are copied from the current
        // state.
        CalvoRiaUiState current = (CalvoRiaUiState) this.state;
        // The menu flag is the 22nd of 28 positional arguments. For example, a state with
        // showNewKeyMenu true comes back false, and one already false stays false, so dismissing
        // twice is harmless.
        return current.copy(
                current.isLoading(),
                current.isPagesBoard(),
                current.getShowContentEditNotAllowedBanner(),
                current.getOneTimeEvent(),
                current.getBoardActivationStatus(),
                current.isViewOnly(),
                current.isViewOnlyLabelEnabled(),
                current.getCanReorder(),
                current.getCanSelectAll(),
                current.getActionMenuItems(),
                current.getBottomSheetMenuItems(),
                current.getShowSetupPersonalLinks(),
                current.getBannerState(),
                current.getEmoji(),
                current.getTitle(),
                current.isRootFolder(),
                current.getContent(),
                current.getScrollToContentIndex(),
                current.getScreenMode(),
                current.getClipboardActions(),
                current.getShowFab(),
                false,
                current.getShareMultipleImagesState(),
                current.getShareVideoUploadState(),
                current.getContentCopyStatus(),
                current.getUnreadMessagesCountText(),
                current.getBoardDetailsInfoUiModel(),
                current.isShareLimitReached());
    }
}
