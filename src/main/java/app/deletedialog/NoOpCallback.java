/*
 * Callback that does nothing and returns Unit; DialogHost remembers it as the dismiss request.
 */
package app.deletedialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpCallback implements Function0 {
   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
