package pagetemplates;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;
import app.ui.focus.ModifierState;
import remember.RememberContentHolder;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Composed modifier that makes the receiver clickable and runs onBack on click. Mask 28 = 4 + 8 +
 * 16 defaults the null, false and null arguments, so changing only those has no effect.
 */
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
        composer.startReplaceableGroup(2104373238);
        Object objRememberedValue = composer.rememberedValue();
        // Created only on first composition; later passes reuse the remembered state.
        if (objRememberedValue == Composer.Companion.Empty) {
            objRememberedValue = RememberContentHolder.remember(composer);
        }
        ModifierState modifierState = (ModifierState) objRememberedValue;
        composer.endReplaceableGroup();
        // 28 is the default-argument mask
        Modifier modifierClickable = ClickableKt.clickable(modifier, modifierState, null, false, null, new InvokeAction(this.$onBack), 28);
        composer.endReplaceableGroup();
        return modifierClickable;
    }
}
