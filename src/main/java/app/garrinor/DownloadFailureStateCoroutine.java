/*
 * Works as a state-to-state function. invoke builds a new instance that holds the given state in
 * L$0 and runs invokeSuspend on it immediately, which returns a copy of that state with two fields
 * replaced. The body has no suspension point, so invoke returns the new state directly rather than
 * a suspended marker. The captured view model supplies its current video download state when the
 * copy is made.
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

/**
 * Suspend lambda that turns the current CalvoRiaUiState into the state shown after a file
 * download fails.
 */
@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$downloadFile$1$1$4", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadFailureStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Read when invokeSuspend runs, not at construction, so the copy gets the view model's
    // download state at that moment.
    public final CalvoRiaViewModel $viewModel;
    // Holds the CalvoRiaUiState passed to invoke; set only through create.
    public Object L$0;

    public DownloadFailureStateCoroutine(CalvoRiaViewModel calvoRiaViewModel, Continuation<? super DownloadFailureStateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$viewModel = calvoRiaViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call builds a separate instance, so the state stored in L$0 belongs to one run, and
        // this object's own L$0 is left as it was.
        DownloadFailureStateCoroutine downloadFailureStateCoroutine = new DownloadFailureStateCoroutine(this.$viewModel, (Continuation) continuation);
        downloadFailureStateCoroutine.L$0 = obj;
        return (Continuation<Unit>) (Continuation) downloadFailureStateCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casting obj to CalvoRiaUiState makes any other argument type fail here with
        // ClassCastException. Unit is passed as the resume value and passes throwOnFailure
        // unchanged.
        return ((DownloadFailureStateCoroutine) (Object) create((CalvoRiaUiState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure result. The Unit supplied by invoke is not
        // one.
        ResultKt.throwOnFailure(obj);
        // Shows the failure snackbar and hides the bottom sheet, keeping the download state and
        // setting the third field to 0; every other field keeps its current value.
        CalvoRiaUiState current = (CalvoRiaUiState) this.L$0;
        // copy takes all 28 fields by position, so the argument order must match
        // CalvoRiaUiState.copy exactly. Two same-typed getters swapped would still compile but
        // would put values in the wrong fields. Only two arguments differ from the current state:
        // the fourth, which replaces the one-time event, and the twenty-fourth. For example, a
        // state whose share-video upload state has any sheet type and a count of 5 comes back with
        // BottomSheetType.NONE, the view model's download state and a count of 0, while isLoading,
        // title and every other field stay as they were.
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
