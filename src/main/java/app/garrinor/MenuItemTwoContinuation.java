package app.garrinor;

import board.editor.CalvoRiaUiState;
import app.effects.AlertType;
import app.effects.BoardEffect;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Shows the delete-board-with-content alert and keeps the rest of the editor state.
 */
@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$onMenuItemClick$2", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class MenuItemTwoContinuation extends SuspendLambda implements Function2{
    public Object state;

    public MenuItemTwoContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Continuation continuation = new MenuItemTwoContinuation(2, completion);
        ((MenuItemTwoContinuation)continuation).state = value;
        return ((Continuation<Unit>)continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((MenuItemTwoContinuation) (Object) this.create(((CalvoRiaUiState)value), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Mask 268435447 is all 28 low bits except 8, so only the effect is replaced. Every other
        // argument is ignored and copied from the current state.
        return CalvoRiaUiState.copy$default(((CalvoRiaUiState)this.state), false, false, new BoardEffect.ShowAlert(AlertType.DELETE_BOARD_WITH_CONTENT, null), null, false, false, false, false, null, null, false, null, null, null, false, null, 0, null, null, false, false, null, null, null, null, null, false, 268435447);
    }
}
