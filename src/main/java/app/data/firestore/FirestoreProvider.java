/*
 * Returns the default Firebase app's Firestore instance each time invoke is called, as a
 * no-argument function.
 */
package app.data.firestore;

import com.google.firebase.Firebase;
import com.google.firebase.firestore.FirestoreKt;

import kotlin.jvm.functions.Function0;

public final class FirestoreProvider implements Function0 {
    @Override
    public final Object invoke() {
        return FirestoreKt.getFirestore(Firebase.INSTANCE);
    }
}
