package messages.preview;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.messages2.MessagePresentationModel;
import messages.state.ChatUiState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

/** Content lambda that renders MessagePreview with the flag of the current UI state. */
public final class PreviewContent implements Function2 {
    public final MessagePreviewFragment fragment;
    public final MessagePresentationModel item;
    public final MutableState uiState;

    /**
     * The parameter order (item, fragment, uiState) differs from the field order. Callers must
     * pass arguments in this order.
     */
    public PreviewContent(MessagePresentationModel item, MessagePreviewFragment fragment, MutableState uiState) {
        this.fragment = fragment;
        this.item = item;
        this.uiState = uiState;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int number = ((Number) obj2).intValue();
        // Example: flags 6 gives 6 & 3 = 2. With composer.getSkipping() also true, composer.skipToGroupEnd() runs and the
        // preview is not rendered.
        if ((number & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The flag is read from uiState on each render, not captured at construction, so the
            // current value is always used.
            boolean z = ((ChatUiState) this.uiState.getValue()).isFeedEnabled();
            this.fragment.MessagePreview(this.item, z, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
