package app.folder.actions;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import co.selnenia.blisskeyboard.R;

public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
   public final FolderEditFragment host;

   public ToolbarMenuListener(FolderEditFragment host) {
      this.host = host;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      Integer itemId;
      // A null menu item is treated like an unknown id and returns false.
      if (item != null) {
         itemId = item.getItemId();
      } else {
         itemId = null;
      }

      FolderEditFragment host = this.host;
      // Delete, view and edit always report handled, and view does nothing else. Check submits.
      // Unknown ids return false.
      if (itemId == null || itemId != R.id.actionDelete) {
         if (itemId == null || itemId != R.id.actionView) {
            if (itemId == null || itemId != R.id.actionEdit) {
               if (itemId == null || itemId != R.id.actionCheck) {
                  return false;
               }
               host.submitResult();
               return true;
            }

            // Edit refreshes the menu only once a PDF has been picked.
            if (host.pdfUri != null) {
               host.updateMenu();
            }
         }
         return true;
      }

      host.showDeleteDialog(new FolderSaveAction(host, 0));
      return true;
   }
}
