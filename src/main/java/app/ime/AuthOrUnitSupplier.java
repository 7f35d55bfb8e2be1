/*
 * Zero-argument function whose result is chosen by kind: 0 yields the Firebase Auth instance of
 * the default app, and any other value returns Unit.
 */
package app.ime;

import com.google.firebase.Firebase;
import com.google.firebase.auth.AuthKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AuthOrUnitSupplier implements Function0 {
    public final int kind;

    public AuthOrUnitSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                return AuthKt.getAuth(Firebase.INSTANCE);
            default:
                return Unit.INSTANCE;
        }
    }
}
