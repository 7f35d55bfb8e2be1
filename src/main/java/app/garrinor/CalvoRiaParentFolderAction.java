/*
 * Deletes the current folder through the fragment's view model. It then opens that folder's parent
 * when a parent id is present, and always finishes by calling showShareLimit.
 */
package app.garrinor;

import co.selnenia.blisskeyboard.data.models.content.Folder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CalvoRiaParentFolderAction implements Function0 {
    public final FolderFragment fragment;

    public CalvoRiaParentFolderAction(FolderFragment folderFragment) {
        this.fragment = folderFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CalvoRiaViewModel viewModel = this.fragment.getViewModel();
        viewModel.deleteFolder();
        // The folder is read after deleteFolder, so the parent id is whatever the view model still
        // holds then; a null folder or parent id skips openFolder.
        Folder folder = viewModel.folder;
        if (folder != null) {
            String parentFolderId = folder.getParentFolderId();
            if (parentFolderId != null) {
                viewModel.openFolder(parentFolderId, null);
            }
        }
        viewModel.showShareLimit();
        return Unit.INSTANCE;
    }
}
