package academy;

/**
 * When run, tells the owning AcademyFragment's root router to navigate back.
 */
public final class RootRouterRunnable implements Runnable {
    public final AcademyFragment owner;

    public RootRouterRunnable(AcademyFragment academyFragment) {
        this.owner = academyFragment;
    }

    @Override
    public final void run() {
        this.owner.getRootRouter().navigateBack();
    }
}
