/*
 * Composed-modifier body that makes an element clickable while doing nothing on click, with the
 * same remembered interaction source handling as the other clickable modifiers in this package.
 */
package pagetemplates;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import remember.RememberContentHolder;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public final class NoOpModifier implements Function3 {
    public NoOpModifier() {
    }

    @Override
    public final Object invoke(Object modifierObj, Object composerObj, Object changed) {
        Modifier modifier = (Modifier) modifierObj;
        Composer composer = (Composer) composerObj;
        ComposeHelpersKt.startComposedGroup((Number) changed, modifier, "$this$composed", composer, 1578974820);
        composer.startReplaceableGroup(2104373238);
        Object objRememberedValue = composer.rememberedValue();
        // The interaction source is obtained only when the slot is empty and reused afterward.
        if (objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = RememberContentHolder.remember(composer);
        }
        MutableInteractionSource modifierState = (MutableInteractionSource) objRememberedValue;
        composer.endReplaceableGroup();
        // 28 is the default-argument mask
        Modifier modifierClickable = ComposeHelpersKt.clickableWithSource(modifier, modifierState, null, new EmptyAction());
        composer.endReplaceableGroup();
        return modifierClickable;
    }
}
