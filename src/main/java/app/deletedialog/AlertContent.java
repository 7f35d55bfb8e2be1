/*
 * Composable body that draws a Surface using the modifier built below, a rounded shape and the
 * shared container color. It passes the title, message, style, confirm and dismiss callbacks and
 * the shown-state to an AnalyticsHost lambda for the inner content.
 */
package app.deletedialog;

import androidx.compose.ui.Modifier;

import composables.ComposableLambda2;

import graphics.ColorValues;

import material.Surface;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import shapes.CircleShapeHelper;
import shapes.RoundedShape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

public final class AlertContent implements Function2 {
   public final String $title;
   public final String $message;
   public final int $style;
   public final Function0<Unit> $onConfirm;
   public final MutableState<Boolean> $isShown;
   public final Function0<Unit> $onDismiss;

   public AlertContent(String title, String message, int style, Function0<Unit> onConfirm, MutableState<Boolean> isShown, Function0<Unit> onDismiss) {
      this.$title = title;
      this.$message = message;
      this.$style = style;
      this.$onConfirm = onConfirm;
      this.$isShown = isShown;
      this.$onDismiss = onDismiss;
   }

   @Override
   public final Object invoke(Object composerArg, Object it) {
      Composer $composer = (Composer)composerArg;
      int $changed = ((Number)it).intValue();
      // The body is skipped when the low two bits of the changed flags equal 2 and the composer is
      // skipping. For example, flags 6 give 6 & 3 = 2, so a skipping composer jumps to the group
      // end and nothing is redrawn.
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
         RoundedShape shape = CircleShapeHelper.roundedShape(19);
         long containerColor = ColorValues.containerColor;
         Modifier modifier = PaddingKt.i(SizeKt.e(Modifier.Companion, 1.0F), 16, 0.0F, 2);
         MutableState<Boolean> isShown = this.$isShown;
         Function0<Unit> onDismiss = this.$onDismiss;
         String title = this.$title;
         String message = this.$message;
         int style = this.$style;
         Function0<Unit> onConfirm = this.$onConfirm;
         // On every pass that is not skipped, the fields are copied into locals and wrapped in a
         // new AnalyticsHost. The fixed key given to ComposableLambda2.create identifies this
         // content lambda across passes.
         Surface.render(modifier, shape, containerColor, 0L, null, 0.0F, ComposableLambda2.create(-513803346, new AnalyticsHost(title, message, style, onConfirm, isShown, onDismiss), $composer), $composer, 1573254, 56);
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
