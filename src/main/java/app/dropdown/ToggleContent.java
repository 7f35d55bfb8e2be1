/*
 * A composable lambda that replays TitleWithDoneBar with the modifier, title, enabled flag and two
 * callbacks it captured. The flags it sends are always updateChangedFlags(1) followed by 0,
 * whatever was passed to the constructor or to invoke.
 */
package app.dropdown;

import androidx.compose.ui.Modifier;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2<Composer, Integer, Unit> {
    public final boolean $enabled;
    public final Function0 $onClick;
    public final Function0 $onLongClick;
    public final Modifier $modifier;
    public final String $title;

    /**
     * The trailing int parameter is accepted but not stored, so callers have no way to change the
     * flags sent on.
     */
    public ToggleContent(Modifier modifier, String str, boolean z, Function0 function0, Function0 function02, int i) {
        this.$modifier = modifier;
        this.$title = str;
        this.$enabled = z;
        this.$onClick = function0;
        this.$onLongClick = function02;
    }

    public final void content(Composer $composer, int $changed) {
        ToolbarActions.TitleWithDoneBar(this.$modifier, this.$title, this.$enabled, this.$onClick, this.$onLongClick, $composer, ChangedFlagsUtil.updateChangedFlags(1), 0);
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        content(composer, num.intValue());
        return Unit.INSTANCE;
    }
}
