package app.ime;

/**
 * Holds one KeyboardShareManager reference, fixed at construction.
 */
public final class BulkSharesViewModelHolder {
    public final KeyboardShareManager shareManager;

    public BulkSharesViewModelHolder(KeyboardShareManager shareManager) {
        this.shareManager = shareManager;
    }
}
