/*
 * Returns a copy of a CalvoRiaUiState whose one-time event becomes a VIDEO_FILE_EXTENSION_ERROR
 * alert bound to the VideoFileInfo captured at construction. invoke casts the incoming value to
 * CalvoRiaUiState, and create makes a new instance that carries it and the same file info.
 * invokeSuspend then builds the copy in a single step with no suspension point, and that copy is
 * returned directly as the function's result.
 */
package app.garrinor;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.effects.AlertType;

import app.effects.BoardEffect;

import app.video.VideoFileInfo;

import board.editor.CalvoRiaUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$onVideoFileChosen$1", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class VideoFileChosenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    // Passed unchanged to each instance create makes and then into the alert; a null here reaches
    // ShowAlert as null.
    public final VideoFileInfo videoFileInfo;

    public VideoFileChosenCoroutine(VideoFileInfo videoFileInfo, Continuation<? super VideoFileChosenCoroutine> continuation) {
        // Arity 2 matches invoke, which takes the state and the completion.
        super(2, (Continuation) continuation);
        this.videoFileInfo = videoFileInfo;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // create does not modify this object, so the same lambda can be applied to successive
        // states.
        VideoFileChosenCoroutine videoFileChosenCoroutine = new VideoFileChosenCoroutine(this.videoFileInfo, (Continuation) continuation);
        videoFileChosenCoroutine.state = value;
        return (Continuation<Unit>) (Continuation) videoFileChosenCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        // Unit.INSTANCE is passed as the result, so throwOnFailure has nothing to rethrow; a
        // failure only appears when a caller resumes with one directly.
        return ((VideoFileChosenCoroutine) (Object) create((CalvoRiaUiState) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Unlike the size and duration alerts, this one carries the file info. The new-key menu is
        // closed; other fields keep their current values.
        CalvoRiaUiState current = (CalvoRiaUiState) this.state;
        // copy is positional. The alert fills the 4th slot, oneTimeEvent, and the literal false
        // fills the 22nd, showNewKeyMenu, so reordering lines would move values between fields.
        return current.copy(
                current.isLoading(),
                current.isPagesBoard(),
                current.getShowContentEditNotAllowedBanner(),
                new BoardEffect.ShowAlert(AlertType.VIDEO_FILE_EXTENSION_ERROR, this.videoFileInfo),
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
