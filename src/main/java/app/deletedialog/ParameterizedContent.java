/*
 * Restart block that calls AddItemsContinuation.show again with the captured title and message
 * resource ids, the PageButton style and the dismiss callback.
 */
package app.deletedialog;

import recompose.ChangedFlagsUtil;

import app.pages.PageButton;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParameterizedContent implements Function2 {
   public final int $titleRes;
   public final int $messageRes;
   public final PageButton $style;
   public final Function0 $onDismiss;
   public final int $changed;

   public ParameterizedContent(int titleRes, int messageRes, PageButton style, Function0 onDismiss, int changed) {
      this.$titleRes = titleRes;
      this.$messageRes = messageRes;
      this.$style = style;
      this.$onDismiss = onDismiss;
      this.$changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      AddItemsContinuation.show(this.$titleRes, this.$messageRes, this.$style, this.$onDismiss, (Composer)composer, ChangedFlagsUtil.updateChangedFlags(this.$changed | 1));
      return Unit.INSTANCE;
   }
}
