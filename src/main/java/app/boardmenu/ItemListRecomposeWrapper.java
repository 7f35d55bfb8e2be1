/*
 * Holds the arguments of one BoardActionBar.ActionBar call and replays them when invoked: the
 * first invoke argument is cast to the Composer, the second is ignored, and Unit is returned.
 */
package app.boardmenu;

import java.util.List;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import app.effects.BoardDetailsData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListRecomposeWrapper implements Function2 {
    public final int changed;
    public final List entries;
    public final String label;
    public final BoardDetailsData model;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final List options;
    public final Modifier modifier;
    public final float weight;

    /**
     * The constructor and the call share one order (modifier, model, label, weight, entries,
     * options, onSelect, onDismiss, then the flags), so each parameter maps to the ActionBar
     * argument at the same position.
     */
    public ItemListRecomposeWrapper(Modifier modifier, BoardDetailsData boardDetailsData, String str, float weight, List entries, List list, Function1 onSelect, Function0 onDismiss, int i) {
        this.modifier = modifier;
        this.model = boardDetailsData;
        this.label = str;
        this.weight = weight;
        this.entries = entries;
        this.options = list;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        // With changed 6, every replay passes 7 to updateChangedFlags while the field itself stays
        // 6.
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // restart the composable with the force bit set in its changed flags
        int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
        BoardActionBar.ActionBar(this.modifier, this.model, this.label, this.weight, this.entries, this.options, this.onSelect, this.onDismiss, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
