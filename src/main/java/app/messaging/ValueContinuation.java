/*
 * Wraps one payload that each interface method reads differently. invoke treats it as a
 * PendingTask and passes its currentValue() to a subscriber. then treats it as a Callable for
 * CrashlyticsWorker.h. Whichever method runs, the payload must have the matching type.
 */
package app.messaging;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import app.subscribers.PendingTask;
import app.subscribers.Subscriber;

import app.dispatch.Callbacks;

import java.util.concurrent.Callable;

public final class ValueContinuation implements Continuation, Callbacks.DispatchCallback {

    public final Object payload;

    public void invoke(Object payload) {
        // The parameter shadows the field, so this.payload is the stored PendingTask and payload
        // is the callback.
        PendingTask pendingtask = (PendingTask)this.payload;
        ((Subscriber.SubscriberCallback)payload).onCurrentValue(pendingtask.currentValue());
    }

    public Object then(Task task) throws Exception {
        return CrashlyticsWorker.h((Callable)payload, task);
    }

    public ValueContinuation(Object obj) {
        payload = obj;
    }
}
