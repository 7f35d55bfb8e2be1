package app.chatbot;

import Cf.t_2;

import Gf.c_2;

import Hf.a_2;

import If.e_2;
import If.j_2;

import ih.K_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that never suspends and resets the chat in a single run.
 */
@e_2(c = "co.selnenia.blisskeyboard.ui.chatbot.ChatBotViewModel$startOverPressed$1", f = "ChatBotViewModel.kt", l = {}, m = "invokeSuspend")
public final class StartOverContinuation extends j_2 implements Function2 {
    public final ChatBotViewModel viewModel;

    public StartOverContinuation(ChatBotViewModel chatBotViewModel, c_2<? super StartOverContinuation> continuation2) {
        super(2, (c_2) continuation2);
        this.viewModel = chatBotViewModel;
    }

    @Override
    public final c_2<Unit> create(Object obj, c_2<?> continuation2) {
        return (c_2<Unit>) (c_2) new StartOverContinuation(viewModel, (c_2) continuation2);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((StartOverContinuation) (Object) create((K_2) p0, (c_2) p1)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutine_suspended = a_2.COROUTINE_SUSPENDED;
        t_2.b(result);
        // Order matters: the index returns to 0 and messages are cleared before the initial
        // avatars are added, so the avatars start a fresh list.
        viewModel.stepIndex = 0;
        viewModel.messages.clear();
        viewModel.addInitialAvatars();
        // The introduction is handed off as its own coroutine; this body does not wait for it.
        ih.i_2.b(androidx.lifecycle.c0_2.a(viewModel), null, new IntroductionCoroutine(viewModel, null), 3);
        return Unit.a;
    }
}
