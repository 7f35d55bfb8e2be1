// Stand-in for the unserved firebase-firestore library: the documents of a query, with the
// changes since the listener's previous snapshot.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    private final List<DocumentSnapshot> documents;
    private final List<DocumentChange> changes = new ArrayList<>();

    QuerySnapshot(List<DocumentSnapshot> documents, QuerySnapshot previous) {
        this.documents = documents;
        List<DocumentSnapshot> before = previous == null ? new ArrayList<>() : previous.documents;
        for (DocumentSnapshot doc : documents) {
            DocumentSnapshot old = find(before, doc.path);
            if (old == null) changes.add(new DocumentChange(doc, DocumentChange.Type.ADDED));
            else if (!Objects.equals(old.data, doc.data)) changes.add(new DocumentChange(doc, DocumentChange.Type.MODIFIED));
        }
        // Removed changes come after the added and modified ones here, whereas the Firestore SDK
        // lists removals first.
        for (DocumentSnapshot old : before) {
            if (find(documents, old.path) == null) changes.add(new DocumentChange(old, DocumentChange.Type.REMOVED));
        }
    }

    private static DocumentSnapshot find(List<DocumentSnapshot> docs, String path) {
        for (DocumentSnapshot doc : docs) if (doc.path.equals(path)) return doc;
        return null;
    }

    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }

    public List<DocumentChange> getDocumentChanges() {
        return changes;
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    public int size() {
        return documents.size();
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        for (DocumentSnapshot doc : documents) docs.add((QueryDocumentSnapshot) doc);
        return docs.iterator();
    }
}
