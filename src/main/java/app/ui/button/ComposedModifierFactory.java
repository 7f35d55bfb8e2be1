/*
 * Builds a clickable Modifier during composition. invoke opens a composed group, then fetches or
 * creates a MutableInteractionSource inside a replace group. It then passes the incoming modifier,
 * that source and an ActionInvoker wrapping onClick to clickableWithSource, and returns the
 * resulting modifier.
 */
package app.ui.button;

import app.timing.ComposeHelpersKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import remember.RememberContentHolder;

public final class ComposedModifierFactory implements Function3 {
    public final Function0 onClick;

    public ComposedModifierFactory(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object modifierObj, Object composerObj, Object changedObj) {
        Modifier modifier = (Modifier)modifierObj;
        Composer composer = (Composer)composerObj;
        ComposeHelpersKt.startComposedGroup((Number)changedObj, modifier, "$this$composed", composer, 1578974820);
        // The fixed key identifies this replace group to the Composer, so the remembered slot read
        // next belongs to this call site.
        composer.startReplaceGroup(2104373238);
        Object remembered = composer.rememberedValue();
        // A new interaction source is built only when the value read back is the Composer.Companion.getEmpty()
        // marker. Otherwise the value that rememberedValue() returned is used as it is.
        if(remembered == Composer.Companion.getEmpty()) {
            remembered = RememberContentHolder.remember(composer);
        }
        // If the slot holds some other type, this cast throws ClassCastException.
        MutableInteractionSource interactionSource = (MutableInteractionSource)remembered;
        composer.endReplaceGroup();
        Modifier clickableModifier = ComposeHelpersKt.clickableWithSource(modifier, interactionSource, null, new app.compose3.ActionInvoker(this.onClick));
        // The inner replace group was closed above, so this call closes a group opened earlier, in
        // startComposedGroup or before invoke. It must stay after clickableWithSource.
        composer.endReplaceGroup();
        return clickableModifier;
    }
}
