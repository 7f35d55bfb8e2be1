/*
 * Draws a dialog over the insert-content screen while the host view model's showDialog state is
 * true, otherwise emits nothing. The dismiss callback is remembered per host, and the dialog body
 * is an ErrorEventFlow built around the same fragment.
 */
package dorvotro;

import androidx.compose.runtime.Composer;

import app.ui.layout2.AlertDialogKt;

import composables.ComposableLambda2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.form.ui.ScreenActionDispatcher;

public final class BannerVisibilityLambda implements Function2 {
   public final InsertContentFragment host;

   public BannerVisibilityLambda(InsertContentFragment host) {
      this.host = host;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer c = (Composer) composer;
      // When the low two bits of changed equal 2 and the composer is skipping, nothing is read or
      // drawn and the group is skipped.
      if ((((Number) changed).intValue() & 3) == 2 && c.getSkipping()) {
         c.skipToGroupEnd();
      } else {
         InsertContentFragment fragment = this.host;
         // Reading showDialog here ties this lambda to that state, so a change of the value
         // decides on the next pass whether the dialog group is emitted.
         if ((Boolean) fragment.getViewModel().showDialog.getValue()) {
            c.startReplaceGroup(-2089716725);
            // The dismiss dispatcher is rebuilt only when the host changes or the remembered slot
            // holds Composer.Companion.getEmpty(), so its identity holds across recompositions.
            boolean hostChanged = c.changedInstance(fragment);
            Object obj = c.rememberedValue();
            if (hostChanged || obj == Composer.Companion.getEmpty()) {
               obj = new ScreenActionDispatcher(fragment, 3);
               c.updateRememberedValue(obj);
            }

            Function0 onDismiss = (Function0) obj;
            c.endReplaceGroup();
            // The dispatcher and the ErrorEventFlow lambda both wrap the same fragment instance.
            AlertDialogKt.a(onDismiss, null, ComposableLambda2.rememberComposableLambda(192081875, new ErrorEventFlow(fragment), c), c, 384, 2);
         }
      }

      return Unit.INSTANCE;
   }
}
