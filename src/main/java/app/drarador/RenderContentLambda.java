/*
 * Recompose callback that calls the fragment's Screen again with flags taken from
 * ChangedFlagsUtil.updateChangedFlags(1).
 */
package app.drarador;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderContentLambda implements Function2 {

    public final DraraDorFragment fragment;

    public RenderContentLambda(DraraDorFragment fragment, int changed) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();

        // Screen receives the result of updateChangedFlags(1), a fixed input, on every call.
        int changed2 = ChangedFlagsUtil.updateChangedFlags(1);
        fragment.Screen(composer2, changed2);
        return Unit.INSTANCE;
    }
}
