/*
 * Builds a clickable modifier inside a composed block: it keeps one interaction source per
 * composition slot and routes clicks to the stored callback through a RunAction3 wrapper.
 */
package app.telrilix.ui;

import androidx.compose.ui.Modifier;
import app.timing.ComposeHelpersKt;
import remember.RememberContentHolder;

import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public final class ComposedModifierWrapper implements Function3 {
    public final Function0 onClick;

    public ComposedModifierWrapper(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        Modifier composed = (Modifier) modifierArg;
        Composer composer = (Composer) composerArg;
        // Passes the raw change value, a fixed debug name and a fixed key; the last
        // endReplaceGroup below has no start of its own in this method, so it must stay paired
        // with this call.
        ComposeHelpersKt.startComposedGroup((Number) changedArg, composed, "$this$composed", composer, 1578974820);
        composer.startReplaceGroup(2104373238);
        Object remembered = composer.rememberedValue();
        // The holder is created only when composer.rememberedValue() returns Composer.Companion.getEmpty(); any other result is
        // reused as is.
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = RememberContentHolder.remember(composer);
        }
        composer.endReplaceGroup();
        // A remembered value that is not a MutableInteractionSource throws ClassCastException at
        // this cast.
        Modifier result = ComposeHelpersKt.clickableWithSource(composed, (MutableInteractionSource) remembered, null, new RunAction3(this.onClick));
        composer.endReplaceGroup();
        return result;
    }
}
