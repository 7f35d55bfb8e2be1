package app.boards.handlers;

import R.T1_2;

import W.w0_2;

import ih.E0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Order matters: the state goes to -1 first, then any running download job is cancelled before the
 * hide step is handed off.
 */
public final class CancelAndLaunchAction implements Function0 {
    public final w0_2 state;
    public final ShareVideoViewModel jobHolder;
    public final nh.f_2 scope;
    public final T1_2 viewModel;

    public CancelAndLaunchAction(final w0_2 state, final ShareVideoViewModel jobHolder, final nh.f_2 scope, final T1_2 viewModel) {
        this.state = state;
        this.jobHolder = jobHolder;
        this.scope = scope;
        this.viewModel = viewModel;
    }

    public Object invoke() {
        this.state.setValue(-1);
        final E0_2 job = this.jobHolder.downloadJob;
        // downloadJob may be null when no download is running, and then there is nothing to
        // cancel.
        if (job != null) {
            job.cancel(null);
        }
        ih.i_2.b(this.scope, null, new ShareVideoHideAction(this.viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
