/*
 * Builds a composed Modifier that makes its receiver clickable with a no-op EmptyAction, following
 * the same remembered interaction source steps as the other click modifiers. The source is reused
 * from the composer's slot unless that slot reads Composer.Companion.getEmpty(), in which case
 * RememberContentHolder.remember creates one. A fresh EmptyAction is made on every call.
 */
package app.pageeditor;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import remember.RememberContentHolder;
import androidx.compose.foundation.ClickableKt;

public final class EmptyClickModifier implements Function3 {
    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        Modifier modifier = (Modifier) o;
        Composer composer = (Composer) o2;
        ComposeHelpersKt.startComposedGroup((Number) o3, modifier, "$this$composed", composer, 1578974820);
        composer.startReplaceGroup(2104373238);
        Object remembered = composer.rememberedValue();
        MutableInteractionSource state = (MutableInteractionSource) (remembered == Composer.Companion.getEmpty() ? RememberContentHolder.remember(composer) : remembered);
        composer.endReplaceGroup();
        Modifier result = ComposeHelpersKt.clickableWithSource(modifier, state, null, new EmptyAction());
        composer.endReplaceGroup();
        return result;
    }
}
