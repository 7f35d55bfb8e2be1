/*
 * Builds a clickable Modifier inside a composed block. It opens a composed group and keeps one
 * MutableInteractionSource in the composer's remembered slot. It then wraps the incoming modifier
 * so a click runs onClick with the stored FolderItemState. Each invoke returns a new Modifier, but
 * the interaction source is read back from the slot on recomposition, so it stays the same object.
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

public final class ClickableComposedModifier implements Function3 {
    public final Function1 onClick;
    public final FolderItemState state;

    public ClickableComposedModifier(Function1 onClick, FolderItemState folderItemState) {
        this.onClick = onClick;
        this.state = folderItemState;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        Modifier modifier = ((Modifier) modifierArg);
        Composer composer = (Composer) composerArg;
        Number number = (Number) changedArg;
        ComposeHelpersKt.startComposedGroup(number, modifier, "$this$composed", composer, 1578974820);
        // Start and end calls must stay balanced; the group opened here closes as soon as the
        // remembered source has been read.
        composer.startReplaceGroup(2104373238);
        // Reuse the remembered state across recompositions, creating it on first use
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = RememberContentHolder.remember(composer);
        }
        MutableInteractionSource focusState = (MutableInteractionSource) rememberedValue;
        composer.endReplaceGroup();
        // The handler is a UnitInvokeLambda, so a click passes the whole FolderItemState to
        // onClick rather than its folderItem field.
        Modifier clickable = ComposeHelpersKt.clickableWithSource(modifier, focusState, null, new UnitInvokeLambda(this.onClick, this.state));
        composer.endReplaceGroup();
        return clickable;
    }
}
