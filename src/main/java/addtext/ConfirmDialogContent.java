/*
 * Composable content that shows the fragment's confirmation dialog only while its view model
 * reports the dialog as visible. It builds three callbacks (confirm, dismiss and board-menu
 * action) and remembers each in its own replace group. Each callback is rebuilt only when the
 * fragment instance changes, and all three are then passed to showConfirmDialog.
 */
package addtext;

import androidx.compose.runtime.Composer;

import app.boardmenu.BoardMenuCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmDialogContent implements Function2 {
   public final AddTextFragment fragment;

   public ConfirmDialogContent(AddTextFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Skips the body when the composer allows skipping and the low two bits of the changed flags
      // are exactly 2; for example, flags 6 give 6 & 3 = 2 and skip, while flags 5 give 1 and run.
      if ((((Number)changedArg).intValue() & 3) == 2 && composer.isSkipping()) {
         composer.skipToGroupEnd();
      } else {
         AddTextFragment fragment = this.fragment;
         if (fragment.getAddTextViewModel().isDialogVisible()) {
            composer.startReplaceGroup(-131467649);
            boolean confirmChanged = composer.changed(fragment);
            Object confirmValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A new callback is made only when the fragment changed or nothing is remembered yet
            // (the Empty sentinel), so plain recompositions reuse the same instance.
            if (confirmChanged || confirmValue == empty) {
               // Confirm and dismiss both end in setDialogDismissed(true), through FunctionAdapter
               // kind 0 here and ActionFunction kind 0 below.
               confirmValue = new FunctionAdapter(fragment, 0);
               composer.updateRememberedValue(confirmValue);
            }

            Function0 onConfirm = (Function0)confirmValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-131464769);
            boolean dismissChanged = composer.changed(fragment);
            Object dismissValue = composer.rememberedValue();
            if (dismissChanged || dismissValue == empty) {
               dismissValue = new ActionFunction(fragment, 0);
               composer.updateRememberedValue(dismissValue);
            }

            Function0 onDismiss = (Function0)dismissValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-131461461);
            boolean menuChanged = composer.changed(fragment);
            Object menuValue = composer.rememberedValue();
            if (menuChanged || menuValue == empty) {
               menuValue = new BoardMenuCallback(fragment, 1);
               composer.updateRememberedValue(menuValue);
            }

            Function0 onBoardMenuAction = (Function0)menuValue;
            composer.endReplaceGroup();
            fragment.showConfirmDialog(onConfirm, onDismiss, onBoardMenuAction, composer, 0);
         }
      }

      return Unit.INSTANCE;
   }
}
