/*
 * Copy callback for the destination picker. When the UI state marks copy as blocked, it opens an
 * upsell through the root router. Otherwise it derives a title from the current selection, logs a
 * DestinationPickerViewEvent for copy, and dismisses the picker through the router with
 * closeAfter.
 */
package app.boards.destination;

import androidx.compose.runtime.MutableState;

import analytics2.AnalyticsHelper;

import app.analytics2.DestinationPickerViewEvent;
import app.monetization.UpsellSource;

import co.selnenia.blisskeyboard.data.models.content.ContentType;
import co.selnenia.blisskeyboard.data.models.content.Folder;
import co.selnenia.blisskeyboard.data.models.content.FolderItem;
import co.selnenia.blisskeyboard.data.models.content.FolderType;
import co.selnenia.blisskeyboard.ui.ContentActions;

import app.content.adapter.FolderItemState;
import app.content.adapter.SelectionState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CopyItemAction implements Function0 {
    public final BoardDestinationFragment owner;
    public final boolean closeAfter;
    /**
     * Holds the picker's ShareFolderNativeUiState as Compose state, read once per invocation.
     */
    public final MutableState stateFlow;

    public CopyItemAction(
            BoardDestinationFragment owner,
            boolean closeAfter,
            MutableState stateFlow
    ) {
        this.owner = owner;
        this.closeAfter = closeAfter;
        this.stateFlow = stateFlow;
    }

    @Override
    final public Object invoke() {
        ShareFolderNativeUiState sharingState = (ShareFolderNativeUiState) stateFlow.getValue();

        if (sharingState.isCopyActionBlocked) {
            // The upsell source comes from the view model's current uiState, not the captured
            // state. An ACTIVE selection chooses CopySharedFolder, anything else
            // CopyContentSharedFolder.
            owner.getRootRouter().setPendingMedia(
                    ((ShareFolderNativeUiState) owner.getViewModel().uiState.getValue()).selectionState == PanelVisibility.ACTIVE
                            ? UpsellSource.CopySharedFolder.INSTANCE
                            : UpsellSource.CopyContentSharedFolder.INSTANCE,
                    null, null
            );
        } else {
            ShareFolderNativeViewModel viewModel = owner.getViewModel();

            Object collection = viewModel.selectedFolders;
            ArrayList list = new ArrayList();

            // Keeps only items whose state is SELECTED, in their order within selectedFolders.
            for (Object o : ((Iterable) collection)) {
                FolderItemState itemState = (FolderItemState) o;

                if (itemState.state == SelectionState.SELECTED) {
                    list.add(o);
                }
            }

            int size = list.size();

            String title;
            FolderType type;

            // Title rules: two or more selected items give "selection", one gives that item's
            // content type name, and none falls back to the current folder's type.
            if (size > 1) {
                title = "selection";
            } else if (size == 1) {
                // Scans again for the first SELECTED item, which is the single item already
                // collected in list.
                Object collection1 = viewModel.selectedFolders;

                FolderItemState itemState = null;

                for (Object o : ((Iterable) collection1)) {
                    FolderItemState itemState0 = (FolderItemState) o;

                    if (itemState0.state == SelectionState.SELECTED) {
                        itemState = (FolderItemState) o;
                        break;
                    }
                }

                ContentType type1 = null;

                if (itemState != null) {
                    FolderItem item = itemState.folderItem;

                    if (item != null) {
                        type1 = item.getType();
                    }
                }

                // A selected item with no FolderItem or no type leaves the title null, and the
                // event is logged with that null.
                if (type1 != null) {
                    title = type1.getTypeName();
                } else {
                    title = null;
                }
            } else {
                Folder folder = viewModel.currentFolder;

                if (folder != null) {
                    type = folder.getFolderType();
                } else {
                    type = null;
                }

                ContentType type0;

                // Only a PAGE folder maps to PAGE. Any other type, or no current folder at all,
                // maps to FOLDER.
                if (type == FolderType.PAGE) {
                    type0 = ContentType.PAGE;
                } else {
                    type0 = ContentType.FOLDER;
                }

                title = type0.getTypeName();
            }

            // The second value follows the view model's isPage flag, not the selected items.
            AnalyticsHelper.INSTANCE.logAnalyticsEvent(new DestinationPickerViewEvent(
                    "copy",
                    viewModel.isPage ? "web_page" : "web_folder",
                    title
            ), false);

            // Dismissal comes after logging and only in this branch. The blocked branch leaves the
            // picker open.
            owner.getRouter().dismiss(closeAfter);
        }

        return Unit.INSTANCE;
    }
}
