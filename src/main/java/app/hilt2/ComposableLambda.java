/*
 * Recomposition callback that calls PaywallErrorDialog.Content again on the supplied composer,
 * with flags from ChangedFlagsUtil.updateChangedFlags(1).
 */
package app.hilt2;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    public final PaywallErrorDialog fragment;

    public ComposableLambda(PaywallErrorDialog fragment, int i) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming flags are not used. Content is re-run with flags derived from 1.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = ChangedFlagsUtil.updateChangedFlags(1);
        PaywallErrorDialog fragment = this.fragment;
        // Runs on every invocation, with no skipping check, unlike ComposableContent.
        fragment.Content(composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
