/*
 * Re-runs SelbeTroFragment.LoadingView with the stored modifier, passing flags built from the
 * stored changed value with its lowest bit set.
 */
package app.selbetro;

import androidx.compose.ui.Modifier;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final SelbeTroFragment fragment;
    public final Modifier modifier;
    public final int changed;

    public ContentLambda(SelbeTroFragment fragment, Modifier modifier, int i) {
        this.fragment = fragment;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR with 1 forces bit 0 on before updateChangedFlags: changed 0 becomes 1 and changed 6
        // becomes 7. The incoming int is ignored.
        int iUpdateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
        SelbeTroFragment selbeTroFragment = this.fragment;
        selbeTroFragment.LoadingView(this.modifier, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
