/*
 * Runs the body of a suspend lambda that records a marketing form as shown and then announces it.
 * Each start goes through create, which builds a fresh copy bound to the new continuation.
 * invokeSuspend then runs the body straight through without suspending.
 */
package app.auth;

import app.hilt.base.PresentationState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "co.selnenia.blisskeyboard.ui.boards.signup.SignUpViewModel$showMarketingFormIfNeeded$1",
        f = "SignUpViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ShowMarketingFormCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AuthViewModel viewModel;
    public final String eventName;

    public ShowMarketingFormCoroutine(final AuthViewModel viewModel, final String eventName,
                                 final Continuation<? super ShowMarketingFormCoroutine> $completion) {
        super(2, (Continuation) $completion);
        this.viewModel = viewModel;
        this.eventName = eventName;
    }

    public final Continuation<Unit> create(final Object value, final Continuation<?> $completion) {
        return (Continuation)(new ShowMarketingFormCoroutine(this.viewModel, this.eventName, (Continuation) $completion));
    }

    public final Object invoke(final Object p1, final Object p2) {
        // p1 goes to create, which ignores it; p2 must be a Continuation, and the copy's body
        // receives Unit.
        return ((ShowMarketingFormCoroutine) (Object) this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object result) {
        final Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda was resumed with a failure, before any state changes.
        ResultKt.throwOnFailure(result);
        final AuthViewModel viewModel = this.viewModel;
        final PresentationState presented = PresentationState.PRESENTED;
        // The form is marked presented for eventName first, so the MarketingForm event is sent
        // only after the repository is updated.
        viewModel.userRepository.setMarketingFormPresented(this.eventName);
        viewModel.events.sendEvent(AuthEvent.MarketingForm.instance);
        return Unit.INSTANCE;
    }
}
