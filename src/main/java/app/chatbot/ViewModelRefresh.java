/*
 * A no-argument callback that forwards each call to handleClick on the stored fragment and returns
 * Unit.
 */
package app.chatbot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelRefresh implements Function0 {
    public final ReopenPromptFragment viewModel;

    public ViewModelRefresh(ReopenPromptFragment conversationScreen) {
        this.viewModel = conversationScreen;
    }

    @Override
    public final Object invoke() {
        viewModel.handleClick();
        return Unit.INSTANCE;
    }
}
