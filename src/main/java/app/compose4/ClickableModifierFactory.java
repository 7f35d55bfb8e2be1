/*
 * Builds a clickable Modifier inside a composed modifier block: invoke opens a composed group,
 * fetches or creates a MutableInteractionSource, and attaches a click handler that runs onClick.
 */
package app.compose4;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;

import kotlin.jvm.functions.Function0;

import remember.RememberContentHolder;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public final class ClickableModifierFactory implements Function3 {
    public final Function0 onClick;
    public ClickableModifierFactory(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Modifier modifier = (Modifier) p1;
        Composer composer = (Composer) p2;
        // p3 is the changed-flags Number of the composed block; startComposedGroup receives it
        // along with the modifier and a fixed group key.
        ComposeHelpersKt.startComposedGroup((Number) p3, modifier, "$this$composed", composer, 1578974820);
        composer.startReplaceGroup(2104373238);
        // The rememberedValue lookup must sit between startReplaceGroup and its matching
        // endReplaceGroup, so that the Composer ties the stored source to this group and returns
        // the same one on each recomposition.
        Object remembered = composer.rememberedValue();
        // The stored value is reused unless it equals Composer.Companion.getEmpty(), in which case
        // RememberContentHolder.remember supplies one.
        MutableInteractionSource state = (MutableInteractionSource) (remembered == Composer.Companion.getEmpty() ? RememberContentHolder.remember(composer) : remembered);
        composer.endReplaceGroup();
        // onClick is wrapped in RunCallbackThenUnit.
        Modifier result = ComposeHelpersKt.clickableWithSource(modifier, state, null, new RunCallbackThenUnit(onClick));
        composer.endReplaceGroup();

        return result;
    }
}
