package app.chatbot;

import W.n_2;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;

import kotlin.jvm.functions.Function0;

import y.x_2;

public final class ComposedActionModifier implements Pf.n_2 {
    public final Function0 onClick;

    public ComposedActionModifier(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Modifier modifier = (Modifier) p0;
        n_2 current = (n_2) p1;
        ComposeHelpersKt.applyModifierTag(((Number) p2), modifier, "$this$composed", current, 1578974820);
        // The lookup and creation below must stay between this J and the first D that follows.
        current.J(2104373238);
        Object $this$composed = current.v();
        // Only when v() yields the n_2.a_2.a marker is x_2.a called; otherwise the object from v()
        // is used as is.
        if (n_2.a_2.a == $this$composed) {
            $this$composed = x_2.a(current);
        }
        C.k_2 modifierStateRememberPressState$default = (C.k_2) $this$composed;
        current.D();
        // A click runs onClick through ActionWrapperK, so onClick's own result is always dropped.
        Modifier newModifier = androidx.compose.foundation.b_2.b(modifier,
                modifierStateRememberPressState$default, null, false,
                null, new ActionWrapperK(onClick), 28);
        current.D();
        return newModifier;
    }
}
