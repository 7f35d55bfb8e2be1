package checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ScreenRenderer implements Function2 {
    public final FormFragment fragment;

    public ScreenRenderer(FormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Uses the same flag check as the text composables: low bits equal to 2 with composer.getSkipping()
        // true calls composer.skipToGroupEnd() instead of Content.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            this.fragment.Content(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
