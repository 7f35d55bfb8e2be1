package app.garrinor;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import board.editor.CalvoRiaUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * State reducer: maps the current CalvoRiaUiState to a copy that changes only the title. It
 * never suspends.
 */
@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$onTitleUpdated$1", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class TitleUpdatedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final String title;

    public TitleUpdatedCoroutine(String str, Continuation<? super TitleUpdatedCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.title = str;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Every call gets a new instance carrying the same title, so one reducer can be applied to
        // many states.
        TitleUpdatedCoroutine titleUpdatedCoroutine = new TitleUpdatedCoroutine(this.title, (Continuation) continuation);
        titleUpdatedCoroutine.state = value;
        return (Continuation<Unit>) (Continuation) titleUpdatedCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        // Binds the incoming state and runs it at once; the passed Unit only satisfies
        // invokeSuspend.
        return ((TitleUpdatedCoroutine) (Object) create((CalvoRiaUiState) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result carries a failure, before any state is built.
        ResultKt.throwOnFailure(result);
        // Fields whose bit is set in the mask keep their current values; title is the value passed
        // in.
        return CalvoRiaUiState.copy$default((CalvoRiaUiState) this.state, false, false, null, null, false, false, false, false, null, null, false, null, null, this.title, false, null, 0, null, null, false, false, null, null, null, null, null, false, 268419071);
    }
}
