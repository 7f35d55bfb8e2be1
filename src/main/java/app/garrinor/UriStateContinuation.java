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

/**
 * Closes the sheet with type NONE and progress 0, and emits the share-uploaded-video dialog effect
 * for uri.
 */
@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$downloadFile$1$1$3$1", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class UriStateContinuation extends SuspendLambda implements Function2{
    public Object state;
    public final CalvoRiaViewModel viewModel;
    public final Uri uri;

    public UriStateContinuation(CalvoRiaViewModel viewModel, Uri uri, Continuation<? super UriStateContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.uri = uri;
    }

    @Override
    
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Continuation continuation = new UriStateContinuation(this.viewModel, this.uri, (Continuation) completion);
        ((UriStateContinuation)continuation).state = value;
        return ((Continuation<Unit>)continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((UriStateContinuation) (Object) this.create(((CalvoRiaUiState)value), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CalvoRiaUiState currentState = (CalvoRiaUiState)this.state;
        ShareVideoUploadState uploadState = new ShareVideoUploadState(BottomSheetType.NONE, this.viewModel.getVideoDownloadState(), 0);
        // Mask 260046839 is the 28 low bits minus 8 and minus 8388608, so exactly two fields
        // change: the effect and the upload state. The rest is copied from the current state.
        return CalvoRiaUiState.copy$default(currentState, false, false, new BoardEffect.ShowShareUploadedVideoDialog(this.uri), null, false, false, false, false, null, null, false, null, null, null, false, null, 0, null, null, false, false, null, uploadState, null, null, null, false, 260046839);
    }
}
