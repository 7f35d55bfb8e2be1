// Stand-in for the unserved firebase-functions library: one callable, run by its handler in
// Callables as the signed-in user.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call() {
        return call(null);
    }

    public Task<HttpsCallableResult> call(Object data) {
        Callables.Handler handler = Callables.get(name);
        if (handler == null) {
            return Tasks.forException(new FirebaseFunctionsException("Callable not found: " + name,
                    FirebaseFunctionsException.Code.NOT_FOUND, null));
        }
        try {
            // Runs the handler on the calling thread and returns a finished task; the library
            // calls a server asynchronously.
            return Tasks.forResult(new HttpsCallableResult(handler.handle(data)));
        } catch (FirebaseFunctionsException e) {
            return Tasks.forException(e);
        } catch (RuntimeException e) {
            return Tasks.forException(new FirebaseFunctionsException(String.valueOf(e.getMessage()),
                    FirebaseFunctionsException.Code.INTERNAL, null));
        }
    }
}
