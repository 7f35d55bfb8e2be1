package app.garrinor;

import app.effects.AlertType;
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
 * Reducer that raises the alert for deleting a board that still has members. Every other field is
 * carried over.
 */
@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$onDeleteBoardWithContentConfirmed$1", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteBoardConfirmedSuspend extends SuspendLambda implements Function2<CalvoRiaUiState, Continuation<? super Unit>, Object> {
    public Object state;

    public DeleteBoardConfirmedSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A fresh instance per reduction keeps the captured state separate between calls.
        DeleteBoardConfirmedSuspend instance = new DeleteBoardConfirmedSuspend(2, completion);
        instance.state = value;
        return (Continuation) instance;
    }

    @Override
    public final Object invoke(CalvoRiaUiState calvoRiaUiState, Continuation<? super Unit> continuation) {
        return ((DeleteBoardConfirmedSuspend) (Object) create(calvoRiaUiState, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Arguments are positional against the trailing mask. Only the effect here is meant to
        // replace the current value.
        return CalvoRiaUiState.copy(
            (CalvoRiaUiState) state,
            false, false,
            new BoardEffect.ShowAlert(AlertType.DELETE_BOARD_WITH_MEMBERS, null),
            null, false, false, false, false, null, null, false, null, null, null,
            false, null, 0, null, null, false, false, null, null, null, null, null, false,
            268435447
        );
    }
}
