// Stand-in for the unserved firebase-firestore library: a document in the in-memory store,
// read, written, merged, updated, deleted and listened to.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes go straight to the in-memory store, and their tasks are already complete,
 * unlike Firestore, which goes through a local cache and its server. The varargs update silently
 * drops an unpaired trailing argument, whereas Firestore throws IllegalArgumentException. A
 * snapshot listener is called again only when this document's data changes.
 */
public class DocumentReference {
    final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference getParent() {
        return new CollectionReference(firestore, path.substring(0, path.lastIndexOf('/')));
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(firestore, path, firestore.read(path)));
    }

    public Task<Void> set(Object data) {
        return firestore.write(path, Values.encodeDocument(data));
    }

    public Task<Void> set(Object data, SetOptions options) {
        HashMap<String, Object> current = firestore.read(path);
        if (!options.merge || current == null) return set(data);
        Values.merge(current, Values.encodeDocument(data));
        return firestore.write(path, current);
    }

    /** Sets the fields (dotted paths reach into maps); fails when the document does not exist. */
    public Task<Void> update(Map<String, Object> fields) {
        HashMap<String, Object> current = firestore.read(path);
        if (current == null) {
            return Tasks.forException(new FirebaseFirestoreException("No document to update: " + path,
                    FirebaseFirestoreException.Code.NOT_FOUND));
        }
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            Values.put(current, field.getKey(), Values.encode(field.getValue()));
        }
        return firestore.write(path, current);
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> fields = new HashMap<>();
        fields.put(field, value);
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            fields.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(fields);
    }

    public Task<Void> delete() {
        return firestore.write(path, null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.listen(new FirebaseFirestore.SnapshotRegistration<DocumentSnapshot>(listener) {
            @Override
            DocumentSnapshot snapshot(DocumentSnapshot previous) {
                return new DocumentSnapshot(firestore, path, firestore.read(path));
            }

            @Override
            Object state(DocumentSnapshot snapshot) {
                return java.util.Collections.singletonList(snapshot.getData());
            }
        });
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentReference && ((DocumentReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
