/*
 * Callback whose actionId picks the work. Id 0 hides the PDF preview's share-limit dialog, passing
 * true; any other id asks a FolderFragment's view model to show the share limit. The receiver is
 * cast to match, so the id must agree with it.
 */
package app.folder.actions;

import app.sheet.BaseRouterFragment;

import app.garrinor.FolderFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleFlagAction implements Function0 {
   // Selects which of the two shared actions this instance runs
   public final int actionId;
   public final BaseRouterFragment receiver;

   public ToggleFlagAction(BaseRouterFragment receiver, int actionId) {
      this.actionId = actionId;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke() {
      switch (this.actionId) {
         case 0:
            ((PdfPreviewFragment)this.receiver).getPdfViewModel().hideShareLimitDialog(true);
            return Unit.INSTANCE;
         default:
            ((FolderFragment)this.receiver).getViewModel().showShareLimit();
            return Unit.INSTANCE;
      }
   }
}
