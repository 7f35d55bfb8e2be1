/*
 * Like ValueContinuation, but invoke passes the PendingTask's value field straight to onValue,
 * skipping any accessor. then hands the payload as a Callable to CrashlyticsWorker.a. The payload
 * type must suit whichever method is called.
 */
package app.messaging;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import app.subscribers.PendingTask;
import app.subscribers.Subscriber;

import app.dispatch.Callbacks;

import java.util.concurrent.Callable;

public final class ValueFieldContinuation implements Continuation, Callbacks.DispatchCallback {

    public final Object payload;

    public void invoke(Object payload) {
        PendingTask pendingtask = (PendingTask)this.payload;
        ((Subscriber.SubscriberCallback)payload).onValue(pendingtask.value);
    }

    public Object then(Task task) throws Exception {
        return CrashlyticsWorker.a((Callable)payload, task);
    }

    public ValueFieldContinuation(Object obj) {
        payload = obj;
    }
}
