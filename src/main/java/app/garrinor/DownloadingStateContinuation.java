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

/**
 * Opens the downloading-file sheet with the view model's current download state and progress 0.
 */
@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$downloadFile$1$1$1", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadingStateContinuation extends SuspendLambda implements Function2{
    public Object state;
    public final CalvoRiaViewModel viewModel;

    public DownloadingStateContinuation(CalvoRiaViewModel viewModel, Continuation<? super DownloadingStateContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Continuation continuation = new DownloadingStateContinuation(this.viewModel, (Continuation) completion);
        ((DownloadingStateContinuation)continuation).state = value;
        return ((Continuation<Unit>)continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((DownloadingStateContinuation) (Object) this.create(((CalvoRiaUiState)value), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Mask 260046847 is the 28 low bits minus 8388608, so only the upload-state field changes.
        // Everything else is copied from the current state.
        return CalvoRiaUiState.copy$default(((CalvoRiaUiState)this.state), false, false, null, null, false, false, false, false, null, null, false, null, null, null, false, null, 0, null, null, false, false, null, new ShareVideoUploadState(BottomSheetType.DOWNLOADING_FILE, this.viewModel.getVideoDownloadState(), 0), null, null, null, false, 260046847);
    }
}
