/*
 * Composable callback that renders FormPanel.hideHeader with the stored layout info and content
 * lambda, using the Composer passed as its first argument.
 */
package app.header;

import androidx.compose.runtime.internal.ComposableLambda;
import recompose.ChangedFlagsUtil;
import app.lazylist.PagerLayoutInfo;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HideHeaderAction implements Function2 {
    public final PagerLayoutInfo lifecycle;
    public final ComposableLambda scope;

    public HideHeaderAction(PagerLayoutInfo pagerLayoutInfo, ComposableLambda composableLambda, int changed) {
        this.lifecycle = pagerLayoutInfo;
        this.scope = composableLambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Only the first argument is read, as the Composer; the second one is ignored.
        Composer composer = (Composer)object;
        // Flags are computed anew on every call from ChangedFlagsUtil.updateChangedFlags(49).
        int n = ChangedFlagsUtil.updateChangedFlags(49);
        FormPanel.hideHeader(this.lifecycle, this.scope, composer, n);
        return Unit.INSTANCE;
    }
}
