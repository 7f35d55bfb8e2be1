/*
 * Works as a state-to-state function. invoke makes a new instance holding the given
 * CalvoRiaUiState in L$0 and runs its body at once. The body returns a copy with the one-time
 * event set to a ShowSnackbar effect and the share-video upload state reset. It has no suspension
 * point, so the caller gets the new state straight back. The view model is captured only to read
 * its current video download state during the copy.
 */
package app.garrinor;

import co.selnenia.blisskeyboard.R;

import app.effects.BoardEffect;
import app.effects.BottomSheetType;
import app.effects.ShareVideoUploadState;
import board.editor.CalvoRiaUiState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$downloadFile$1$1$5", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadSuccessStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Read inside invokeSuspend, so the copy reflects the download state at the time the lambda
    // runs.
    public final CalvoRiaViewModel $viewModel;
    // Holds the CalvoRiaUiState passed to invoke; set only through create.
    public Object L$0;

    public DownloadSuccessStateCoroutine(CalvoRiaViewModel calvoRiaViewModel, Continuation<? super DownloadSuccessStateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$viewModel = calvoRiaViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        DownloadSuccessStateCoroutine downloadSuccessStateCoroutine = new DownloadSuccessStateCoroutine(this.$viewModel, (Continuation) continuation);
        // The state is stored on the new instance, not on this one, so one object can be invoked
        // many times, each with its own state.
        downloadSuccessStateCoroutine.L$0 = obj;
        return (Continuation<Unit>) (Continuation) downloadSuccessStateCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A non-CalvoRiaUiState argument fails the cast here. Unit is passed as the resume value
        // for invokeSuspend to check.
        return ((DownloadSuccessStateCoroutine) (Object) create((CalvoRiaUiState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only when the resume value is a failure result. The Unit from invoke passes.
        ResultKt.throwOnFailure(obj);
        // Sets the snackbar effect and a hidden bottom sheet, keeping the current download state
        // and setting the third field to 0; every other field keeps its current value.
        CalvoRiaUiState current = (CalvoRiaUiState) this.L$0;
        // All 28 arguments are positional and must stay in CalvoRiaUiState.copy's order, because
        // same-typed neighbours such as the Boolean flags would still compile if swapped. The
        // fourth argument replaces the one-time event and the twenty-fourth replaces the
        // share-video upload state. For example, a state with isRootFolder true and a share-video
        // count of 3 comes back with isRootFolder still true, the sheet type NONE and a count of
        // 0.
        return current.copy(
                current.isLoading(),
                current.isPagesBoard(),
                current.getShowContentEditNotAllowedBanner(),
                new BoardEffect.ShowSnackbar(R.string.video_editor_download_message_failure),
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
                new ShareVideoUploadState(BottomSheetType.NONE, this.$viewModel.getVideoDownloadState(), 0),
                current.getContentCopyStatus(),
                current.getUnreadMessagesCountText(),
                current.getBoardDetailsInfoUiModel(),
                current.isShareLimitReached());
    }
}
