/*
 * Click handler for the folder action. If the fragment needs an upsell, it routes to the
 * shared-folder copy upsell and stops. Otherwise it logs an add-to-boards event with the folder's
 * type name and opens the folder view-only with a shortcut key.
 */
package addlink;

import android.view.View;

import analytics2.AnalyticsHelper;

import app.analytics2.AddToMyBoardsClickEvent;
import app.monetization.UpsellSource;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;
import co.selnenia.blisskeyboard.ui.ContentActions;

import dorvotro.DorvoTroBehaviour;

public final class FolderClickListener implements View.OnClickListener {

    public final AddLinkFragment fragment;

    public FolderClickListener(
        AddLinkFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AddLinkFragment fragment = this.fragment;
        // The upsell check comes first, so a user who needs it is never sent to the folder and no
        // event is logged.
        if (fragment.upsellRequired) {
            fragment.getRootRouter().setPendingMedia(UpsellSource.CopyContentSharedFolder.INSTANCE, null, null);
            return;
        }
        FolderItem folderItem = fragment.folderItem;
        // With no folder loaded, the click does nothing.
        if (folderItem != null) {
            AddToMyBoardsClickEvent event = new AddToMyBoardsClickEvent(folderItem.getType().getTypeName());
            AnalyticsHelper.logAnalyticsEvent(event, false);
            fragment.openItem(folderItem, DorvoTroBehaviour.FolderAction.VIEW_ONLY_KEY_WITH_SHORTCUT);
        }
    }

}
