/*
 * Click handler on the preview that either routes to the copy-content upsell when copying is
 * blocked, or logs an add-to-boards analytics event and opens the board picker for the current
 * folder item in view-only mode with a shortcut.
 */
package imagepreview;

import android.view.View;

import analytics2.AnalyticsHelper;
import app.analytics2.AddToMyBoardsClickEvent;
import app.monetization.UpsellSource;
import co.selnenia.blisskeyboard.data.models.content.FolderItem;
import co.selnenia.blisskeyboard.ui.ContentActions;
import dorvotro.DorvoTroBehaviour;

public final class ItemOpenClickListener implements View.OnClickListener {
    public final ImagePreviewFragment fragment;

    public ItemOpenClickListener(ImagePreviewFragment imagePreviewFragment) {
        this.fragment = imagePreviewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A blocked copy returns early, so no analytics event is logged and no picker opens.
        if (this.fragment.copyBlocked) {
            this.fragment.getRootRouter().setPendingMedia(UpsellSource.CopyContentSharedFolder.INSTANCE, null, null);
            return;
        }
        FolderItem folderItem = this.fragment.folderItem;
        // With no folder item the click does nothing.
        if (folderItem != null) {
            AnalyticsHelper.logAnalyticsEvent(new AddToMyBoardsClickEvent(folderItem.getType().getTypeName()), false);
            this.fragment.openBoardPicker(folderItem, DorvoTroBehaviour.FolderAction.VIEW_ONLY_KEY_WITH_SHORTCUT);
        }
    }
}
