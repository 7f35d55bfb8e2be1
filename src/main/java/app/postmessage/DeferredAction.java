package app.postmessage;


/**
 * Type 0 submits the post; other types do nothing here. The target must match the type or the
 * cast throws.
 */
public final class DeferredAction implements Runnable {

    public final int actionType;
    public final Object target;

    public DeferredAction(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.actionType) {
            case 0:
                ((PostMessageFragment) this.target).submitPost();
                break;
            default:
                break;
        }
    }
}
