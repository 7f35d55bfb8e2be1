/*
 * Body of a composed modifier that makes the given modifier clickable. Each click runs
 * OptionSelectAction, so the stored callback receives FormStyle.StyleA.INSTANCE. An interaction
 * source is read from the composer's remembered slot, or obtained from RememberContentHolder when
 * that slot is empty.
 */
package app.form.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.timing.ComposeHelpersKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import remember.RememberContentHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.ClickableKt;

public final class ComposedClickableOption implements Function3 {
    public final Function1 callback;

    public ComposedClickableOption(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changed) {
        Modifier modifier = (Modifier) modifierArg;
        Composer composer = (Composer) composerArg;
        ComposeHelpersKt.startComposedGroup((Number) changed, modifier, "$this$composed", composer, 1578974820);
        composer.startReplaceableGroup(2104373238);
        Object rememberedValue = composer.rememberedValue();
        // getEmpty() signals an unfilled slot; only then is a source fetched, otherwise the
        // remembered value is reused.
        Object source = rememberedValue == Composer.Companion.getEmpty() ? RememberContentHolder.remember(composer) : rememberedValue;
        composer.endReplaceableGroup();
        Modifier clickable = ComposeHelpersKt.clickableWithSource(modifier, (MutableInteractionSource) source, null, new OptionSelectAction(this.callback));
        // This closes the group opened in startComposedGroup, since only one start appears
        // explicitly; the start and this end must stay paired.
        composer.endReplaceableGroup();
        return clickable;
    }
}
