package app.folder.actions;

import androidx.lifecycle.ViewModelKt;

import app.garrinor.CalvoRiaViewModel;
import app.garrinor.FolderFragment;
import app.sheet.BaseRouterFragment;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ToggleSyncAction implements Function0 {
   // Selects which of the two shared actions this instance runs
   public final int actionId;
   public final BaseRouterFragment receiver;

   public ToggleSyncAction(BaseRouterFragment receiver, int actionId) {
      this.actionId = actionId;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke() {
      // actionId 0 needs a PdfPreviewFragment and hides the dialog. Any other value needs a
      // FolderFragment and starts activating the board.
      switch (this.actionId) {
         case 0:
            ((PdfPreviewFragment)this.receiver).getPdfViewModel().hideShareLimitDialog(true);
            return Unit.INSTANCE;
         default:
            CalvoRiaViewModel calvoRiaViewModel = ((FolderFragment)this.receiver).getViewModel();
            // The view model scope cancels the launch when the view model is cleared.
            calvoRiaViewModel.activateBoard();
            return Unit.INSTANCE;
      }
   }
}
