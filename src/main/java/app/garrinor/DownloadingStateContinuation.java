/*
 * UI-state reducer that puts the share-video flow into the downloading-file sheet with zero
 * progress. invoke hands the current CalvoRiaUiState to a fresh instance from create.
 * invokeSuspend returns its copy in the same call, because nothing here suspends.
 */
package app.garrinor;

import board.editor.CalvoRiaUiState;
import app.effects.BottomSheetType;
import app.effects.ShareVideoUploadState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$downloadFile$1$1$1", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadingStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Current UI state, assigned only in create; invokeSuspend needs it to be set.
    public Object state;
    // View model whose video download state is read when invokeSuspend runs, not when the lambda
    // is built.
    public final CalvoRiaViewModel viewModel;

    public DownloadingStateContinuation(CalvoRiaViewModel viewModel, Continuation<? super DownloadingStateContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each call yields its own instance holding its own state, so this lambda can be applied
        // more than once without the updates mixing.
        Continuation continuation = new DownloadingStateContinuation(this.viewModel, (Continuation) completion);
        ((DownloadingStateContinuation)continuation).state = value;
        return ((Continuation<Unit>)continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A value that is not a CalvoRiaUiState throws ClassCastException here. Unit is passed as
        // a successful resume value.
        return ((DownloadingStateContinuation) (Object) this.create(((CalvoRiaUiState)value), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the resume value is a failed Result; the Unit from invoke passes.
        ResultKt.throwOnFailure(result);
        // Only the upload-state field changes. Everything else is copied from the current state.
        CalvoRiaUiState current = (CalvoRiaUiState) this.state;
        // Progress is fixed at 0 here, where DownloadProgressContinuation uses the reported
        // progress. For example, a state at progress 40 goes back to 0 after this runs.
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
                new ShareVideoUploadState(BottomSheetType.DOWNLOADING_FILE, this.viewModel.getVideoDownloadState(), 0),
                current.getContentCopyStatus(),
                current.getUnreadMessagesCountText(),
                current.getBoardDetailsInfoUiModel(),
                current.isShareLimitReached());
    }
}
