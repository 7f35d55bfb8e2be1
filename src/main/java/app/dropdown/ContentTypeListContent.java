/*
 * A composable lambda that redraws MoreMenu with the modifier, column and row counts, item list,
 * click callback and label function it captured. Both flag words come from construction: the first
 * is ORed with 1 and passed through updateChangedFlags, and the second is passed on as it is. The
 * int given to invoke is not used.
 */
package app.dropdown;

import androidx.compose.ui.Modifier;

import java.util.List;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentTypeListContent implements Function2<Composer, Integer, Unit> {
    public final int $columns;
    public final Function0 $onClick;
    public final int $rows;
    public final Function1 $itemLabel;
    public final List $items;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$changed1;

    public ContentTypeListContent(Modifier modifier, int i, int i2, List list, Function0 function0, Function1 function1, int i3, int i4) {
        this.$modifier = modifier;
        this.$columns = i;
        this.$rows = i2;
        this.$items = list;
        this.$onClick = function0;
        this.$itemLabel = function1;
        this.$$changed = i3;
        this.$$changed1 = i4;
    }

    public final void content(Composer $composer, int $changed) {
        // For example, a stored first word of 0x6 goes out as updateChangedFlags(0x7); the OR only
        // ever sets the lowest bit.
        ToolbarActions.MoreMenu(this.$modifier, this.$columns, this.$rows, this.$items, this.$onClick, this.$itemLabel, $composer, ChangedFlagsUtil.updateChangedFlags(this.$$changed | 1), this.$$changed1);
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        content(composer, num.intValue());
        return Unit.INSTANCE;
    }
}
