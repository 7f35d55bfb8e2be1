/*
 * Composed-modifier factory that makes a modifier clickable with a click handler that does
 * nothing, reusing one remembered MutableInteractionSource across recompositions.
 */
package app.actions;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

import app.timing.ComposeHelpersKt;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import remember.RememberContentHolder;

import androidx.compose.runtime.Composer;

public final class ShortcutModifierFactory2 implements Function3 {
    public ShortcutModifierFactory2() {
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3) {
        Modifier modifier = (Modifier) o;
        Composer composer = (Composer) o2;

        // The third argument is passed through as a Number, together with a fixed group key.
        ComposeHelpersKt.startComposedGroup((Number) o3, modifier, "$this$composed", composer, 1578974820);
        composer.startReplaceGroup(2104373238);

        Object current;
        // On first composition the slot holds Composer.Empty, so a value comes from
        // RememberContentHolder.remember; later compositions read the remembered slot and cast it
        // to MutableInteractionSource.
        if ((current = composer.rememberedValue()) == Composer.Companion.getEmpty()) {
            current = RememberContentHolder.remember(composer);
        }
        MutableInteractionSource state = (MutableInteractionSource) current;
        // This call closes the replace group opened above.
        composer.endReplaceGroup();
        modifier = ComposeHelpersKt.clickableWithSource(modifier, state, null, new NoOpAction2());
        // This second end call has no matching start in this method, so startComposedGroup must
        // have opened a group.
        composer.endReplaceGroup();

        return modifier;
    }
}
