/*
 * Produces a clickable Modifier from a composed block, using the same steps as
 * ClickableComposedModifier but with a ClickUnitLambda as the click handler. The interaction
 * source lives in the composer's remembered slot, so recompositions reuse it instead of creating a
 * new one. Each click calls onClick with the stored FolderItemState.
 */
package app.keyboard.folder;

import androidx.compose.ui.Modifier;

import app.content.adapter.FolderItemState;
import kotlin.jvm.functions.Function3;
import app.timing.ComposeHelpersKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import remember.RememberContentHolder;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.ClickableKt;

public final class ClickableModifierFactory implements Function3 {
    public final Function1 onClick;
    public final FolderItemState state;

    public ClickableModifierFactory(Function1 onClick, FolderItemState folderItemState) {
        this.onClick = onClick;
        this.state = folderItemState;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        Modifier modifier = ((Modifier) modifierArg);
        Composer composer = (Composer) composerArg;
        Number number = (Number) changedArg;
        ComposeHelpersKt.startComposedGroup(number, modifier, "$this$composed", composer, 1578974820);
        // This replace group wraps only the remembered-value lookup and must be closed before the
        // modifier is built.
        composer.startReplaceGroup(2104373238);
        // Reuse the remembered state across recompositions, creating it on first use
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = RememberContentHolder.remember(composer);
        }
        MutableInteractionSource focusState = (MutableInteractionSource) rememberedValue;
        composer.endReplaceGroup();
        // ClickUnitLambda forwards the stored state object unchanged, so onClick receives a
        // FolderItemState.
        Modifier clickable = ComposeHelpersKt.clickableWithSource(modifier, focusState, null, new ClickUnitLambda(this.onClick, this.state));
        composer.endReplaceGroup();
        return clickable;
    }
}
