package app.postmessage;


/**
 * Type 0 submits the post; other types do nothing here. The target must match.
 */
public final class DeferredTask implements Runnable {

    public final int taskType;
    public final Object target;

    public DeferredTask(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                ((PostMessageFragment) this.target).submitPost();
                return;
            default:
                return;
        }
    }
}
