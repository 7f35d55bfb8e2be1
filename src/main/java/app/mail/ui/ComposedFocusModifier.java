package app.mail.ui;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;

import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import remember.RememberContentHolder;

public final class ComposedFocusModifier implements Function3 {
    public final Function0 onClick;

    public ComposedFocusModifier(Function0 onClick) {
        this.onClick = onClick;
    }

    /**
     * The arguments are the receiver modifier, the composer and a Number for startComposedGroup. The
     * click is wrapped so onClick's result is dropped.
     */
    @Override
    public final Object invoke(Object a, Object b, Object c) {
        Modifier factory = (Modifier) a;
        Composer composer = (Composer) b;
        ComposeHelpersKt.startComposedGroup((Number) c, factory, "$this$composed", composer, 1578974820);
        composer.startReplaceGroup(2104373238);
        Object value = composer.rememberedValue();
        // Create the value only when nothing has been remembered yet
        if (value == Composer.Companion.getEmpty()) {
            value = RememberContentHolder.remember(composer);
        }
        // A remembered value of another type fails this cast.
        MutableInteractionSource modifierState = (MutableInteractionSource) value;
        composer.endReplaceGroup();
        Modifier modifier = ComposeHelpersKt.clickableWithSource(factory, modifierState, null, new ResetCallbackAdapter(this.onClick));
        composer.endReplaceGroup();
        return modifier;
    }
}
