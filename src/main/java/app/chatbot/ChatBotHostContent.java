package app.chatbot;

import R.m1_2;

import W.n_2;

import e0.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatBotHostContent implements Function2 {
    public final ReopenPromptFragment viewModel;
    public ChatBotHostContent(ReopenPromptFragment chatBotScreen) {
        this.viewModel = chatBotScreen;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        n_2 compositionLocalMapKt = (n_2) p0;
        if ((3 & ((Number) p1).intValue()) != 2 || !compositionLocalMapKt.i()) {
            // Same skip test as ViewModelScreen; when not skipped, ViewModelScreen is wrapped by
            // b_2.c with a fixed key and passed to m1_2.a.
            m1_2.a( null, null, null,
                    b_2.c(-8276858,
                            new ViewModelScreen(viewModel), compositionLocalMapKt), compositionLocalMapKt, 3072, 7);

        } else {
            compositionLocalMapKt.C();
        }
        return Unit.a;
    }
}
