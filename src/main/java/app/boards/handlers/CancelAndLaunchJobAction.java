package app.boards.handlers;

import R.T1_2;

import ih.E0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Cancels the download job if one exists, then hands the close action to the scope. Unlike
 * CancelAndLaunchAction, it leaves state untouched.
 */
public final class CancelAndLaunchJobAction implements Function0 {
    public final ShareVideoViewModel viewModel;
    public final nh.f_2 scope;
    public final T1_2 state;

    public CancelAndLaunchJobAction(final ShareVideoViewModel viewModel, final nh.f_2 scope, final T1_2 state) {
        this.viewModel = viewModel;
        this.scope = scope;
        this.state = state;
    }

    public Object invoke() {
        final E0_2 job = this.viewModel.downloadJob;
        if (job != null) {
            job.cancel(null);
        }
        ih.i_2.b(this.scope, null, new ShareVideoMenuCloseAction(this.state, null), 3);
        return Unit.INSTANCE;
    }
}
