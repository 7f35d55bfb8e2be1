/*
 * Re-runs SelbeTroFragment.Content with the stored page state and member list on the given
 * composer, using flags from updateChangedFlags(1).
 */
package app.selbetro;

import java.util.List;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final ShareBoardMethodPageState arguments;
    public final SelbeTroFragment fragment;
    public final List members;

    /**
     * Only the fragment, the page state and the list are kept.
     */
    public ListContentLambda(SelbeTroFragment fragment, ShareBoardMethodPageState shareBoardMethodPageState, List<String> list, int i) {
        this.fragment = fragment;
        this.arguments = shareBoardMethodPageState;
        this.members = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags are constant, so every call passes the same value whatever invoke receives.
        int iUpdateChangedFlags = ChangedFlagsUtil.updateChangedFlags(1);
        SelbeTroFragment selbeTroFragment = this.fragment;
        selbeTroFragment.Content(this.arguments, this.members, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
