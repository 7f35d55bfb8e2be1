/*
 * Builds a clickable modifier inside a composed modifier, keeping the same interaction source
 * across recompositions. The interaction source is read from the composer's slot and is created
 * only when the slot is empty. The click goes through DispatchAction kind 0, which calls onClick
 * and returns Unit.
 */
package app.connection;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import app.timing.ComposeHelpersKt;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import remember.RememberContentHolder;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.ClickableKt;

/**
 * Composed modifier that makes the host clickable and runs the given action on click.
 */
public final class ClickableModifier implements Function3 {

    public final Function0 onClick;

    public ClickableModifier(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object objectIn, Object objectIn2, Object objectIn3) {
        Modifier modifier = (Modifier) objectIn;
        Composer composer = (Composer) objectIn2;
        ComposeHelpersKt.startComposedGroup((Number) objectIn3, (Object) modifier,
                (Object) "$this$composed", composer, 1578974820);
        composer.startReplaceableGroup(2104373238);
        // Reusing the stored value keeps one MutableInteractionSource across recompositions;
        // RememberContentHolder.remember is called only when the slot holds the empty marker, and
        // its result must be a MutableInteractionSource.
        Object obj = composer.rememberedValue();
        if (obj == Composer.Companion.getEmpty()) {
            obj = RememberContentHolder.remember(composer);
        }
        MutableInteractionSource indication = (MutableInteractionSource) obj;
        composer.endReplaceableGroup();
        Modifier navigationBarsPadding = ComposeHelpersKt.clickableWithSource(modifier, indication, null, new DispatchAction(onClick, 0));
        // There is no matching start for this end inside the method; it pairs with
        // startComposedGroup above, so the two calls must stay together.
        composer.endReplaceableGroup();
        return navigationBarsPadding;
    }
}
