/*
 * Returns a copy of a CalvoRiaUiState whose one-time event is a VIDEO_FILE_UNKNOWN_ERROR alert
 * with null data. invoke casts the incoming value to CalvoRiaUiState, and create wraps it in a new
 * instance. invokeSuspend then computes the copy in one step, without a suspension point. Nothing
 * besides the state is stored, so the outcome depends only on the state passed in.
 */
package app.garrinor;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.effects.AlertType;

import app.effects.BoardEffect;

import board.editor.CalvoRiaUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$onVideoFileChosen$videoFileInfo$1$1", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class VideoFileInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    // The arity is chosen by the caller, while create always passes 2 to match invoke.
    public VideoFileInfoCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The new instance holds the state, and this one is left unchanged for reuse.
        VideoFileInfoCoroutine videoFileInfoCoroutine = new VideoFileInfoCoroutine(2, continuation);
        videoFileInfoCoroutine.state = value;
        return (Continuation<Unit>) (Continuation) videoFileInfoCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        // invokeSuspend gets Unit.INSTANCE, so throwOnFailure lets it through and the copied state
        // is the return value.
        return ((VideoFileInfoCoroutine) (Object) create((CalvoRiaUiState) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result can only come from a direct resumption, and it is rethrown before state
        // is touched.
        ResultKt.throwOnFailure(result);
        // The new-key menu is closed; other fields keep their current values.
        CalvoRiaUiState current = (CalvoRiaUiState) this.state;
        // copy is positional with 28 arguments. The unknown-error alert goes 4th, oneTimeEvent,
        // and the false goes 22nd, showNewKeyMenu, so a swapped line would put a value into a
        // different field.
        return current.copy(
                current.isLoading(),
                current.isPagesBoard(),
                current.getShowContentEditNotAllowedBanner(),
                new BoardEffect.ShowAlert(AlertType.VIDEO_FILE_UNKNOWN_ERROR, null),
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
