/*
 * Builds a clickable Modifier inside a composed block, whose click sets state to true through
 * SetTrueAction. invoke takes the receiver Modifier, the Composer and the changed flags, and
 * remembers one MutableInteractionSource in its own replace group.
 */
package app.dropdown;


import app.timing.ComposeHelpersKt;

import remember.RememberContentHolder;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class ToggleModifierFactoryI0 implements Function3 {
    public final MutableState state;

    public ToggleModifierFactoryI0(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object receiverArg, Object composerArg, Object changedArg) {
        Modifier modifier = (Modifier) receiverArg;
        Composer composer = (Composer) composerArg;
        ComposeHelpersKt.startComposedGroup((Number) changedArg, modifier, "$this$composed", composer, 1578974820);
        composer.startReplaceGroup(2104373238);
        Object remembered = composer.rememberedValue();
        // An empty slot means this is the first composition, so the source is created once and
        // reused on every later recomposition.
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = RememberContentHolder.remember(composer);
        }
        composer.endReplaceGroup();
        Modifier result = ComposeHelpersKt.clickableWithSource(modifier, (MutableInteractionSource) remembered, null, new SetTrueAction(this.state));
        // This is a second end against one start in this method; it pairs with startComposedGroup,
        // so removing either end unbalances the composer's groups.
        composer.endReplaceGroup();
        return result;
    }
}
