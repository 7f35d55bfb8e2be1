package app.plan.ui;


import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import remember.RememberContentHolder;

public final class ComposedClickableAlt implements Function3 {
    public final Function0 onClick;

    public ComposedClickableAlt(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Modifier modifier = (Modifier) p0;
        Composer current = (Composer) p1;
        ComposeHelpersKt.startComposedGroup(((Number) p2), modifier, "$this$composed", current, 1578974820);
        // The lookup and creation below must stay between this startReplaceGroup and the first endReplaceGroup that follows.
        current.startReplaceGroup(2104373238);
        Object $this$composed = current.rememberedValue();
        // Only when rememberedValue() yields the Composer.Companion.getEmpty() marker is
        // RememberContentHolder.remember called; otherwise the object from rememberedValue()
        // is used as is.
        if (Composer.Companion.getEmpty() == $this$composed) {
            $this$composed = RememberContentHolder.remember(current);
        }
        MutableInteractionSource modifierStateRememberPressState$default = (MutableInteractionSource) $this$composed;
        current.endReplaceGroup();
        // A click runs onClick through ClickActionWrapper, so onClick's own result is always
        // dropped.
        Modifier newModifier = ComposeHelpersKt.clickableWithSource(modifier, modifierStateRememberPressState$default, null, new ClickActionWrapper(onClick));
        current.endReplaceGroup();
        return newModifier;
    }
}
