/*
 * Composable that shows an AlertDialog whose content is a TextBannerContent carrying onDismiss. It
 * registers itself to be restarted with the same callback.
 */
package app.deletedialog;

import composables.ComposableLambda2;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.layout2.AlertDialogKt;
import app.ui.layout2.WindowOptions;

import kotlin.jvm.functions.Function0;

public final class DialogHost {
   public static final void render(Function0 onDismiss, Composer composer, int changed) {
      ComposerImpl restartComposer = composer.startRestartGroup(-1146826867);
      if ((changed & 3) != 2 || !restartComposer.getSkipping()) {
         restartComposer.startReplaceGroup(-1301931166);
         Object remembered = restartComposer.rememberedValue();
         // A NoOpCallback is remembered once and used as the dialog's dismiss request. onDismiss
         // reaches only the content lambda, not the dialog's own dismiss request.
         if (remembered == Composer.Companion.getEmpty()) {
            remembered = new NoOpCallback();
            restartComposer.updateRememberedValue(remembered);
         }

         Function0 onDismissRequest = (Function0)remembered;
         // end(false) closes the replace group started just above.
         restartComposer.end(false);
         AlertDialogKt.show(onDismissRequest, new WindowOptions(false, 3), ComposableLambda2.create(-184548202, new TextBannerContent(onDismiss), restartComposer), restartComposer, 438, 0);
      } else {
         restartComposer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      // A null scope means this pass read nothing that can trigger a restart, so no update block
      // is set. Otherwise ContentHost re-invokes render with the same onDismiss.
      if (scope != null) {
         scope.updateBlock = new ContentHost(changed, onDismiss);
      }

   }
}
