package app.garrinor;

import board.editor.CalvoRiaUiState;
import app.download.DownloadState;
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
 * Keeps the downloading-file sheet and updates it with the progress carried by result.
 */
@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$downloadFile$1$1$2", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadProgressContinuation extends SuspendLambda implements Function2{
    public Object state;
    public final CalvoRiaViewModel viewModel;
    public final DownloadState result;

    public DownloadProgressContinuation(CalvoRiaViewModel viewModel, DownloadState result, Continuation<? super DownloadProgressContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.result = result;
    }

    @Override
    
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Continuation continuation = new DownloadProgressContinuation(this.viewModel, this.result, (Continuation) completion);
        ((DownloadProgressContinuation)continuation).state = value;
        return ((Continuation<Unit>)continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((DownloadProgressContinuation) (Object) this.create(((CalvoRiaUiState)value), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // result must be a DownloadState.DownloadProgress, otherwise the cast throws
        // ClassCastException. Mask 260046847 replaces only the upload-state field and copies every
        // other field.
        return CalvoRiaUiState.copy$default(((CalvoRiaUiState)this.state), false, false, null, null, false, false, false, false, null, null, false, null, null, null, false, null, 0, null, null, false, false, null, new ShareVideoUploadState(BottomSheetType.DOWNLOADING_FILE, this.viewModel.getVideoDownloadState(), ((DownloadState.DownloadProgress)this.result).progress), null, null, null, false, 260046847);
    }
}
