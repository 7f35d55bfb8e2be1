/*
 * Returns a copy of a CalvoRiaUiState in which only the share-video upload state is rebuilt, with
 * bottom sheet type NONE and the view model's video download state. invoke casts the incoming
 * value to CalvoRiaUiState, and create makes a new instance holding it and the same view model.
 * invokeSuspend then produces the copy in one step without suspending. The view model is queried
 * when invokeSuspend runs, not when the object is built, so it sees the download state of that
 * moment.
 */
package app.garrinor;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.effects.BottomSheetType;

import app.effects.ShareVideoUploadState;

import board.editor.CalvoRiaUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$onVideoDownloadBottomSheetDismissed$1", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class VideoDownloadDismissedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create on the new instance; the object that create is called on keeps its own value.
    public Object state;
    // Handed to each instance create builds, so getVideoDownloadState is always read from the same
    // view model.
    public final CalvoRiaViewModel viewModel;

    public VideoDownloadDismissedCoroutine(CalvoRiaViewModel calvoRiaViewModel, Continuation<? super VideoDownloadDismissedCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = calvoRiaViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Building a fresh object per call leaves this one untouched, so the same reducer can be
        // reused.
        VideoDownloadDismissedCoroutine videoDownloadDismissedCoroutine = new VideoDownloadDismissedCoroutine(this.viewModel, (Continuation) continuation);
        videoDownloadDismissedCoroutine.state = value;
        return (Continuation<Unit>) (Continuation) videoDownloadDismissedCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        // The result of invokeSuspend is returned as is; with Unit.INSTANCE as input,
        // throwOnFailure does not throw here.
        return ((VideoDownloadDismissedCoroutine) (Object) create((CalvoRiaUiState) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result reaches this point only through an outside resumption, and it is
        // rethrown before state is touched.
        ResultKt.throwOnFailure(result);
        CalvoRiaUiState current = (CalvoRiaUiState) this.state;
        // copy is positional: the rebuilt ShareVideoUploadState is the 24th of 28 arguments, right
        // after getShareMultipleImagesState, and every other slot passes the current value
        // through.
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
                current.getShowNewKeyMenu(),
                current.getShareMultipleImagesState(),
                new ShareVideoUploadState(BottomSheetType.NONE, this.viewModel.getVideoDownloadState(), 0),
                current.getContentCopyStatus(),
                current.getUnreadMessagesCountText(),
                current.getBoardDetailsInfoUiModel(),
                current.isShareLimitReached());
    }
}
