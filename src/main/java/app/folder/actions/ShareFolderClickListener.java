/*
 * Click handler that moves the edit fragment's current folder item through the board router in
 * view-only key mode. It logs an add-to-boards event with the item type name and splits the
 * repository's board uid into a first and second segment. It passes both segments with the current
 * folder id and a null final argument.
 */
package app.folder.actions;

import android.view.View;

import analytics2.AnalyticsHelper;

import app.analytics2.AddToMyBoardsClickEvent;
import app.boards.ui2.BoardView;
import app.video.UrlTextKt;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.collections.CollectionsKt;

import dorvotro.DorvoTroBehaviour;

import java.util.List;

public final class ShareFolderClickListener implements View.OnClickListener {
   public final FolderEditFragment host;

   public ShareFolderClickListener(FolderEditFragment host) {
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      FolderEditFragment host = this.host;
      FolderItem folderItem = host.getFolderItem();
      // Without a folder item, no event is logged and nothing is moved.
      if (folderItem != null) {
         AnalyticsHelper.logAnalyticsEvent(new AddToMyBoardsClickEvent(folderItem.getType().getTypeName()), false);
         BoardView router = host.getRouter();
         List items = CollectionsKt.listOf(folderItem);
         DorvoTroBehaviour.FolderAction action = DorvoTroBehaviour.FolderAction.VIEW_ONLY_KEY;
         // The board uid is read once per segment. A null uid gives null for both segments.
         String sourceUrl = host.getViewModel().calvoRiaRepository.getBoardUid();
         String firstSegment;
         if (sourceUrl != null) {
            firstSegment = UrlTextKt.getFirstSegment(sourceUrl);
         } else {
            firstSegment = null;
         }

         sourceUrl = host.getViewModel().calvoRiaRepository.getBoardUid();
         String secondSegment;
         if (sourceUrl != null) {
            secondSegment = UrlTextKt.getSecondSegment(sourceUrl);
         } else {
            secondSegment = null;
         }

         // The item is sent as a one-element list, together with the folder id read from the
         // repository at click time.
         router.moveItems(items, action, firstSegment, secondSegment, host.getViewModel().calvoRiaRepository.getCurrentFolderId(), null);
      }
   }
}
