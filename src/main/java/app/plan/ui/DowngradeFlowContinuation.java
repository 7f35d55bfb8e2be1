package app.plan.ui;

import Cf.t_2;

import Gf.c_2;

import Hf.a_2;

import If.e_2;
import If.j_2;

import ih.K_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that never suspends: each run calls onDismiss exactly once and completes with
 * Unit.
 */
@e_2(c = "co.selnenia.blisskeyboard.subscription.monetization.paywall.multi_tier.upgrade_downgrade.DowngradeKt$DowngradeFlow$1$1", f = "Downgrade.kt", l = {}, m = "invokeSuspend")
public final class DowngradeFlowContinuation extends j_2 implements Function2 {
    public final Function0<Unit> onDismiss;

    public DowngradeFlowContinuation(Function0 function0, c_2<? super DowngradeFlowContinuation> continuation2) {
        super(2, (c_2) continuation2);
        this.onDismiss = function0;
    }

    @Override
    public final c_2<Unit> create(Object obj, c_2<?> continuation2) {
        return (c_2<Unit>) (c_2) new DowngradeFlowContinuation(onDismiss, (c_2) continuation2);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Each invoke builds a fresh instance through create and runs it at once, with Unit as the
        // starting result.
        return ((DowngradeFlowContinuation) (Object) create((K_2) p0, (c_2) p1)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        a_2 coroutine_suspended = a_2.COROUTINE_SUSPENDED;
        t_2.b($result);
        onDismiss.invoke();
        return Unit.a;
    }
}
