package app.ime;

/**
 * Holds one KeyboardShareManager reference, fixed at construction.
 */
public final class DailySharesViewModelHolder {
    public final KeyboardShareManager manager;

    public DailySharesViewModelHolder(KeyboardShareManager manager) {
        this.manager = manager;
    }
}
