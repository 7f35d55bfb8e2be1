// Stand-in for the unserved firebase-firestore library: an in-memory document store with
// collections, collection groups, equality queries and snapshot listeners that fire on change.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** Document data by full path ("users/u1/content/b1"). */
    private final TreeMap<String, HashMap<String, Object>> documents = new TreeMap<>();
    private final List<SnapshotRegistration<?>> registrations = new CopyOnWriteArrayList<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public Query collectionGroup(String collectionId) {
        return new Query(this, null, collectionId);
    }

    synchronized HashMap<String, Object> read(String path) {
        HashMap<String, Object> data = documents.get(path);
        return data == null ? null : Values.copyMap(data);
    }

    /** Documents of one collection (by path) or of all collections with one id (group). */
    synchronized List<DocumentSnapshot> list(String collectionPath, String groupId) {
        List<DocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, HashMap<String, Object>> e : documents.entrySet()) {
            String path = e.getKey();
            int slash = path.lastIndexOf('/');
            String parent = path.substring(0, slash);
            boolean inScope = collectionPath != null
                    ? parent.equals(collectionPath)
                    : parent.substring(parent.lastIndexOf('/') + 1).equals(groupId);
            if (inScope) result.add(new QueryDocumentSnapshot(this, path, Values.copyMap(e.getValue())));
        }
        return result;
    }

    /** Writes (or with null data deletes) a document, then tells the listeners. */
    Task<Void> write(String path, HashMap<String, Object> data) {
        synchronized (this) {
            if (data == null) documents.remove(path);
            else documents.put(path, data);
        }
        for (SnapshotRegistration<?> registration : registrations) registration.refresh();
        return Tasks.forResult(null);
    }

    <T> ListenerRegistration listen(SnapshotRegistration<T> registration) {
        registrations.add(registration);
        registration.refresh();
        return () -> {
            registration.removed = true;
            registrations.remove(registration);
        };
    }

    /** A listener with the last value it was given; it is called again only when the value changes. */
    abstract static class SnapshotRegistration<T> {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());
        final EventListener<T> listener;
        volatile boolean removed;
        private Object lastState;

        SnapshotRegistration(EventListener<T> listener) {
            this.listener = listener;
        }

        abstract T snapshot(T previous);

        abstract Object state(T snapshot);

        private T last;

        synchronized void refresh() {
            T next = snapshot(last);
            Object nextState = state(next);
            if (last != null && nextState.equals(lastState)) return;
            last = next;
            lastState = nextState;
            MAIN.post(() -> {
                if (!removed) listener.onEvent(next, null);
            });
        }
    }
}
