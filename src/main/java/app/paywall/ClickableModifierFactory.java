/*
 * Builds a clickable Modifier inside composition whose click dismisses the fragment. It reads an
 * interaction source from the composer's slot table and attaches a DismissOnConfirm callback.
 */
package app.paywall;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import app.timing.ComposeHelpersKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import remember.RememberContentHolder;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.ClickableKt;

public final class ClickableModifierFactory implements Function3 {
    public final PaywallFragment fragment;

    public ClickableModifierFactory(PaywallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        // The second endReplaceableGroup at the end has no matching startReplaceableGroup in this
        // method, so it depends on this call having opened a group. Removing either call
        // unbalances the composer's groups.
        ComposeHelpersKt.startComposedGroup((Number) obj3, modifier, "$this$composed", composer, 1578974820);
        composer.startReplaceableGroup(2104373238);
        Object nextSlot = composer.rememberedValue();
        Object nextSlot2 = Composer.Companion.getEmpty();
        // The slot reads Composer.Empty until something is remembered there. In that case
        // RememberContentHolder.remember supplies the value.
        if (nextSlot == nextSlot2) {
            nextSlot = RememberContentHolder.remember(composer);
        }
        composer.endReplaceableGroup();
        
        MutableInteractionSource state = (MutableInteractionSource) nextSlot;
        // A new DismissOnConfirm is created on each invocation, so a click calls
        // fragment.dismiss().
        Modifier result = ComposeHelpersKt.clickableWithSource(modifier, state, null, new DismissOnConfirm(fragment));
        
        composer.endReplaceableGroup();
        return result;
    }
}
