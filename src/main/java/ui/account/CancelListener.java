/*
 * When the observed Play Services task is cancelled, the view model's UI state becomes
 * AccountDeleteError, so a cancellation shows the same as a failed deletion.
 */
package ui.account;

import com.google.android.gms.tasks.OnCanceledListener;

public final class CancelListener implements OnCanceledListener {
    public final AccountViewModel viewModel;

    public CancelListener(AccountViewModel accountViewModel) {
        this.viewModel = accountViewModel;
    }

    @Override // com.google.android.gms.tasks.OnCanceledListener
    public final void onCanceled() {
        this.viewModel.getUiState().setValue(AccountDeleteState.AccountDeleteError.INSTANCE);
    }
}
