/*
 * Mirrors the "progress" entry of a Firestore document into the repository's academyState flow on
 * each snapshot event. A null snapshot, null data or a missing progress entry resets the flow to
 * an empty map.
 */
package app.data.user;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class UserProgressListener implements EventListener<DocumentSnapshot> {
    public final UserRepositoryImpl repository;

    public UserProgressListener(UserRepositoryImpl UserRepositoryImpl) {
        this.repository = UserRepositoryImpl;
    }

    @Override
    public final void onEvent(DocumentSnapshot documentSnapshot, FirebaseFirestoreException firebaseFirestoreException) {
        MutableStateFlow mutableStateFlow = this.repository.academyState;
        // retries until the "progress" map replaces the current value without a concurrent change
        while (true) {
            Object value = mutableStateFlow.getValue();
            Map map = (Map) value;
            Map map2 = null;
            Map<String, Object> data = documentSnapshot != null ? documentSnapshot.getData() : null;
            if (data instanceof Map) {
                map2 = data;
            }
            // Example: data {progress: {lesson1: done}} sets the flow to {lesson1: done}, while
            // data without a progress key sets it to an empty map and discards the earlier value.
            if (map2 == null || (map = (Map) map2.get("progress")) == null) {
                map = java.util.Collections.emptyMap();
            }
            // The comparison is against the value read at the top of this pass, so a concurrent
            // writer forces another pass that starts from the fresh value.
            if (mutableStateFlow.compareAndSet(value, map)) {
                return;
            }
        }
    }
}
