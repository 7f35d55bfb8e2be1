/*
 * Supplies the default FirebaseAuth instance. Each invoke asks the Firebase SDK for it rather than
 * keeping a copy here.
 */
package app.boards.main;

import com.google.firebase.Firebase;
import com.google.firebase.auth.AuthKt;

import kotlin.jvm.functions.Function0;

public final class FirebaseAuthProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AuthKt.getAuth(Firebase.INSTANCE);
    }
}
