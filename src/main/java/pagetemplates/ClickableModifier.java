/*
 * Composed-modifier body for a back control: it reuses a remembered interaction source and makes
 * the element clickable with an action that runs onBack.
 */
package pagetemplates;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import remember.RememberContentHolder;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ClickableModifier implements Function3 {
    public final Function0 $onBack;

    public ClickableModifier(Function0 onBack) {
        this.$onBack = onBack;
    }

    @Override
    public final Object invoke(Object modifierObj, Object composerObj, Object changed) {
        Modifier modifier = (Modifier) modifierObj;
        Composer composer = (Composer) composerObj;
        ComposeHelpersKt.startComposedGroup((Number) changed, modifier, "$this$composed", composer, 1578974820);
        // This inner group holds only the remembered interaction source and is closed right after
        // the lookup.
        composer.startReplaceableGroup(2104373238);
        Object objRememberedValue = composer.rememberedValue();
        if (objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = RememberContentHolder.remember(composer);
        }
        MutableInteractionSource modifierState = (MutableInteractionSource) objRememberedValue;
        composer.endReplaceableGroup();
        // 28 is the default-argument mask
        Modifier modifierClickable = ComposeHelpersKt.clickableWithSource(modifier, modifierState, null, new InvokeAction(this.$onBack));
        // Closes the group begun by startComposedGroup; the start and end calls must stay balanced
        // on every path.
        composer.endReplaceableGroup();
        return modifierClickable;
    }
}
