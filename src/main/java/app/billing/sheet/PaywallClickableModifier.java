package app.billing.sheet;


import composed.ComposedModifierHelper;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.jvm.functions.Function3;

import remember.RememberContentHolder;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.ui.Modifier;
import app.timing.ComposeHelpersKt;

public final class PaywallClickableModifier implements Function3 {
   public final GeneralMultiTierPaywallFragment fragment;

   public PaywallClickableModifier(GeneralMultiTierPaywallFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object o, Object o2, Object o3) {
      Modifier $this$composed = (Modifier)o;
      Composer $composer = (Composer)o2;
      // The two endReplaceableGroup calls below match only one visible start, so startComposed
      // must leave exactly one group open.
      ComposedModifierHelper.startComposed((Number)o3, $this$composed, "$this$composed", $composer, 1578974820);
      $composer.startReplaceableGroup(2104373238);
      Object rememberedValue = $composer.rememberedValue();
      // The Empty sentinel means nothing is remembered at this slot yet. The interaction source is
      // then created once and reused on recomposition.
      if(rememberedValue == Composer.Companion.getEmpty()) {
         rememberedValue = RememberContentHolder.remember($composer);
      }

      MutableInteractionSource mutableInteractionSource = (MutableInteractionSource)rememberedValue;
      $composer.endReplaceableGroup();
      // Clicking the modified element dismisses the paywall.
      Modifier clickable = ComposeHelpersKt.clickableWithSource($this$composed, mutableInteractionSource, null, new DismissPaywallAction(this.fragment));
      $composer.endReplaceableGroup();
      return clickable;
   }
}
