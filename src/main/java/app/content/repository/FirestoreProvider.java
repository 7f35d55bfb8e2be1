/*
 * Returns the Firestore instance of the default Firebase app each time it is invoked.
 */
package app.content.repository;

import com.google.firebase.Firebase;
import com.google.firebase.firestore.FirestoreKt;

import kotlin.jvm.functions.Function0;

public final class FirestoreProvider implements Function0 {

    @Override
    public final Object invoke() {
        return FirestoreKt.getFirestore(Firebase.INSTANCE);
    }
}
