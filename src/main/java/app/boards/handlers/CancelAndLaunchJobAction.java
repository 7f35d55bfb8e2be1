/*
 * Cancels the view model's download job, when there is one, and launches ShareVideoMenuCloseAction
 * on the given scope for the sheet state; unlike CancelAndLaunchAction, it leaves any progress
 * state untouched.
 */
package app.boards.handlers;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;



import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.material.ModalBottomSheetState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class CancelAndLaunchJobAction implements Function0 {
    public final ShareVideoViewModel viewModel;
    public final CoroutineScope scope;
    public final ModalBottomSheetState state;

    public CancelAndLaunchJobAction(final ShareVideoViewModel viewModel, final CoroutineScope scope, final ModalBottomSheetState state) {
        this.viewModel = viewModel;
        this.scope = scope;
        this.state = state;
    }

    public Object invoke() {
        final Job job = this.viewModel.downloadJob;
        // A null job means nothing is downloading, and the close action is still launched.
        if (job != null) {
            job.cancel(null);
        }
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareVideoMenuCloseAction(this.state));
        return Unit.INSTANCE;
    }
}
