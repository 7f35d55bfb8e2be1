/*
 * Returns a copy of a CalvoRiaUiState in which only the one-time event changes, to a
 * VIDEO_FILE_SIZE_ERROR alert with null data. invoke casts its first argument to CalvoRiaUiState
 * and passes it to create, which returns a new instance holding that state. invokeSuspend on the
 * new instance builds the copy with no suspension point. The class keeps no data beyond the state,
 * so every instance gives the same alert.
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

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$onVideoFileChosen$2", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class VideoFileChosenSizeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    // Arity comes from the caller; create always supplies 2, the number of invoke's parameters.
    public VideoFileChosenSizeCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The receiver is left as it was and a new instance takes the state, so one object can
        // serve many reductions.
        VideoFileChosenSizeCoroutine videoFileChosenSizeCoroutine = new VideoFileChosenSizeCoroutine(2, continuation);
        videoFileChosenSizeCoroutine.state = value;
        return (Continuation<Unit>) (Continuation) videoFileChosenSizeCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        // Unit.INSTANCE as the result means throwOnFailure does nothing here and the copy is
        // returned right away.
        return ((VideoFileChosenSizeCoroutine) (Object) create((CalvoRiaUiState) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Only a failed result from an outside resumption is rethrown, and that happens before any
        // field is read.
        ResultKt.throwOnFailure(result);
        // Only the effect is replaced; other fields keep their current values.
        CalvoRiaUiState current = (CalvoRiaUiState) this.state;
        // Arguments are matched by position across all 28 parameters; the size alert is 4th,
        // replacing oneTimeEvent, while showNewKeyMenu, 22nd, is carried over.
        return current.copy(
                current.isLoading(),
                current.isPagesBoard(),
                current.getShowContentEditNotAllowedBanner(),
                new BoardEffect.ShowAlert(AlertType.VIDEO_FILE_SIZE_ERROR, null),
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
