/*
 * Runnable that first clears the fragment's own router stack and then asks the root router to
 * navigate back, in that order.
 */
package app.boards.main;

public final class RouterRunnable implements Runnable {
    public final MainFragment $fragment;

    public RouterRunnable(MainFragment mainFragment) {
        this.$fragment = mainFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainFragment mainFragment = this.$fragment;
        mainFragment.getRouter().clearStack();
        mainFragment.getRootRouter().navigateBack();
    }
}
