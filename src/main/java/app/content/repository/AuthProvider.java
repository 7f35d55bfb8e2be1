/*
 * Returns the Firebase Auth instance of the default Firebase app each time it is invoked.
 */
package app.content.repository;

import com.google.firebase.Firebase;
import com.google.firebase.auth.AuthKt;

import kotlin.jvm.functions.Function0;

public final class AuthProvider implements Function0 {

    @Override
    public final Object invoke() {
        return AuthKt.getAuth(Firebase.INSTANCE);
    }
}
