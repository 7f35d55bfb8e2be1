package messages.preview;

/** Anonymous callback: navigates back via the root router. */
public final class NavigateBackTask implements Runnable {
    public final MessagePreviewFragment fragment;

    public NavigateBackTask(MessagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Goes through getRootRouter(), whereas ResetAction dismisses through getRouter().
        this.fragment.getRootRouter().navigateBack();
    }
}
