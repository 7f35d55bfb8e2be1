/*
 * UI-state reducer that closes the download sheet and asks for the share-uploaded-video dialog.
 * invoke passes the current CalvoRiaUiState to a fresh instance from create. invokeSuspend returns
 * a copy with the new effect and a reset upload state. Nothing suspends, so the copy returns in
 * the same call.
 */
package app.garrinor;

import android.net.Uri;

import board.editor.CalvoRiaUiState;
import app.effects.BoardEffect;
import app.effects.BottomSheetType;
import app.effects.ShareVideoUploadState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$downloadFile$1$1$3$1", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class UriStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Current UI state, assigned only in create; invokeSuspend needs it to be set.
    public Object state;
    public final CalvoRiaViewModel viewModel;
    // Uri handed on to the dialog effect, shared by every instance create makes.
    public final Uri uri;

    public UriStateContinuation(CalvoRiaViewModel viewModel, Uri uri, Continuation<? super UriStateContinuation> completion) {
        // Arity 2 matches invoke's state and completion arguments.
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.uri = uri;
    }

    @Override
    
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A new instance per call keeps the view model and the uri but takes its own state.
        Continuation continuation = new UriStateContinuation(this.viewModel, this.uri, (Continuation) completion);
        ((UriStateContinuation)continuation).state = value;
        return ((Continuation<Unit>)continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A value that is not a CalvoRiaUiState throws ClassCastException. Unit resumes as
        // success.
        return ((UriStateContinuation) (Object) this.create(((CalvoRiaUiState)value), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value; the Unit from invoke passes.
        ResultKt.throwOnFailure(result);
        CalvoRiaUiState currentState = (CalvoRiaUiState)this.state;
        // Sheet type NONE with progress 0 resets the upload state. For example, a sheet at
        // DOWNLOADING_FILE with progress 80 becomes NONE with 0. The video download state is read
        // from the view model at this moment.
        ShareVideoUploadState uploadState = new ShareVideoUploadState(BottomSheetType.NONE, this.viewModel.getVideoDownloadState(), 0);
        // Exactly two fields change: the effect and the upload state. The rest is copied from the
        // current state.
        return currentState.copy(
                currentState.isLoading(),
                currentState.isPagesBoard(),
                currentState.getShowContentEditNotAllowedBanner(),
                new BoardEffect.ShowShareUploadedVideoDialog(this.uri),
                currentState.getBoardActivationStatus(),
                currentState.isViewOnly(),
                currentState.isViewOnlyLabelEnabled(),
                currentState.getCanReorder(),
                currentState.getCanSelectAll(),
                currentState.getActionMenuItems(),
                currentState.getBottomSheetMenuItems(),
                currentState.getShowSetupPersonalLinks(),
                currentState.getBannerState(),
                currentState.getEmoji(),
                currentState.getTitle(),
                currentState.isRootFolder(),
                currentState.getContent(),
                currentState.getScrollToContentIndex(),
                currentState.getScreenMode(),
                currentState.getClipboardActions(),
                currentState.getShowFab(),
                currentState.getShowNewKeyMenu(),
                currentState.getShareMultipleImagesState(),
                uploadState,
                currentState.getContentCopyStatus(),
                currentState.getUnreadMessagesCountText(),
                currentState.getBoardDetailsInfoUiModel(),
                currentState.isShareLimitReached());
    }
}
