package app.plan.ui;


import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import remember.RememberContentHolder;

public final class ComposedClickable implements Function3 {
    public final Function0 onClick;

    public ComposedClickable(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Modifier p0_2 = (Modifier) p0;
        Composer compositeKeyHash = (Composer) p1;
        ComposeHelpersKt.startComposedGroup(((Number) p2), p0_2, "$this$composed", compositeKeyHash, 1578974820);
        // The lookup and creation below must stay between this startReplaceGroup and the first endReplaceGroup that follows.
        compositeKeyHash.startReplaceGroup(2104373238);
        Object objRememberPressState = compositeKeyHash.rememberedValue();
        // Only when rememberedValue() yields the Composer.Companion.getEmpty() marker is
        // RememberContentHolder.remember called; otherwise the object from rememberedValue()
        // is used as is.
        if (objRememberPressState == Composer.Companion.getEmpty()) {
            objRememberPressState = RememberContentHolder.remember(compositeKeyHash);
        }
        MutableInteractionSource state_ = (MutableInteractionSource) objRememberPressState;
        compositeKeyHash.endReplaceGroup();
        // A click runs onClick through ActionRunner, so onClick's own result is always dropped.
        Modifier actionWrapper = ComposeHelpersKt.clickableWithSource(p0_2, state_, null, new ActionRunner(onClick));
        compositeKeyHash.endReplaceGroup();
        return actionWrapper;
    }
}
