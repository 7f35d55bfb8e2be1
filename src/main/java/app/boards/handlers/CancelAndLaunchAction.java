/*
 * Cancels an in-flight video download and hides the share sheet. It resets the shared state to -1,
 * cancels the view model's download job if one exists, and launches ShareVideoHideAction on the
 * given scope with the sheet state.
 */
package app.boards.handlers;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;




import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class CancelAndLaunchAction implements Function0 {
    public final MutableState state;
    public final ShareVideoViewModel jobHolder;
    public final CoroutineScope scope;
    public final ModalBottomSheetState viewModel;

    public CancelAndLaunchAction(final MutableState state, final ShareVideoViewModel jobHolder, final CoroutineScope scope, final ModalBottomSheetState viewModel) {
        this.state = state;
        this.jobHolder = jobHolder;
        this.scope = scope;
        this.viewModel = viewModel;
    }

    public Object invoke() {
        // State is reset before the job is cancelled, so it reads -1 even when no job is running.
        this.state.setValue(-1);
        final Job job = this.jobHolder.downloadJob;
        if (job != null) {
            job.cancel(null);
        }
        // launch returns at once, so invoke returns without waiting for the sheet to hide.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareVideoHideAction(this.viewModel));
        return Unit.INSTANCE;
    }
}
