/*
 * Restart block that calls showCloseButton again with the captured close and cancel callbacks.
 */
package app.deletedialog;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BulkOverlayContinuation implements Function2 {
   public final Function0 $onClose;
   public final Function0 $onCancel;

   /**
    * The changed value passed in is not stored. invoke hands updateChangedFlags(1) to
    * showCloseButton whatever the flags of the earlier call were.
    */
   public BulkOverlayContinuation(Function0 $onClose, Function0 $onCancel, int changed) {
      this.$onClose = $onClose;
      this.$onCancel = $onCancel;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      CloseButtonKt.showCloseButton(this.$onClose, this.$onCancel, (Composer)composer, ChangedFlagsUtil.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
