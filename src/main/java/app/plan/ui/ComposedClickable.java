package app.plan.ui;

import W.n_2;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;

import kotlin.jvm.functions.Function0;

import y.x_2;

public final class ComposedClickable implements Pf.n_2 {
    public final Function0 onClick;

    public ComposedClickable(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Modifier p0_2 = (Modifier) p0;
        n_2 compositeKeyHash = (n_2) p1;
        ComposeHelpersKt.applyModifierTag(((Number) p2), p0_2, "$this$composed", compositeKeyHash, 1578974820);
        // The lookup and creation below must stay between this J and the first D that follows.
        compositeKeyHash.J(2104373238);
        Object objRememberPressState = compositeKeyHash.v();
        // Only when v() yields the n_2.a_2.a marker is x_2.a called; otherwise the object from v()
        // is used as is.
        if (objRememberPressState == n_2.a_2.a) {
            objRememberPressState = x_2.a(compositeKeyHash);
        }
        C.k_2 state_ = (C.k_2) objRememberPressState;
        compositeKeyHash.D();
        // A click runs onClick through ActionRunner, so onClick's own result is always dropped.
        Modifier actionWrapper = androidx.compose.foundation.b_2.b(p0_2, state_, null,
                false, null, new ActionRunner(onClick), 28);
        compositeKeyHash.D();
        return actionWrapper;
    }
}
