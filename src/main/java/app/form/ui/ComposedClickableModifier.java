/*
 * Body of a composed modifier that makes the given modifier clickable, with each click running the
 * stored action through PassThroughAction. It works inside composer groups and reads a remembered
 * interaction source from the slot table, or obtains one from RememberContentHolder when the slot
 * is empty.
 */
package app.form.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.timing.ComposeHelpersKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import remember.RememberContentHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.ClickableKt;

public final class ComposedClickableModifier implements Function3 {
    public final Function0 action;

    public ComposedClickableModifier(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changed) {
        Modifier modifier = (Modifier) modifierArg;
        Composer composer = (Composer) composerArg;
        ComposeHelpersKt.startComposedGroup((Number) changed, modifier, "$this$composed", composer, 1578974820);
        composer.startReplaceableGroup(2104373238);
        Object rememberedValue = composer.rememberedValue();
        // Composer.Companion.getEmpty() marks an unfilled slot; only then is a source fetched,
        // otherwise the remembered one is reused.
        Object source = rememberedValue == Composer.Companion.getEmpty() ? RememberContentHolder.remember(composer) : rememberedValue;
        composer.endReplaceableGroup();
        Modifier clickable = ComposeHelpersKt.clickableWithSource(modifier, (MutableInteractionSource) source, null, new PassThroughAction(this.action));
        // This is the second end for one explicit start: it closes the group begun inside
        // startComposedGroup, so the two must stay paired.
        composer.endReplaceableGroup();
        return clickable;
    }
}
