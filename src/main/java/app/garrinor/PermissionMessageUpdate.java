/*
 * Builds a copy of the current CalvoRiaUiState carrying a snackbar effect for a fixed resource id,
 * one distinct from the id the file-upload transforms use; all other fields are unchanged. As with
 * the other transforms here, create binds the input state to a fresh instance and invoke runs it
 * at once. Unlike them, its Function2 types the continuation as taking a CalvoRiaUiState rather
 * than Unit.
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

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$onWriteExternalPermissionGranted$2$2", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class PermissionMessageUpdate extends SuspendLambda implements Function2<CalvoRiaUiState, Continuation<? super CalvoRiaUiState>, Object> {
    // Input state for a single run, set on the new instance by create.
    public Object state;

    // arity reaches SuspendLambda; create always supplies 2.
    public PermissionMessageUpdate(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // value becomes the new instance's state and completion its continuation; this instance is
        // left unchanged.
        PermissionMessageUpdate instance = new PermissionMessageUpdate(2, completion);
        instance.state = value;
        return (Continuation) instance;
    }

    @Override
    public final Object invoke(CalvoRiaUiState calvoRiaUiState, Continuation<? super CalvoRiaUiState> continuation) {
        // Returns the new state directly, as the body has no suspension point.
        return ((PermissionMessageUpdate) (Object) create(calvoRiaUiState, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure stored in result; success values are ignored.
        ResultKt.throwOnFailure(result);
        // Only the effect replaces the current value.
        CalvoRiaUiState current = (CalvoRiaUiState) state;
        // The snackbar fills the fourth argument, the one-time-event slot; the rest follow copy's
        // parameter order.
        return current.copy(
                current.isLoading(),
                current.isPagesBoard(),
                current.getShowContentEditNotAllowedBanner(),
                new BoardEffect.ShowSnackbar(2131952910),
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
