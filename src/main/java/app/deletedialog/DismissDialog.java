/*
 * Callback that closes the captured DeleteDialogFragment by calling its dismissInternal with both
 * flags false. DialogContent remembers it as the dismiss action.
 */
package app.deletedialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDialog implements Function0 {
   public final DeleteDialogFragment $dialogFragment;

   public DismissDialog(DeleteDialogFragment $dialogFragment) {
      this.$dialogFragment = $dialogFragment;
   }

   @Override
   public final Object invoke() {
      this.$dialogFragment.dismissInternal(false, false);
      return Unit.INSTANCE;
   }
}
