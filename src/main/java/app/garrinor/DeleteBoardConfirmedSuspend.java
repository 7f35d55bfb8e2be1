/*
 * Turns the current CalvoRiaUiState into a copy whose one-time event is an alert of type
 * DELETE_BOARD_WITH_MEMBERS, with every other field as it was. DeleteBoardClickAction hands a new
 * instance to updateUiState when the board has members. create builds a fresh instance carrying
 * the given state, and invoke chains create and invokeSuspend. The body returns the new state
 * without suspending.
 */
package app.garrinor;

import app.effects.AlertType;
import app.effects.BoardEffect;
import board.editor.CalvoRiaUiState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$onDeleteBoardWithContentConfirmed$1", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteBoardConfirmedSuspend extends SuspendLambda implements Function2<CalvoRiaUiState, Continuation<? super Unit>, Object> {
    // Input state for one run. create writes it on the new instance, and invokeSuspend casts it to
    // CalvoRiaUiState.
    public Object state;

    // arity is forwarded to SuspendLambda; create always passes 2, matching the two Function2
    // parameters.
    public DeleteBoardConfirmedSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        DeleteBoardConfirmedSuspend instance = new DeleteBoardConfirmedSuspend(2, completion);
        instance.state = value;
        return (Continuation) instance;
    }

    // Runs synchronously: the value returned is the new state itself, never a suspension marker.
    @Override
    public final Object invoke(CalvoRiaUiState calvoRiaUiState, Continuation<? super Unit> continuation) {
        return ((DeleteBoardConfirmedSuspend) (Object) create(calvoRiaUiState, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in result; a success value is otherwise unused.
        ResultKt.throwOnFailure(result);
        // Only the effect replaces the current value.
        CalvoRiaUiState current = (CalvoRiaUiState) state;
        // Positional copy: the new BoardEffect.ShowAlert sits in the fourth slot, where the other
        // transforms pass getOneTimeEvent(). Its second argument is null.
        return current.copy(
                current.isLoading(),
                current.isPagesBoard(),
                current.getShowContentEditNotAllowedBanner(),
                new BoardEffect.ShowAlert(AlertType.DELETE_BOARD_WITH_MEMBERS, null),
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
