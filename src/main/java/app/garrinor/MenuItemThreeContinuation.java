/*
 * UI-state reducer that raises the leave-board alert. invoke passes the current CalvoRiaUiState to
 * a fresh instance from create, and invokeSuspend returns a copy whose one-time event asks for
 * that alert. Nothing suspends, so the copy is returned within the same call.
 */
package app.garrinor;

import board.editor.CalvoRiaUiState;
import app.effects.AlertType;
import app.effects.BoardEffect;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$onMenuItemClick$3", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class MenuItemThreeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Current UI state, set only by create; invokeSuspend requires it to be non-null.
    public Object state;

    // Takes the arity and a completion that may be null; create passes arity 2.
    public MenuItemThreeContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each call makes its own instance, so separate updates never share a state field.
        Continuation continuation = new MenuItemThreeContinuation(2, completion);
        ((MenuItemThreeContinuation)continuation).state = value;
        return ((Continuation<Unit>)continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // value must be a CalvoRiaUiState, or a ClassCastException is thrown. Unit resumes as
        // success.
        return ((MenuItemThreeContinuation) (Object) this.create(((CalvoRiaUiState)value), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value is a failed Result; the Unit from invoke passes.
        ResultKt.throwOnFailure(result);
        // Only the effect is replaced. Every other field is copied from the current state.
        CalvoRiaUiState current = (CalvoRiaUiState) this.state;
        // The 28 arguments are positional, with the event in the fourth slot. For example, a state
        // whose event was NoOp comes back with ShowAlert(LEAVE_BOARD, null) and the same content,
        // title and menu items.
        return current.copy(
                current.isLoading(),
                current.isPagesBoard(),
                current.getShowContentEditNotAllowedBanner(),
                new BoardEffect.ShowAlert(AlertType.LEAVE_BOARD, null),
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
                current.getShowNewKeyMenu(),
                current.getShareMultipleImagesState(),
                current.getShareVideoUploadState(),
                current.getContentCopyStatus(),
                current.getUnreadMessagesCountText(),
                current.getBoardDetailsInfoUiModel(),
                current.isShareLimitReached());
    }
}
