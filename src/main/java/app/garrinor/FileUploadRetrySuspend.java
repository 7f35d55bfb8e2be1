/*
 * Produces a copy of the current CalvoRiaUiState carrying a snackbar effect for a fixed resource
 * id, the same id FileUploadDeleteSuspend uses. Each call first goes through create, which binds
 * the input state to a fresh instance. invokeSuspend then builds and returns the copy without
 * suspending.
 */
package app.garrinor;

import app.effects.BoardEffect;
import board.editor.CalvoRiaUiState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$onFileUploadRetryClicked$1", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class FileUploadRetrySuspend extends SuspendLambda implements Function2<CalvoRiaUiState, Continuation<? super Unit>, Object> {
    // Input for one run. It is set only on the fresh instance that create returns and is read once
    // by invokeSuspend.
    public Object state;

    // Forwards arity to SuspendLambda; create passes 2, the parameter count of Function2.
    public FileUploadRetrySuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The original instance is never mutated; the new one gets completion as its continuation
        // and value as its state.
        FileUploadRetrySuspend instance = new FileUploadRetrySuspend(2, completion);
        instance.state = value;
        return (Continuation) instance;
    }

    @Override
    public final Object invoke(CalvoRiaUiState calvoRiaUiState, Continuation<? super Unit> continuation) {
        return ((FileUploadRetrySuspend) (Object) create(calvoRiaUiState, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure in result; on success the value itself is not used.
        ResultKt.throwOnFailure(result);
        // Only the effect replaces the current value.
        CalvoRiaUiState current = (CalvoRiaUiState) state;
        // The ShowSnackbar fills the fourth argument, the one-time-event slot used by the other
        // transforms. The other arguments must stay in copy's declared order.
        return current.copy(
                current.isLoading(),
                current.isPagesBoard(),
                current.getShowContentEditNotAllowedBanner(),
                new BoardEffect.ShowSnackbar(2131952658),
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
