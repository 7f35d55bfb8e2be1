/*
 * Composed-modifier factory that makes the receiving Modifier clickable so that a tap dismisses
 * the held PlanSelector. It keeps one MutableInteractionSource in the composition between
 * recompositions and wraps it around the click action.
 */
package app.billing.sheet;



import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.jvm.functions.Function3;

import remember.RememberContentHolder;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.ui.Modifier;
import app.timing.ComposeHelpersKt;

public final class PaywallClickableModifier implements Function3 {
   public final PlanSelector fragment;

   public PaywallClickableModifier(PlanSelector fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object o, Object o2, Object o3) {
      Modifier $this$composed = (Modifier)o;
      Composer $composer = (Composer)o2;
      // The composed modifier's group; the two endReplaceableGroup calls below close both groups.
      $composer.startReplaceableGroup(1578974820);
      // Inner group that scopes the remembered interaction source, so its slot position is stable
      // across recompositions.
      $composer.startReplaceableGroup(2104373238);
      Object rememberedValue = $composer.rememberedValue();
      // The slot holds the Empty sentinel only when nothing has been remembered there yet. Only
      // then is a source fetched from RememberContentHolder, and later passes reuse the stored
      // one.
      if(rememberedValue == Composer.Companion.getEmpty()) {
         rememberedValue = RememberContentHolder.remember($composer);
      }

      MutableInteractionSource mutableInteractionSource = (MutableInteractionSource)rememberedValue;
      // Closes the inner group before the modifier is built, so the two group calls stay balanced
      // whatever clickableWithSource does.
      $composer.endReplaceableGroup();
      // A new DismissPaywallAction is created on each composition pass. It carries the same
      // fragment, so every tap dismisses the sheet.
      Modifier clickable = ComposeHelpersKt.clickableWithSource($this$composed, mutableInteractionSource, null, new DismissPaywallAction(this.fragment));
      $composer.endReplaceableGroup();
      return clickable;
   }
}
