/*
 * Runnable that, when run, asks its owner fragment's root router to navigate back; the owner is
 * its only state.
 */
package app.boards.ui2;

public final class NavigateToRootRunnable implements Runnable {
    public final BoardNavigationFragment owner;

    public NavigateToRootRunnable(BoardNavigationFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.getRootRouter().navigateBack();
    }
}
