/*
 * Runs one of two folder actions picked by actionId, reading secondary and stateHolder as
 * different types per branch.
 */
package dorvotro;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.paywall.editor.EditorAction;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FolderStateAction implements Function0 {
   public final int actionId;
   public final Object secondary;
   public final Object stateHolder;

   public FolderStateAction(int actionId, Object secondary, Object stateHolder) {
      this.actionId = actionId;
      this.secondary = secondary;
      this.stateHolder = stateHolder;
   }

   @Override
   public final Object invoke() {
      switch (this.actionId) {
         // Id 0 passes stateHolder, as a FolderItem, to the Function1 in secondary.
         case 0: {
            ((Function1) this.secondary).invoke((FolderItem) this.stateHolder);
            return Unit.INSTANCE;
         }
         // Any other id sets stateHolder to AddButtons when the selected FolderItem in secondary
         // is null, and to MainPager otherwise.
         default: {
            State selected = (MutableState) this.secondary;
            ((MutableState) this.stateHolder).setValue((FolderItem) selected.getValue() == null ? EditorAction.AddButtons.INSTANCE : EditorAction.MainPager.INSTANCE);
            return Unit.INSTANCE;
         }
      }
   }
}
