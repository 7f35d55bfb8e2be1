/*
 * Callback for the destination picker. It cancels any folder load in flight, clears the job, then
 * starts loading the current folder's parent. With no current folder or no parent id, only the
 * cancellation happens.
 */
package app.boards.destination;

import co.selnenia.blisskeyboard.data.models.content.Folder;

import kotlinx.coroutines.Job;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelFolderLoadAction implements Function0 {
    public final BoardDestinationFragment owner;

    public CancelFolderLoadAction(BoardDestinationFragment owner) {
        this.owner = owner;
    }

    @Override
    final public Object invoke() {
        ShareFolderNativeViewModel viewModel = owner.getViewModel();

        Job job = viewModel.loadJob;

        if (job != null) {
            job.cancel(null);
        }

        // Cleared even when there was no job, so loadJob is always null before the parent load
        // starts.
        viewModel.loadJob = null;

        Folder folder = viewModel.currentFolder;

        if (folder != null) {
            String id = folder.getParentFolderId();

            if (id != null) {
                ShareFolderNativeViewModel.loadFolder(viewModel, id, 6);
            }
        }

        return Unit.INSTANCE;
    }
}
