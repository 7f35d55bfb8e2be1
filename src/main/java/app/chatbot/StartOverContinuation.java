/*
 * Coroutine body that resets the chat view model to its start. It zeroes the step counter, clears
 * the message list, re-adds the initial avatars, and then launches IntroductionCoroutine in the
 * view model's scope. invokeSuspend finishes in one pass without suspending and returns Unit.
 */
package app.chatbot;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;






import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.chatbot.ChatBotViewModel$startOverPressed$1", f = "ChatBotViewModel.kt", l = {}, m = "invokeSuspend")
public final class StartOverContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatBotViewModel viewModel;

    public StartOverContinuation(ChatBotViewModel chatBotViewModel, Continuation<? super StartOverContinuation> completion) {
        // The 2 is the lambda's arity, one for the scope and one for the continuation.
        super(2, (Continuation) completion);
        this.viewModel = chatBotViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a fresh instance that carries the same view model and the given
        // completion.
        return (Continuation<Unit>) (Continuation) new StartOverContinuation(viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // A fresh copy is built and its body runs at once, with Unit as the resume value.
        return ((StartOverContinuation) (Object) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any view model state changes.
        ResultKt.throwOnFailure(result);
        viewModel.stepIndex = 0;
        // Clearing before addInitialAvatars keeps old messages from remaining alongside the
        // re-added avatars.
        viewModel.messages.clear();
        viewModel.addInitialAvatars();
        // The introduction runs as a separate job, and this coroutine returns without waiting for
        // it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IntroductionCoroutine(viewModel, null));
        return Unit.INSTANCE;
    }
}
