/*
 * Wraps PageEditorContent.newPagesThemesBanner as Compose content with three captured callbacks,
 * which are passed along with the Composer on each invoke. The second argument must be an Integer,
 * or the cast throws ClassCastException.
 */
package app.pageeditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

public final class TripleActionContent implements Function2 {
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;

    /**
     * changed is not stored, because invoke computes its own flags on every call.
     */
    public TripleActionContent(Function0 onFirst, Function0 onSecond, Function0 onThird, int changed) {
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
    }

    /**
     * The callbacks reach newPagesThemesBanner in constructor order, so swapping arguments swaps
     * their roles. Incoming flags are replaced by ChangedFlagsUtil.updateChangedFlags(1).
     */
    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        int changed = ChangedFlagsUtil.updateChangedFlags(1);
        PageEditorContent.newPagesThemesBanner(onFirst, onSecond, onThird, composer, changed);
        return Unit.INSTANCE;
    }
}
