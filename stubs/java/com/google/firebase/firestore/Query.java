// Stand-in for the unserved firebase-firestore library: a query over one collection or a
// collection group, with equality filters, run against the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Each get, and each listener refresh after any store write, scans every document in scope.
 * whereEqualTo(field, null) here also matches documents that lack the field, because a missing
 * field reads as null, whereas Firestore matches only fields set to null.
 */
public class Query {
    final FirebaseFirestore firestore;
    final String collectionPath;
    final String groupId;
    private final List<Object[]> equalities;

    Query(FirebaseFirestore firestore, String collectionPath, String groupId) {
        this(firestore, collectionPath, groupId, new ArrayList<>());
    }

    private Query(FirebaseFirestore firestore, String collectionPath, String groupId, List<Object[]> equalities) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.groupId = groupId;
        this.equalities = equalities;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> next = new ArrayList<>(equalities);
        next.add(new Object[]{field, Values.encode(value)});
        return new Query(firestore, collectionPath, groupId, next);
    }

    List<DocumentSnapshot> run() {
        List<DocumentSnapshot> result = new ArrayList<>();
        for (DocumentSnapshot doc : firestore.list(collectionPath, groupId)) {
            boolean matches = true;
            for (Object[] equality : equalities) {
                matches &= Objects.equals(Values.normalize(doc.get((String) equality[0])), Values.normalize(equality[1]));
            }
            if (matches) result.add(doc);
        }
        return result;
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(new QuerySnapshot(run(), null));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.listen(new FirebaseFirestore.SnapshotRegistration<QuerySnapshot>(listener) {
            @Override
            QuerySnapshot snapshot(QuerySnapshot previous) {
                return new QuerySnapshot(run(), previous);
            }

            @Override
            Object state(QuerySnapshot snapshot) {
                List<Object> state = new ArrayList<>();
                for (DocumentSnapshot doc : snapshot.getDocuments()) {
                    state.add(doc.getReference().getPath());
                    state.add(doc.getData());
                }
                return state;
            }
        });
    }
}
