// Stand-in for the unserved firebase-firestore library: one document's change in a query
// listener's snapshot.
package com.google.firebase.firestore;

public class DocumentChange {
    public enum Type { ADDED, MODIFIED, REMOVED }

    private final DocumentSnapshot document;
    private final Type type;

    DocumentChange(DocumentSnapshot document, Type type) {
        this.document = document;
        this.type = type;
    }

    public QueryDocumentSnapshot getDocument() {
        return (QueryDocumentSnapshot) document;
    }

    public Type getType() {
        return type;
    }
}
