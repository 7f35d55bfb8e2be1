/*
 * Modifier factory, run inside a composed modifier, that makes the receiver clickable and calls
 * onClick on each click through InvokeWrapperLambda. A MutableInteractionSource is remembered
 * inside a group with a fixed key, so recompositions reuse the same source.
 */
package app.menu;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.jvm.functions.Function0;

import remember.RememberContentHolder;

public final class ComposedClickFactory implements Function3 {

    public final Function0 onClick;

    public ComposedClickFactory(Function0 onClick) {
        this.onClick = onClick;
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

        // Passes null as the third argument; the click handler is wrapped so its result is dropped
        // and Unit returned.
        Modifier result = ComposeHelpersKt.clickableWithSource($this$composed, modifierState, null, new InvokeWrapperLambda(onClick));

        // Ends a second group, although only one was started in this method; this relies on
        // startComposedGroup having opened it, so the two calls must stay paired.
        composer.endReplaceGroup();
        return result;
    }
}
