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
 * Reducer that swaps in a snackbar effect with a fixed string resource. Every other field comes
 * from the incoming state.
 */
@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$onWriteExternalPermissionGranted$2$2", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class PermissionMessageUpdate extends SuspendLambda implements Function2<CalvoRiaUiState, Continuation<? super Unit>, Object> {
    public Object state;

    public PermissionMessageUpdate(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each reduction gets a fresh instance, so the captured state is never shared. Arity 2 is
        // the state plus the continuation.
        PermissionMessageUpdate instance = new PermissionMessageUpdate(2, completion);
        instance.state = value;
        return (Continuation) instance;
    }

    @Override
    public final Object invoke(CalvoRiaUiState calvoRiaUiState, Continuation<? super Unit> continuation) {
        return ((PermissionMessageUpdate) (Object) create(calvoRiaUiState, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Arguments are positional and tied to the trailing mask. Moving the effect argument means
        // changing the mask to match.
        return CalvoRiaUiState.copy(
            (CalvoRiaUiState) state,
            false, false,
            new BoardEffect.ShowSnackbar(2131952910),
            null, false, false, false, false, null, null, false, null, null, null,
            false, null, 0, null, null, false, false, null, null, null, null, null, false,
            268435447
        );
    }
}
