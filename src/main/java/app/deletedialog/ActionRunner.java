/*
 * Runs one of two click actions, chosen by kind. Kind 0 invokes the wrapped Function0. Any other
 * value reads a CountryCodePicker from a MutableState and opens its country selection dialog.
 */
package app.deletedialog;

import com.hbb20.CountryCodePicker;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
   public final int kind;
   public final Object $target;

   public ActionRunner(Object target, int kind) {
      this.kind = kind;
      this.$target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            ((Function0)this.$target).invoke();
            return Unit.INSTANCE;
         default:
            CountryCodePicker it = (CountryCodePicker)((MutableState)this.$target).getValue();
            // A null picker makes the click a no-op instead of failing.
            if (it != null) {
               it.launchCountrySelectionDialog(null);
            }

            return Unit.INSTANCE;
      }
   }
}
