/*
 * Supplies the FirebaseAuth instance of the default Firebase app, looked up again on each invoke.
 */
package auth;

import com.google.firebase.Firebase;
import com.google.firebase.auth.AuthKt;

import kotlin.jvm.functions.Function0;

public final class FirebaseAuthProvider implements Function0 {
    @Override
    public final Object invoke() {
        return AuthKt.getAuth(Firebase.INSTANCE);
    }
}
