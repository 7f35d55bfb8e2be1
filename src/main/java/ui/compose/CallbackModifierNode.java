/*
 * Modifier node that passes each received event to its handler's callback. The handler must be
 * assigned before the first event arrives.
 */
package ui.compose;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;

public final class CallbackModifierNode extends Modifier.c_2 implements EventNode {

    @NotNull
    public PhoneVerificationUiState handler;

    @Override
    public final void onEvent(@NotNull AddLinkFragment event) {
        this.handler.callback.invoke(event);
    }
}
