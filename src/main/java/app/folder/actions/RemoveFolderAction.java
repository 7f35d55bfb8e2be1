/*
 * Callback whose actionId chooses the work. Id 0 deletes the previewed PDF item and routes back;
 * any other id tracks the share-limit popup on a FolderFragment's view model. The receiver is cast
 * to the type its case needs, so the id and the receiver must match.
 */
package app.folder.actions;

import app.calvoria.CalvoRiaBaseViewModel;
import app.garrinor.FolderFragment;
import app.sheet.BaseRouterFragment;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveFolderAction implements Function0 {
   // Selects which of the two shared actions this instance runs
   public final int actionId;
   public final BaseRouterFragment receiver;

   public RemoveFolderAction(BaseRouterFragment receiver, int actionId) {
      this.actionId = actionId;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke() {
      switch (this.actionId) {
         case 0: {
            PdfPreviewFragment fragment = (PdfPreviewFragment)this.receiver;
            // Deletion and routing happen only if the board view model allows a server operation.
            if (fragment.boardViewModel.getValue().canPerformServerOperation(true)) {
               CalvoRiaBaseViewModel calvoRiaBaseViewModel = fragment.getPdfViewModel();
               FolderItem folderItem = fragment.folderItem;
               // A missing folder item sends a null id to deleteItem.
               calvoRiaBaseViewModel.deleteItem(folderItem != null ? folderItem.getId() : null);
               fragment.getRouter().onValueChanged(null);
            }

            return Unit.INSTANCE;
         }
         default:
            ((FolderFragment)this.receiver).getViewModel().trackShareLimitPopup(true);
            return Unit.INSTANCE;
      }
   }
}
