/*
 * Function that empties the captured TextView's text and returns Unit.
 */
package app.intro;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearTextAction implements Function0 {
   public final TextView $tv;

   public final Object invoke() {
      this.$tv.setText((CharSequence)"");
      return Unit.INSTANCE;
   }

   public ClearTextAction(TextView tv) {
      this.$tv = tv;
   }
}
