package app.garrinor;

import app.effects.BoardEffect;
import board.editor.CalvoRiaUiState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Reducer for retrying a file upload. It shows the same snackbar resource as the delete reducer.
 */
@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$onFileUploadRetryClicked$1", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class FileUploadRetrySuspend extends SuspendLambda implements Function2<CalvoRiaUiState, Continuation<? super Unit>, Object> {
    public Object state;

    public FileUploadRetrySuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A new instance per call keeps each reduction's state separate.
        FileUploadRetrySuspend instance = new FileUploadRetrySuspend(2, completion);
        instance.state = value;
        return (Continuation) instance;
    }

    @Override
    public final Object invoke(CalvoRiaUiState calvoRiaUiState, Continuation<? super Unit> continuation) {
        return ((FileUploadRetrySuspend) (Object) create(calvoRiaUiState, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Only the effect should replace the current value. The other arguments are placeholders
        // under the mask.
        return CalvoRiaUiState.copy(
            (CalvoRiaUiState) state,
            false, false,
            new BoardEffect.ShowSnackbar(2131952658),
            null, false, false, false, false, null, null, false, null, null, null,
            false, null, 0, null, null, false, false, null, null, null, null, null, false,
            268435447
        );
    }
}
