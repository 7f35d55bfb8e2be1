/*
 * Turns a receiver Modifier into a clickable one from inside a composed modifier block. kind picks
 * the no-op click action: 0 gives NoOpAction(0) and any other value gives NoOpAction(1); otherwise
 * the two branches match. Each run opens a replace group, reuses or creates a
 * MutableInteractionSource, and closes its groups before returning the clickable modifier.
 */
package app.auth.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import app.timing.ComposeHelpersKt;
import remember.RememberContentHolder;

public final class ModifierFactory implements Function3 {

    /**
     * Selects the branch in invoke and the NoOpAction kind: 0 maps to kind 0, and every other
     * value maps to kind 1.
     */
    public final int kind;

    public ModifierFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObj, Object changed) {
        // The receiver Modifier, the Composer and the changed flags arrive as untyped Objects,
        // which each branch casts back.
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) receiver;
                Composer composer = (Composer) composerObj;
                ComposeHelpersKt.startComposedGroup((Number) changed, modifier, "$this$composed", composer, 1578974820);
                // Both branches use the same fixed group key around the read of the remembered
                // interaction source.
                composer.startReplaceGroup(2104373238);
                Object rememberedValue = composer.rememberedValue();
                // Uses the stored interaction source when the slot holds one, otherwise takes the
                // one returned by RememberContentHolder.remember.
                MutableInteractionSource interactionSource = (MutableInteractionSource) (rememberedValue == Composer.Companion.getEmpty() ? RememberContentHolder.remember(composer) : rememberedValue);
                // Closes the inner replace group right after the remembered read, before the
                // modifier is built.
                composer.endReplaceGroup();
                // Clickable with a no-op click handler.
                Modifier clickable = ComposeHelpersKt.clickableWithSource(modifier, interactionSource, null, new NoOpAction(0));
                composer.endReplaceGroup();
                return clickable;
            }
            // Same steps as case 0; only the NoOpAction kind differs.
            default: {
                Modifier modifier = (Modifier) receiver;
                Composer composer = (Composer) composerObj;
                ComposeHelpersKt.startComposedGroup((Number) changed, modifier, "$this$composed", composer, 1578974820);
                composer.startReplaceGroup(2104373238);
                Object rememberedValue = composer.rememberedValue();
                MutableInteractionSource interactionSource = (MutableInteractionSource) (rememberedValue == Composer.Companion.getEmpty() ? RememberContentHolder.remember(composer) : rememberedValue);
                composer.endReplaceGroup();
                Modifier clickable = ComposeHelpersKt.clickableWithSource(modifier, interactionSource, null, new NoOpAction(1));
                composer.endReplaceGroup();
                return clickable;
            }
        }
    }
}
