package checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenRenderer implements Function2 {
    public final FormFragment fragment;

    public ScreenRenderer(FormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        W.n_2 composer = (W.n_2) obj;
        // Uses the same flag check as the text composables: low bits equal to 2 with composer.i()
        // true calls composer.C() instead of Content.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.i()) {
            composer.C();
        } else {
            this.fragment.Content(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
