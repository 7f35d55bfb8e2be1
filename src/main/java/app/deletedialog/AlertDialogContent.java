/*
 * Restart block that recomposes showConfirmDialog with the title, message, style and callbacks
 * captured when the previous call ended.
 */
package app.deletedialog;

import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class AlertDialogContent implements Function2 {
   public final String $title;
   public final String $message;
   public final int $style;
   public final Function0 $onConfirm;
   public final Function0 $onDismiss;
   public final int $changed;

   public AlertDialogContent(String title, String message, int style, Function0 onConfirm, Function0 onDismiss, int changed) {
      this.$title = title;
      this.$message = message;
      this.$style = style;
      this.$onConfirm = onConfirm;
      this.$onDismiss = onDismiss;
      this.$changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ConfirmDialogKt.showConfirmDialog(this.$title, this.$message, this.$style, this.$onConfirm, this.$onDismiss, (Composer)composer, ChangedFlagsUtil.updateChangedFlags(this.$changed | 1));
      return Unit.INSTANCE;
   }
}
