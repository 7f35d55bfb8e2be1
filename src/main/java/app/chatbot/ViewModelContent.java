package app.chatbot;

import Hc.i_2;

import W.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelContent implements Function2 {
    public final ReopenPromptFragment viewModel;
    /**
     * $changed is not stored; invoke always passes the fixed 1 instead.
     */
    public ViewModelContent(ReopenPromptFragment viewModel, int $changed) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        n_2 compositeKeyHash = (n_2) p0;
        viewModel.Content(compositeKeyHash, i_2.b(1));
        return Unit.a;
    }
}
