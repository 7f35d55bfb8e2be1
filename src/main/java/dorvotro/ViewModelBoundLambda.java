/*
 * Builds the two callbacks for ActionButtons.Content and shows it: a primary FormSubmitAction tied
 * to the host fragment and a secondary PaywallViewModel built from host, folder state, enabled
 * flag and count. Each callback sits in its own replace group with a remembered slot, so it is
 * rebuilt only when its inputs change.
 */
package dorvotro;

import app.content.adapter.FolderItemState;
import app.form.ui.FormSubmitAction;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ViewModelBoundLambda implements Function2 {
   public final InsertContentFragment host;
   public final FolderItemState viewModel;
   public final boolean enabled;
   public final Integer count;

   public ViewModelBoundLambda(InsertContentFragment host, FolderItemState viewModel, boolean enabled, Integer count) {
      this.host = host;
      this.viewModel = viewModel;
      this.enabled = enabled;
      this.count = count;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer c = (Composer) composer;
      if ((((Number) changed).intValue() & 3) == 2 && c.getSkipping()) {
         c.skipToGroupEnd();
      } else {
         c.startReplaceGroup(-2133098768);
         InsertContentFragment fragment = this.host;
         // The primary action depends only on the host. It is rebuilt only when the host changes
         // or the slot still holds Composer.Companion.getEmpty().
         boolean hostChanged = c.changedInstance(fragment);
         Object obj1 = c.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         // Rebuilding only on a new host keeps the same Function0 instance across recompositions.
         if (hostChanged || obj1 == empty) {
            obj1 = new FormSubmitAction(fragment, 2);
            c.updateRememberedValue(obj1);
         }

         Function0 onPrimary = (Function0) obj1;
         c.endReplaceGroup();
         c.startReplaceGroup(-2133095305);
         // Every input of the secondary action is a key; a change to any one of them, or an empty
         // slot, builds a new PaywallViewModel, e.g. count going from 3 to 4 replaces it while the
         // primary action is kept.
         boolean anyChanged = c.changed(false) | c.changedInstance(fragment);
         FolderItemState folderItemState = this.viewModel;
         anyChanged = anyChanged | c.changedInstance(folderItemState);
         boolean enabled = this.enabled;
         anyChanged = anyChanged | c.changed(enabled);
         Integer count = this.count;
         anyChanged = anyChanged | c.changed(count);
         Object obj = c.rememberedValue();
         if (anyChanged || obj == empty) {
            obj = new PaywallViewModel(fragment, folderItemState, enabled, count);
            c.updateRememberedValue(obj);
         }

         Function0 onSecondary = (Function0) obj;
         c.endReplaceGroup();
         // Both callbacks are remembered before this call, so Content sees stable instances when
         // inputs stay the same.
         ActionButtons.Content(onPrimary, onSecondary, c, 0);
      }

      return Unit.INSTANCE;
   }
}
