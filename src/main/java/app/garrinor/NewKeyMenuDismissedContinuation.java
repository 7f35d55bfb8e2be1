package app.garrinor;

import board.editor.CalvoRiaUiState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Sets a single boolean field of the editor state to false and keeps everything else.
 */
@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$onNewKeyMenuDismissed$1", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class NewKeyMenuDismissedContinuation extends SuspendLambda implements Function2{
    public Object state;

    public NewKeyMenuDismissedContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Continuation continuation = new NewKeyMenuDismissedContinuation(2, completion);
        ((NewKeyMenuDismissedContinuation)continuation).state = value;
        return ((Continuation<Unit>)continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((NewKeyMenuDismissedContinuation) (Object) this.create(((CalvoRiaUiState)value), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Mask 266338303 is the 28 low bits minus 2097152, so only one field takes its argument,
        // here false. All others are copied from the current state.
        return CalvoRiaUiState.copy$default(((CalvoRiaUiState)this.state), false, false, null, null, false, false, false, false, null, null, false, null, null, null, false, null, 0, null, null, false, false, null, null, null, null, null, false, 266338303);
    }
}
