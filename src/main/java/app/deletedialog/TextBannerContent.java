/*
 * Composable body for the dialog built by DialogHost. It renders a FormContentLambda with the
 * modifier built below, a rounded shape and the shared container color, and places an
 * InfoDialogContent holding onAction inside it.
 */
package app.deletedialog;

import androidx.compose.ui.Modifier;

import composables.ComposableLambda2;

import forms.FormContentLambda;

import graphics.ColorValues;

import shapes.CircleShapeHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

public final class TextBannerContent implements Function2 {
   public final Function0<Unit> $onAction;

   public TextBannerContent(Function0<Unit> $onAction) {
      this.$onAction = $onAction;
   }

   @Override
   public final Object invoke(Object composerArg, Object it) {
      int $changed = ((Number)it).intValue();
      Composer $composer = (Composer)composerArg;
      // The body is skipped when the low two bits of the flags equal 2 and the composer is
      // skipping, for example with flags 2 or 6.
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
         FormContentLambda.render(PaddingKt.i(SizeKt.e(Modifier.Companion, 1.0F), 36, 0.0F, 2), CircleShapeHelper.roundedShape(19), ColorValues.containerColor, 0L, 0.0F, ComposableLambda2.create(-862354149, new InfoDialogContent(this.$onAction), $composer), $composer, 12583302, 120);
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
