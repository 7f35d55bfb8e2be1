/*
 * Click handler on the PDF preview with two outcomes. When copying is blocked, it asks the root
 * router for pending media with the shared-folder copy upsell source. Otherwise it logs an
 * add-to-boards event with the item's type name and opens the item in view-only-with-shortcut
 * mode.
 */
package app.folder.actions;

import android.view.View;

import analytics2.AnalyticsHelper;

import app.analytics2.AddToMyBoardsClickEvent;

import app.monetization.UpsellSource;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;
import co.selnenia.blisskeyboard.ui.ContentActions;

import dorvotro.DorvoTroBehaviour;

public final class FolderItemClickListener implements View.OnClickListener {
   public final PdfPreviewFragment fragment;

   public FolderItemClickListener(PdfPreviewFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      PdfPreviewFragment fragment = this.fragment;
      if (fragment.copyBlocked) {
         // 14 is the default-argument mask: the two callbacks keep their defaults
         fragment.getRootRouter().setPendingMedia(UpsellSource.CopyContentSharedFolder.INSTANCE, null, null);
      } else {
         FolderItem item = fragment.folderItem;
         // Without a folder item the click does nothing.
         if (item != null) {
            AnalyticsHelper.logAnalyticsEvent(new AddToMyBoardsClickEvent(item.getType().getTypeName()), false);
            fragment.openFolderItem(item, DorvoTroBehaviour.FolderAction.VIEW_ONLY_KEY_WITH_SHORTCUT);
         }
      }
   }
}
