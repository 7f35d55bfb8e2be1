/*
 * Modifier factory that makes the receiver clickable, using a remembered MutableInteractionSource
 * and a no-op EmptyAction, inside composer groups.
 */
package app.selbetro;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import remember.RememberContentHolder;
import androidx.compose.foundation.ClickableKt;

public final class ComposedModifier implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier it = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ComposeHelpersKt.startComposedGroup((Number) obj3, it, "$this$composed", composer, 1578974820);
        composer.startReplaceGroup(2104373238);
        Object objRememberedValue = composer.rememberedValue();
        // The first composition sees the empty sentinel and creates the source; later passes use
        // whatever rememberedValue returns.
        if (objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = RememberContentHolder.remember(composer);
        }
        MutableInteractionSource state = (MutableInteractionSource) objRememberedValue;
        composer.endReplaceGroup();
        // The third argument is null, and the click handler returns Unit and does nothing.
        Modifier clickableModifier = ComposeHelpersKt.clickableWithSource(it, state, null, (kotlin.jvm.functions.Function0) new EmptyAction());
        composer.endReplaceGroup();
        return clickableModifier;
    }
}
