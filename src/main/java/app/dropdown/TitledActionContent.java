/*
 * A composable lambda that replays CloseableTitle with the modifier, title and click callback it
 * captured. It passes the stored flag word ORed with 1 through updateChangedFlags.
 */
package app.dropdown;

import androidx.compose.ui.Modifier;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledActionContent implements Function2<Composer, Integer, Unit> {
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final String $title;
    public final int $$changed;

    /**
     * The flag word is the first constructor parameter but is stored last. The int the composer
     * gives invoke never reaches CloseableTitle.
     */
    public TitledActionContent(int i, Modifier modifier, String str, Function0 function0) {
        this.$modifier = modifier;
        this.$title = str;
        this.$onClick = function0;
        this.$$changed = i;
    }

    public final void content(Composer $composer, int $changed) {
        // CloseableTitle takes its arguments in this class's field order, then the composer and flags.
        ToolbarActions.CloseableTitle(this.$modifier, this.$title, this.$onClick, $composer, ChangedFlagsUtil.updateChangedFlags(this.$$changed | 1));
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        content(composer, num.intValue());
        return Unit.INSTANCE;
    }
}
