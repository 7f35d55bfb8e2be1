/*
 * Composable callback that renders FormPanel.showHeader with the stored layout info and content
 * lambda, using the Composer passed as its first argument.
 */
package app.header;

import androidx.compose.runtime.internal.ComposableLambda;
import recompose.ChangedFlagsUtil;
import app.lazylist.PagerLayoutInfo;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowHeaderAction implements Function2 {
    public final PagerLayoutInfo scope;
    public final ComposableLambda state;

    public ShowHeaderAction(PagerLayoutInfo pagerLayoutInfo, ComposableLambda composableLambda, int changed) {
        this.scope = pagerLayoutInfo;
        state = composableLambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Only the first argument is used, as the Composer; the second one is never read.
        Composer composer = (Composer)object;
        // Each call gets its flags anew from ChangedFlagsUtil.updateChangedFlags(49).
        int $composer = ChangedFlagsUtil.updateChangedFlags(49);
        FormPanel.showHeader(this.scope, state, composer, $composer);
        return Unit.INSTANCE;
    }
}
