package app.boardmenu;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.jvm.functions.Function0;

import remember.RememberContentHolder;
import androidx.compose.foundation.ClickableKt;

/**
 * Clickable modifier whose click runs onClick through DelegatingUnitAction. The MutableInteractionSource
 * comes from the composer slot, so it survives recomposition.
 */
public final class ComposedDelegatingClickable implements Function3 {
    public final Function0 onClick;

    public ComposedDelegatingClickable(Function0 function0) {
        this.onClick = function0;
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ComposeHelpersKt.startComposedGroup((Number) obj3, modifier, "$this$composed", composer, 1578974820);
        composer.startReplaceGroup(2104373238);
        Object currentValue = composer.rememberedValue();
        // A new state is created only for an empty slot. Any stored value is cast to
        // MutableInteractionSource, so the slot must hold one.
        if (currentValue == Composer.Companion.getEmpty()) {
            currentValue = RememberContentHolder.remember(composer);
        }
        composer.endReplaceGroup();
        Modifier b = ComposeHelpersKt.clickableWithSource(modifier, (MutableInteractionSource) currentValue, null, new DelegatingUnitAction(this.onClick));
        composer.endReplaceGroup();
        return b;
    }
}
