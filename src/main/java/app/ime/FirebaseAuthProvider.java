/*
 * Zero-argument function that returns the Firebase Auth instance of the default Firebase app each
 * time it is invoked.
 */
package app.ime;

import com.google.firebase.Firebase;
import com.google.firebase.auth.AuthKt;

import kotlin.jvm.functions.Function0;

public final class FirebaseAuthProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AuthKt.getAuth(Firebase.INSTANCE);
    }
}
