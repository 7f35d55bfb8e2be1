/*
 * Function0 that runs one of two fragment actions, chosen by kind. Kind 0 resets the
 * shared-members view model and then calls the router's listener with null. Any other kind toggles
 * select-all in a folder fragment. The fragment is cast to the type that its kind expects, so a
 * mismatched pair fails with ClassCastException.
 */
package app.sharing2;

import app.boards.ui2.IntegerListener;
import app.garrinor.CalvoRiaViewModel;
import app.garrinor.FolderFragment;
import app.garrinor.SelectAllClickContinuation;
import app.content.adapter.FolderItemState;
import app.content.adapter.SelectionState;
import app.sheet.BaseRouterFragment;

import board.editor.CalvoRiaUiState;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RouterAction implements Function0 {
   public final int kind;
   public final BaseRouterFragment fragment;

   public RouterAction(BaseRouterFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         SharedMembersFragment membersFragment = (SharedMembersFragment)this.fragment;
         membersFragment.getViewModel().reset();
         ((IntegerListener)membersFragment.getRouter()).onValueChanged(null);
         return Unit.INSTANCE;
      default:
         CalvoRiaViewModel viewModel = ((FolderFragment)this.fragment).getViewModel();
         List<FolderItemState> content = ((CalvoRiaUiState)viewModel.uiState.flow.getValue()).content;
         // true when every item is selected or grayed out
         boolean allSelected = true;
         // An empty content list keeps allSelected true. Otherwise the loop stops at the first
         // item that is neither SELECTED nor GRAYED_OUT and sets the flag false: [SELECTED,
         // GRAYED_OUT] stays true, while any other state in either slot gives false.
         check: {
            if(content == null || !content.isEmpty()) {
               Iterator<FolderItemState> iterator = content.iterator();
               SelectionState state;
               do {
                  if(!iterator.hasNext()) {
                     break check;
                  }
                  state = iterator.next().state;
               } while(state == SelectionState.SELECTED || state == SelectionState.GRAYED_OUT);

               allSelected = false;
            }
         }

         // The computed flag goes, together with the view model, into the continuation that
         // updateUiState runs.
         viewModel.updateUiState(new SelectAllClickContinuation(null, viewModel, allSelected));
         return Unit.INSTANCE;
      }
   }
}
