/*
 * Click handler that either shows an upsell when copying is blocked or, for an available folder,
 * logs an add-to-my-boards analytics event and shares the folder with a view-only shortcut action.
 */
package addtext;

import android.view.View;

import analytics2.AnalyticsHelper;

import app.analytics2.AddToMyBoardsClickEvent;

import app.monetization.UpsellSource;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import co.selnenia.blisskeyboard.ui.ContentActions;

import dorvotro.DorvoTroBehaviour;

public final class FolderOpenClickListener implements View.OnClickListener {
   public final AddTextFragment fragment;

   public FolderOpenClickListener(AddTextFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      AddTextFragment fragment = this.fragment;
      // While copyBlocked is set, the shared-folder copy upsell is routed instead, and nothing is
      // logged or shared.
      if (fragment.copyBlocked) {
         fragment.getRootRouter().setPendingMedia(UpsellSource.CopyContentSharedFolder.INSTANCE, null, null);
      } else {
         FolderItem folderItem = fragment.getFolderItem();
         // A null folder item turns the click into a no-op.
         if (folderItem != null) {
            AnalyticsHelper analytics = AnalyticsHelper.INSTANCE;
            AddToMyBoardsClickEvent event = new AddToMyBoardsClickEvent(folderItem.getType().getTypeName());
            analytics.logAnalyticsEvent(event, false);
            fragment.shareFolder(folderItem, DorvoTroBehaviour.FolderAction.VIEW_ONLY_KEY_WITH_SHORTCUT);
         }
      }
   }
}
