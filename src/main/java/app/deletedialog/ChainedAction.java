/*
 * Function0 with two behaviors, chosen by kind. Kind 0 runs the first value as a callback and then
 * sets the second value, a MutableState, to false. Any other kind passes the Provider's factory
 * result through the Annotations object and returns what resolve gives back.
 */
package app.deletedialog;

import providers.Provider;

import meta.Annotations;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChainedAction implements Function0 {
   public final int kind;
   public final Object $first;
   public final Object $second;

   public ChainedAction(int kind, Object first, Object second) {
      this.kind = kind;
      this.$first = first;
      this.$second = second;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            ((Function0)this.$first).invoke();
            ((MutableState)this.$second).setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         default:
            return ((Annotations)this.$first).resolve(((Provider)this.$second).factory.invoke());
      }
   }
}
