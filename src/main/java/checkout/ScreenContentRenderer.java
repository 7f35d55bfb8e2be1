package checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentRenderer implements Function2 {
    public final FormFragment fragment;

    public ScreenContentRenderer(FormFragment fragment, int i) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer, or the cast or getClass() call throws; its value
        // is otherwise ignored.
        W.n_2 composer = (W.n_2) obj;
        ((Integer) obj2).getClass();
        int changedFlags = Hc.i_2.b(1);
        this.fragment.Content(composer, changedFlags);
        return Unit.INSTANCE;
    }
}
