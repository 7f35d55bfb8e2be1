package app.billing.sheet;

import androidx.compose.foundation.b_2;
import androidx.compose.ui.d_2;

import composed.ComposedModifierHelper;

import interaction.MutableInteractionSource;

import lambdas.Function3;

import remembering.RememberContentHolder;

import runtime.Composer;

public final class PaywallClickableModifier implements Function3 {
   public final GeneralMultiTierPaywallFragment fragment;

   public PaywallClickableModifier(GeneralMultiTierPaywallFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object o, Object o2, Object o3) {
      d_2 $this$composed = (d_2)o;
      Composer $composer = (Composer)o2;
      // The two endReplaceableGroup calls below match only one visible start, so startComposed
      // must leave exactly one group open.
      ComposedModifierHelper.startComposed((Number)o3, $this$composed, "$this$composed", $composer, 1578974820);
      $composer.startReplaceableGroup(2104373238);
      Object rememberedValue = $composer.rememberedValue();
      // The Empty sentinel means nothing is remembered at this slot yet. The interaction source is
      // then created once and reused on recomposition.
      if(rememberedValue == Composer.Companion.Empty) {
         rememberedValue = RememberContentHolder.remember($composer);
      }

      MutableInteractionSource mutableInteractionSource = (MutableInteractionSource)rememberedValue;
      $composer.endReplaceableGroup();
      // Clicking the modified element dismisses the paywall.
      d_2 clickable = b_2.b($this$composed, mutableInteractionSource, null, false, null, new DismissPaywallAction(this.fragment), 28);
      $composer.endReplaceableGroup();
      return clickable;
   }
}
