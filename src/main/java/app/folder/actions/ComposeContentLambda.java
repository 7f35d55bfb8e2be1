/*
 * Compose content for the PDF preview that, when not skipped, shows the fragment's confirm dialog
 * while the view model reports the share-limit dialog as visible. Three callbacks are cached in
 * separate replace groups with fixed keys, so the groups must keep this order and these keys
 * across recompositions.
 */
package app.folder.actions;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
   public final PdfPreviewFragment fragment;

   public ComposeContentLambda(PdfPreviewFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // When the low two bits of the changed argument are 2 (for example 6 & 3 = 2) and the
      // composer allows skipping, the body is skipped and the earlier output is kept.
      if ((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         PdfPreviewFragment fragment = this.fragment;
         if (fragment.getPdfViewModel().isShareLimitDialogVisible()) {
            // Each callback is remembered and only rebuilt when the fragment changes
            composer.startReplaceGroup(-1634108796);
            boolean changed = composer.changed(fragment);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A new action is also built on first composition, when the slot still holds the empty
            // marker, not only when the fragment changed.
            if (changed || remembered == empty) {
               remembered = new ToggleFlagAction(fragment, 0);
               composer.updateRememberedValue(remembered);
            }
            Function0 toggleFlagAction = (Function0)remembered;
            composer.endReplaceGroup();
            // The sync action with id 0 also hides the dialog, passing true.
            composer.startReplaceGroup(-1634105916);
            boolean changedSync = composer.changed(fragment);
            Object rememberedSync = composer.rememberedValue();
            if (changedSync || rememberedSync == empty) {
               rememberedSync = new ToggleSyncAction(fragment, 0);
               composer.updateRememberedValue(rememberedSync);
            }
            Function0 toggleSyncAction = (Function0)rememberedSync;
            composer.endReplaceGroup();
            // This action hides the dialog passing false, then sets pending upsell media.
            composer.startReplaceGroup(-1634102608);
            boolean changedHide = composer.changed(fragment);
            Object rememberedHide = composer.rememberedValue();
            if (changedHide || rememberedHide == empty) {
               rememberedHide = new HideAndOpenAction(fragment);
               composer.updateRememberedValue(rememberedHide);
            }
            Function0 hideAndOpenAction = (Function0)rememberedHide;
            composer.endReplaceGroup();
            fragment.showConfirmDialog(toggleFlagAction, toggleSyncAction, hideAndOpenAction, composer, 0);
         }
      }
      return Unit.INSTANCE;
   }
}
