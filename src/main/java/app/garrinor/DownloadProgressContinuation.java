/*
 * UI-state reducer for download progress. invoke receives the current CalvoRiaUiState, and create
 * gives it to a fresh instance that shares this one's view model and download result.
 * invokeSuspend then returns a copy whose share-video upload state shows the downloading-file
 * sheet with the reported progress. Nothing here suspends, so the new state comes back in the same
 * call.
 */
package app.garrinor;

import board.editor.CalvoRiaUiState;
import download.DownloadState;
import app.effects.BottomSheetType;
import app.effects.ShareVideoUploadState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$downloadFile$1$1$2", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadProgressContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Current UI state, set only by create. An instance made directly through the constructor has
    // null here, and invokeSuspend fails on it.
    public Object state;
    public final CalvoRiaViewModel viewModel;
    // Download state captured at construction and reused unchanged by every instance create makes.
    // It is not the result parameter of invokeSuspend, which is the resume value.
    public final DownloadState result;

    public DownloadProgressContinuation(CalvoRiaViewModel viewModel, DownloadState result, Continuation<? super DownloadProgressContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.result = result;
    }

    @Override
    
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Building a new instance per call keeps each state update separate, so this object's own
        // state field is never overwritten.
        Continuation continuation = new DownloadProgressContinuation(this.viewModel, this.result, (Continuation) completion);
        ((DownloadProgressContinuation)continuation).state = value;
        return ((Continuation<Unit>)continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // value must be a CalvoRiaUiState, or a ClassCastException is thrown. Unit is passed as a
        // successful resume value, so throwOnFailure lets it through.
        return ((DownloadProgressContinuation) (Object) this.create(((CalvoRiaUiState)value), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result.
        ResultKt.throwOnFailure(result);
        // result must be a DownloadState.DownloadProgress, otherwise the cast throws
        // ClassCastException. Only the upload-state field is replaced; every other field is copied.
        CalvoRiaUiState current = (CalvoRiaUiState) this.state;
        // Progress is read from the captured download state each time. For example, a progress of
        // 40 yields ShareVideoUploadState(DOWNLOADING_FILE, the view model's current video
        // download state, 40).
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
                new ShareVideoUploadState(BottomSheetType.DOWNLOADING_FILE, this.viewModel.getVideoDownloadState(), ((DownloadState.DownloadProgress)this.result).getProgress()),
                current.getContentCopyStatus(),
                current.getUnreadMessagesCountText(),
                current.getBoardDetailsInfoUiModel(),
                current.isShareLimitReached());
    }
}
