/*
 * Draws the host fragment's BoardsList with flags 0, unless the changed bits and the composer
 * allow skipping.
 */
package dorvotro;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
   public final InsertContentFragment host;

   public ScreenContentLambda(InsertContentFragment host) {
      this.host = host;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer c = (Composer) composer;
      // A changed value whose low two bits are 2 while skipping leaves the group untouched.
      if ((((Number) changed).intValue() & 3) == 2 && c.getSkipping()) {
         c.skipToGroupEnd();
      } else {
         this.host.BoardsList(c, 0);
      }

      return Unit.INSTANCE;
   }
}
