/*
 * A single Function0 type that holds one of three click actions, chosen by kind. The first and
 * second fields are untyped, so each creator must supply objects that match the casts in its
 * branch, or invoke throws ClassCastException. All branches return Unit.
 */
package app.billing.sheet;

import analytics2.AnalyticsHelper;

import app.analytics2.ButtonClickEvent;

import app.plan.PlanPresentationModel;


import kotlinx.coroutines.internal.ContextScope;

import androidx.compose.material.ModalBottomSheetState;

import ui.account.AccountViewData;
import ui.account.SettingsFragment;

import app.pages.MainPreviewEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PaywallDispatchAction implements Function0 {
   /**
    * 0 selects the plan callback and 1 the edit-name flow. Any other value selects the coroutine
    * launch.
    */
   public final int kind;
   public final Object first;
   public final Object second;

   public PaywallDispatchAction(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         // Kind 0: first must be a one-argument callback and second the PlanPresentationModel it
         // receives.
         case 0:
            ((Function1)this.first).invoke((PlanPresentationModel)this.second);
            return Unit.INSTANCE;
         case 1:
            SettingsFragment settingsFragment = (SettingsFragment)this.first;
            AccountViewData accountData = (AccountViewData)this.second;
            AnalyticsHelper analytics = AnalyticsHelper.INSTANCE;
            // The button-click event is logged with false before the edit-name dialog opens, so
            // the event is recorded even if opening the dialog throws.
            ButtonClickEvent addNameEvent = new ButtonClickEvent("add_name", "account");
            analytics.getClass();
            AnalyticsHelper.logAnalyticsEvent(addNameEvent, false);
            settingsFragment.showEditNameDialog(accountData);
            return Unit.INSTANCE;
         // Every kind other than 0 and 1 lands here, where first is expected to be a scope and
         // second a sheet state.
         default:
            ContextScope $this$launch$iv = (ContextScope)this.first;
            ModalBottomSheetState needsRefresh = (ModalBottomSheetState)this.second;
            // Starts a coroutine on the given scope with no extra context and the default start
            // mode, and passes it the sheet state. invoke returns Unit right away and does not
            // wait for the coroutine to finish.
            BuildersKt.launch($this$launch$iv, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainPreviewEffect(needsRefresh));
            return Unit.INSTANCE;
      }
   }
}
