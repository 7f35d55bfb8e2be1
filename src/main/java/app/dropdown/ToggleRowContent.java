/*
 * A composable lambda that replays EditableTitleBar with the modifier, title, enabled and selected
 * flags, and three callbacks captured at construction. The stored flag word is ORed with 1 and
 * passed through updateChangedFlags, and a literal 0 follows as the last argument.
 */
package app.dropdown;

import androidx.compose.ui.Modifier;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleRowContent implements Function2<Composer, Integer, Unit> {
    public final boolean $enabled;
    public final Function0 $onClick;
    public final Function0 $onDismiss;
    public final Function0 $onLongClick;
    public final Modifier $modifier;
    public final boolean $selected;
    public final String $title;
    public final int $$changed;

    /**
     * The three Function0 parameters become onClick, onLongClick and onDismiss in that order and
     * are passed on unchanged. Swapping two of them at a call site still compiles.
     */
    public ToggleRowContent(Modifier modifier, String str, boolean z, boolean z2, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.$modifier = modifier;
        this.$title = str;
        this.$enabled = z;
        this.$selected = z2;
        this.$onClick = function0;
        this.$onLongClick = function02;
        this.$onDismiss = function03;
        this.$$changed = i;
    }

    public final void content(Composer $composer, int $changed) {
        ToolbarActions.EditableTitleBar(this.$modifier, this.$title, this.$enabled, this.$selected, this.$onClick, this.$onLongClick, this.$onDismiss, $composer, ChangedFlagsUtil.updateChangedFlags(this.$$changed | 1), 0);
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        content(composer, num.intValue());
        return Unit.INSTANCE;
    }
}
