/*
 * Coroutine body that sets a fixed background color on the fragment and completes with Unit
 * without suspending.
 */
package app.billing.sheet;

import continuation.Continuation2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "co.selnenia.blisskeyboard.subscription.monetization.paywall.multi_tier.GeneralMultiTierPaywallFragment$SubscriptionPlans$1$1", f = "GeneralMultiTierPaywallFragment.kt", l = {}, m = "invokeSuspend")
public final class SubscriptionPlansContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final GeneralMultiTierPaywallFragment fragment;

   public SubscriptionPlansContinuation(GeneralMultiTierPaywallFragment fragment, Continuation2 boolean_continuation) {
      super(2, (Continuation2)boolean_continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      // Each start builds a fresh instance bound to the same fragment and the given completion.
      // The value argument is ignored.
      return (Continuation2)(new SubscriptionPlansContinuation(this.fragment, (Continuation2)completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Builds a new instance for the given completion and runs its body at once with Unit as the
      // input.
      return ((SubscriptionPlansContinuation)(Object)this.create((CoroutineScope)p1, (Continuation2)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // If $result carries a failure, checkFailure rethrows it before the fragment is touched.
      ResultKt.checkFailure($result);
      // The integer constant is passed through as is. No suspension point follows, so the body
      // finishes in one step.
      this.fragment.setBackgroundColor(2131100559);
      return Unit.INSTANCE;
   }
}
