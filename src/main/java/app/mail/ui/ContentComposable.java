/*
 * Holds a callback and changed bits, and on invoke shows EmailScreensKt.showBackBar with that
 * callback and the Composer, returning Unit.
 */
package app.mail.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ContentComposable implements Function2 {
    public final Function0 content;
    public final int changed;

    /**
     * Takes changed before content, the reverse of the field order.
     */
    public ContentComposable(int changed, Function0 content) {
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        // changed is ORed with 1, so 0 becomes 1.
        int changedFlags = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
        EmailScreensKt.showBackBar(this.content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
