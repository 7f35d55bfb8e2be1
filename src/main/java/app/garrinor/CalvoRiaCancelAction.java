/*
 * Cancel action for a video download. It passes VideoDownloadDismissedCoroutine to the view
 * model's updateUiState first, then cancels the view model's download job if one exists.
 */
package app.garrinor;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CalvoRiaCancelAction implements Function0 {
    public final FolderFragment $viewModel;

    public CalvoRiaCancelAction(FolderFragment folderFragment) {
        this.$viewModel = folderFragment;
    }

    @Override
    public final Object invoke() {
        CalvoRiaViewModel viewModel = this.$viewModel.getViewModel();
        viewModel.updateUiState(new VideoDownloadDismissedCoroutine(viewModel, null));
        Job job = viewModel.getDownloadJob();
        // A null job means only the state update happens. Otherwise cancel is called with a null
        // cause.
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        return Unit.INSTANCE;
    }
}
