// Stand-in for the unserved firebase-firestore library: removes a snapshot listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
