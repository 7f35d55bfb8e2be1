package app.mail.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The constructor takes changed before content, the reverse of the field order.
 */
public final class ContentComposable implements Function2 {
    public final Function0 content;
    public final int changed;

    public ContentComposable(int changed, Function0 content) {
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        W.n_2 composer = (W.n_2) a;
        ((Integer) b).intValue();
        // The low bit is set on changed. The second argument's value is ignored.
        int changedFlags = Hc.i_2.b(this.changed | 1);
        EmailScreensKt.showBackBar(this.content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
