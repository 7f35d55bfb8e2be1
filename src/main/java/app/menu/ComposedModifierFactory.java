/*
 * Per-item modifier factory. In a composed modifier, it remembers one MutableInteractionSource and
 * makes the receiver clickable, so each click passes the item's type to onClick through
 * ComposedClickLambda. It follows ComposedClickFactory step for step, including the same group
 * keys, and differs only in the callback.
 */
package app.menu;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.jvm.functions.Function1;

import remember.RememberContentHolder;

public final class ComposedModifierFactory implements Function3 {

    public final ActionItem item;
    public final Function1 onClick;

    public ComposedModifierFactory(Function1 onClick, ActionItem item) {
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changed) {
        Modifier $this$composed = (Modifier) receiver;
        Composer composer = (Composer) composerObject;
        ComposeHelpersKt.startComposedGroup((Number) changed, $this$composed, "$this$composed", composer,
                1578974820);

        // The remembered MutableInteractionSource lives inside its own replace group.
        composer.startReplaceGroup(2104373238);
        // Empty marks a slot with nothing stored yet; only then is a source created through
        // RememberContentHolder.remember.
        Object key = composer.rememberedValue();
        if (key == Composer.Companion.getEmpty()) {
            key = RememberContentHolder.remember(composer);
        }
        MutableInteractionSource modifierState = (MutableInteractionSource) key;
        composer.endReplaceGroup();

        // A new ComposedClickLambda is built on each invocation, while the interaction source is
        // reused across them.
        Modifier result = ComposeHelpersKt.clickableWithSource($this$composed, modifierState, null, new ComposedClickLambda(onClick, item));

        // Closes the outer group, which this method does not open itself; it pairs with
        // startComposedGroup above, and the two must change together.
        composer.endReplaceGroup();
        return result;
    }
}
