/*
 * Relays a Firestore document into the repository: each successful snapshot's data is stored in
 * the repository's sharedMembers field and then offered to a coroutine channel.
 */
package app.data.user;

import kotlinx.coroutines.channels.SendChannel;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.HashMap;
import java.util.Map;

public final class UserDataListener implements EventListener<DocumentSnapshot> {
    public final UserRepositoryImpl repository;
    public final SendChannel callback;

    public UserDataListener(UserRepositoryImpl UserRepositoryImpl, SendChannel callback) {
        this.repository = UserRepositoryImpl;
        this.callback = callback;
    }

    @Override
    public final void onEvent(DocumentSnapshot obj, FirebaseFirestoreException firebaseFirestoreException) {
        DocumentSnapshot documentSnapshot = obj;
        // Events that carry an error or no snapshot are dropped without touching the stored
        // members or the channel.
        if (firebaseFirestoreException == null && documentSnapshot != null) {
            Map<String, Object> data = documentSnapshot.getData();
            HashMap hashMap;
            // Only a HashMap is kept. Any other map type, and the null data of a missing document,
            // both become null, which is stored and sent.
            if (data instanceof HashMap) {
                hashMap = (HashMap) data;
            } else {
                hashMap = null;
            }
            this.repository.sharedMembers = hashMap;
            this.callback.offer(hashMap);
        }
    }
}
