/*
 * Removes the captured FolderItem through the preview view model of the captured
 * VideoPreviewFragment, which is held in a field named viewModel. The folder is fixed at
 * construction, so each instance removes only that item.
 */
package app.ui.uploadvideo;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveFolderAction implements Function0 {
    public final FolderItem folder;
    public final VideoPreviewFragment viewModel;

    public RemoveFolderAction(VideoPreviewFragment videoPreviewFragment, FolderItem folderItem) {
        this.viewModel = videoPreviewFragment;
        this.folder = folderItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.viewModel.getPreviewViewModel().removeFolder(this.folder);
        return Unit.INSTANCE;
    }
}
