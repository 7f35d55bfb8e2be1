/*
 * Returns Firebase's default FirebaseAuth object on each call, exposed untyped as a Kotlin
 * no-argument function.
 */
package messages.preview;

import com.google.firebase.Firebase;
import com.google.firebase.auth.AuthKt;

import kotlin.jvm.functions.Function0;

/** Provides the FirebaseAuth instance. */
public final class AuthProvider implements Function0<Object> {
    @Override
    public Object invoke() {
        return AuthKt.getAuth(Firebase.INSTANCE);
    }
}
