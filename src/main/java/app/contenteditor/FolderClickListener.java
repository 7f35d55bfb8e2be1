/*
 * Handles clicks for adding the shown folder item to the user's boards. If copying is blocked, it
 * routes to the CopyContentSharedFolder upsell and stops. Otherwise it logs an
 * AddToMyBoardsClickEvent with the item's type name and opens the item with
 * VIEW_ONLY_KEY_WITH_SHORTCUT.
 */
package app.contenteditor;

import android.view.View;

import analytics2.AnalyticsHelper;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;
import co.selnenia.blisskeyboard.ui.ContentActions;

import app.analytics2.AddToMyBoardsClickEvent;

import app.monetization.UpsellSource;

import dorvotro.DorvoTroBehaviour;

public final class FolderClickListener implements View.OnClickListener {

    public final VideoPreviewFragment owner;

    public FolderClickListener(VideoPreviewFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        VideoPreviewFragment owner = this.owner;

        // The early return means a blocked click neither logs an event nor navigates.
        if (owner.copyBlocked) {
            owner.getRootRouter().setPendingMedia(UpsellSource.CopyContentSharedFolder.INSTANCE, null, null);
            return;
        }

        FolderItem item = owner.folderItem;

        // With no folder item loaded, the click does nothing after the blocked check.
        if (item != null) {
            AddToMyBoardsClickEvent event = new AddToMyBoardsClickEvent(item.getType().getTypeName());

            AnalyticsHelper.logAnalyticsEvent(event, false);
            owner.navigateToItem(item, DorvoTroBehaviour.FolderAction.VIEW_ONLY_KEY_WITH_SHORTCUT);
        }
    }
}
