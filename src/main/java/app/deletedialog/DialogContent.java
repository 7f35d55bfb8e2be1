/*
 * Composable body for the delete dialog fragment. It reads the title and message strings from the
 * fragment's arguments and remembers a confirm callback and a dismiss callback bound to the
 * fragment. It then calls showConfirmDialog with style 0.
 */
package app.deletedialog;

import androidx.compose.runtime.Composer;

import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContent implements Function2 {
   public final DeleteDialogFragment $fragment;

   public DialogContent(DeleteDialogFragment $fragment) {
      this.$fragment = $fragment;
   }

   @Override
   public final Object invoke(Object composerArg, Object it) {
      int $changed = ((Number)it).intValue();
      Composer $composer = (Composer)composerArg;
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
         DeleteDialogFragment fragment = this.$fragment;
         BaseBundle arguments = fragment.getArguments();
         String title;
         // A missing arguments bundle or an absent "title" key both fall back to an empty string,
         // so showConfirmDialog never receives null here.
         if (arguments == null || (title = arguments.getString("title")) == null) {
            title = "";
         }

         BaseBundle messageArguments = fragment.getArguments();
         String message;
         if (messageArguments == null || (message = messageArguments.getString("message")) == null) {
            message = "";
         }

         $composer.startReplaceGroup(483822301);
         // The confirm callback is rebuilt when the fragment instance differs from the last pass
         // or the slot is still empty. Otherwise the stored ConfirmResultAction is reused, keeping
         // its identity across recompositions.
         boolean confirmChanged = $composer.changedInstance(fragment);
         Object confirmValue = $composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (confirmChanged || confirmValue == empty) {
            confirmValue = new ConfirmResultAction(fragment);
            $composer.updateRememberedValue(confirmValue);
         }

         Function0 onConfirm = (Function0)confirmValue;
         $composer.endReplaceGroup();
         $composer.startReplaceGroup(483820304);
         boolean dismissChanged = $composer.changedInstance(fragment);
         Object dismissValue = $composer.rememberedValue();
         // The same rule applies to the dismiss callback, which closes the fragment through
         // DismissDialog.
         if (dismissChanged || dismissValue == empty) {
            dismissValue = new DismissDialog(fragment);
            $composer.updateRememberedValue(dismissValue);
         }

         Function0 onDismiss = (Function0)dismissValue;
         $composer.endReplaceGroup();
         // Style 0 and changed flags 0 are passed as constants.
         ConfirmDialogKt.showConfirmDialog(title, message, 0, onConfirm, onDismiss, $composer, 0);
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
