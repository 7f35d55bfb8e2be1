package app.postmessage;

import countdown.CountdownView;

/**
 * Type 0 submits the post, type 1 passes the target to a static method of its own class, and any
 * other value restarts the resend countdown. The target must match.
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
            case 1:
                com.google.firebase.firestore.remote.b_2.a((com.google.firebase.firestore.remote.b_2) this.target);
                return;
            default:
                CountdownView countdownView = (CountdownView) this.target;
                countdownView.resendTimer.start();
                // Schedules tickRunnable 2000 ms (2 s) after the resend timer restarts.
                countdownView.runDelayed(countdownView.tickRunnable, 2000L);
                return;
        }
    }
}
