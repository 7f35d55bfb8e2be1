/*
 * A composable lambda that redraws DataHeaderBar with the modifier, item model, text style, icon
 * style, enabled flag and two callbacks it captured. The flag word it sends is always
 * updateChangedFlags(7), followed by a literal 0. The constructor's trailing int is not stored,
 * and the int handed to invoke is not read.
 */
package app.dropdown;

import androidx.compose.ui.Modifier;

import app.actionbutton.ActionButtonItemUiModel;

import recompose.ChangedFlagsUtil;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BadgeContent implements Function2<Composer, Integer, Unit> {
    public final boolean $enabled;
    public final Function0 $onClick;
    public final Function0 $onDismiss;
    public final TextStyle $layout;
    public final Modifier $modifier;
    public final ToolbarIcon $style;
    public final ActionButtonItemUiModel $icon;

    public BadgeContent(Modifier modifier, ActionButtonItemUiModel actionButtonItemUiModel, TextStyle textStyle, ToolbarIcon style, boolean z, Function0 function0, Function0 function02, int i) {
        this.$modifier = modifier;
        this.$icon = actionButtonItemUiModel;
        this.$layout = textStyle;
        this.$style = style;
        this.$enabled = z;
        this.$onClick = function0;
        this.$onDismiss = function02;
    }

    public final void content(Composer $composer, int $changed) {
        // Arguments follow the constructor's parameter order. Reordering them without matching
        // DataHeaderBar's signature could swap the two same-typed callbacks, onClick and
        // onDismiss, and the compiler would not catch it.
        ToolbarActions.DataHeaderBar(this.$modifier, this.$icon, this.$layout, this.$style, this.$enabled, this.$onClick, this.$onDismiss, $composer, ChangedFlagsUtil.updateChangedFlags(7), 0);
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        content(composer, num.intValue());
        return Unit.INSTANCE;
    }
}
