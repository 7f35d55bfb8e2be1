/*
 * One class fills two callback roles, picked by the kind fixed at construction, with payload
 * holding what that role needs. As a dispatch callback it hands the stored Event to a subscriber;
 * as a Task continuation it either delegates to CrashlyticsWorker.b (kind 0) or turns a token
 * response Bundle into a string or an IOException. The payload's runtime type must match the role
 * and kind, or the casts throw ClassCastException.
 */
package app.messaging;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.messaging.y_2;

import db.Event;

import app.subscribers.Subscriber;

import app.dispatch.Callbacks;

import java.util.concurrent.Callable;

public final class TokenTaskContinuation implements Continuation, Callbacks.DispatchCallback {

    public final int kind;
    
    public final Object payload;

    /**
     * Every kind takes this path: the argument must be a SubscriberCallback and payload an Event.
     */
    public void invoke(Object event) {
        switch(kind) {
            default: {
                Event sentEvent = (Event)payload;
                ((Subscriber.SubscriberCallback)event).onEvent(sentEvent);
                break;
            }
        }
    }

    // Kind 0 runs a Crashlytics continuation; any other kind reads a token response bundle.
    public Object then(Task task)
        throws Exception {
        switch(kind) {
            default: {
                y_2 target = (y_2)payload;
                // getClass only throws NullPointerException when payload is null, before the task
                // result is read.
                target.getClass();
                // getResult rethrows the task's IOException unchanged; other failures surface as
                // unchecked exceptions.
                Object bundle = (Bundle)((Task<?>) task).getResult(java.io.IOException.class);
                if(bundle != null) {
                    String s = ((BaseBundle) (bundle)).getString("registration_id");
                    if(s != null) {
                        return s;
                    }
                    // With no registration_id, the unregistered value is returned instead; for
                    // example, unregistered="x" yields "x".
                    s = ((BaseBundle) (bundle)).getString("unregistered");
                    if(s == null) {
                        String error = ((BaseBundle) (bundle)).getString("error");
                        // error is read only when both keys are absent: "RST" becomes
                        // INSTANCE_ID_RESET, any other text becomes the message, and a missing
                        // error is logged with the bundle before SERVICE_NOT_AVAILABLE is thrown.
                        if("RST".equals(error)) {
                            throw new java.io.IOException("INSTANCE_ID_RESET");
                        }
                        if(error != null) {
                            throw new java.io.IOException(error);
                        } else {
                            Log.w("FirebaseMessaging", (new StringBuilder("Unexpected response: ")).append(bundle).toString(), new Throwable());
                            throw new java.io.IOException("SERVICE_NOT_AVAILABLE");
                        }
                    }
                    return s;
                } else {
                    throw new java.io.IOException("SERVICE_NOT_AVAILABLE");
                }
            }

            case 0: {
                Callable callable = (Callable)payload;
                return CrashlyticsWorker.b(callable, task);
            }
        }
    }

    public TokenTaskContinuation(Object obj, int i) {
        kind = i;
        payload = obj;
    }
}
