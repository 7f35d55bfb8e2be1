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
 * Reducer run when personal links change. It refreshes the unfilled-parameters flag.
 */
@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.calvoria.CalvoRiaViewModel$subscribeToPersonalLinksChanges$1$1$1", f = "CalvoRiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class PersonalLinksSuspend extends SuspendLambda implements Function2<CalvoRiaUiState, Continuation<? super Unit>, Object> {
    public Object state;
    public final CalvoRiaViewModel viewModel;

    public PersonalLinksSuspend(CalvoRiaViewModel calvoRiaViewModel, Continuation<? super PersonalLinksSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = calvoRiaViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The view model is captured, not the flag value, so each reduction reads the current
        // answer.
        PersonalLinksSuspend instance = new PersonalLinksSuspend(this.viewModel, (Continuation) completion);
        instance.state = value;
        return (Continuation) instance;
    }

    @Override
    public final Object invoke(CalvoRiaUiState calvoRiaUiState, Continuation<? super Unit> continuation) {
        return ((PersonalLinksSuspend) (Object) create(calvoRiaUiState, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // hasUnfilledParameters is evaluated when the reducer runs, not when it is created.
        return CalvoRiaUiState.copy(
            (CalvoRiaUiState) state,
            false, false, null, null, false, false, false, false, null, null,
            CalvoRiaViewModel.hasUnfilledParameters(this.viewModel), null, null, null,
            false, null, 0, null, null, false, false, null, null, null, null, null, false,
            268433407
        );
    }
}
