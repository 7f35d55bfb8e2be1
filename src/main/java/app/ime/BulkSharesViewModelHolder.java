package app.ime;

/**
 * Holds one ImsViewModel reference, fixed at construction.
 */
public final class BulkSharesViewModelHolder {
    public final ImsViewModel viewModel;

    public BulkSharesViewModelHolder(ImsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
