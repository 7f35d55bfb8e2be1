/*
 * Supplies the Firestore instance for a Lazy, choosing by a fixed integer kind set at
 * construction.
 */
package app.config;

import com.google.firebase.Firebase;
import com.google.firebase.firestore.FirestoreKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FirestoreSupplier implements Function0<Object> {
    // Selects what invoke() returns; 0 supplies the Firestore instance
    public final int kind;

    public FirestoreSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return FirestoreKt.getFirestore(Firebase.INSTANCE);
            // Any kind other than 0 yields Unit, so a Lazy built with it holds Unit instead of a
            // Firestore.
            default:
                return Unit.INSTANCE;
        }
    }
}
