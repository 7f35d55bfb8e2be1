/*
 * Toolbar menu handler for the edit fragment that matches the clicked item's id against four menu
 * ids.
 */
package app.folder.actions;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.boards.ui2.IntegerListener;

import co.selnenia.blisskeyboard.R;

import kotlin.Unit;

public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
   public final FolderEditFragment host;

   public ToolbarMenuListener(FolderEditFragment host) {
      this.host = host;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      Integer itemId;
      if (item != null) {
         itemId = item.getItemId();
      } else {
         itemId = null;
      }

      FolderEditFragment host = this.host;
      if (itemId == null || itemId != R.id.actionDelete) {
         if (itemId == null || itemId != R.id.actionView) {
            if (itemId == null || itemId != R.id.actionEdit) {
               // The done id submits the result. An unknown id or a null item returns false,
               // leaving the click unconsumed.
               if (itemId == null || itemId != R.id.prompt_menu_done) {
                  return false;
               }
               host.submitResult();
               return true;
            }

            // View and edit both return true. Edit refreshes the menu only when a PDF uri is set.
            if (host.getPdfUri() != null) {
               host.updateMenu();
            }
         }
         return true;
      }

      // Delete only opens a dialog. Its callback deletes by the item's id, or by null when there
      // is no item, and then sends null to the router.
      host.showDeleteDialog(() -> {
         host.getViewModel().deleteItem(host.getFolderItem() != null ? host.getFolderItem().getId() : null);
         ((IntegerListener) host.getRouter()).onValueChanged(null);
         return Unit.INSTANCE;
      });
      return true;
   }
}
