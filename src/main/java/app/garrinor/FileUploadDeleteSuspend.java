/*
 * Maps the current CalvoRiaUiState to a copy whose one-time event is a snackbar for a fixed
 * resource id, the same id FileUploadRetrySuspend uses; all other fields pass through. create
 * gives each run a fresh instance holding its input state, and invoke calls create and then
 * invokeSuspend. The result is the new state, returned directly.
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

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$onFileUploadDeleteClicked$1", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class FileUploadDeleteSuspend extends SuspendLambda implements Function2<CalvoRiaUiState, Continuation<? super Unit>, Object> {
    // Input state for one run. create writes it on the new instance, and invokeSuspend then casts
    // it.
    public Object state;

    // arity goes to SuspendLambda; create always uses 2 for the two-parameter Function2.
    public FileUploadDeleteSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        FileUploadDeleteSuspend instance = new FileUploadDeleteSuspend(2, completion);
        instance.state = value;
        return (Continuation) instance;
    }

    @Override
    public final Object invoke(CalvoRiaUiState calvoRiaUiState, Continuation<? super Unit> continuation) {
        // Yields the new state object itself, since the body never suspends.
        return ((FileUploadDeleteSuspend) (Object) create(calvoRiaUiState, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the failure held in result, if any; a success value is ignored.
        ResultKt.throwOnFailure(result);
        CalvoRiaUiState current = (CalvoRiaUiState) state;
        // The ShowSnackbar is placed in the fourth argument, the one-time-event slot. Every other
        // argument is the matching current getter in copy's declared order, so a reordered copy
        // signature would misplace values.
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
