package app.ime;

/**
 * Holds one ImsViewModel reference, fixed at construction.
 */
public final class DailySharesViewModelHolder {
    public final ImsViewModel viewModel;

    public DailySharesViewModelHolder(ImsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
