/*
 * Returns the Firebase Auth instance from Firebase.INSTANCE on each invocation, after reading
 * RootActivity.INIT_MARKER.
 */
package app.root;

import co.selnenia.blisskeyboard.ui.RootActivity;

import com.google.firebase.Firebase;
import com.google.firebase.auth.AuthKt;

import kotlin.jvm.functions.Function0;

public final class AuthProvider implements Function0 {
    @Override
    public final Object invoke() {
        int i = RootActivity.INIT_MARKER;
        return AuthKt.getAuth(Firebase.INSTANCE);
    }
}
