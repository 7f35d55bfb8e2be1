/*
 * Composable lambda that renders AlertDialogFragment.content with updateChangedFlags(1), ignoring
 * the changed argument it receives.
 */
package app.preview;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentPreviewHost implements Function2 {
   @Override
   public final Object invoke(Object composer, Object changed) {
      AlertDialogFragment.content((Composer)composer, ChangedFlagsUtil.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
