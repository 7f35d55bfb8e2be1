/*
 * Supplier that returns the Firebase Auth instance each time it is invoked.
 */
package app.messages3;

import com.google.firebase.Firebase;
import com.google.firebase.auth.AuthKt;

import kotlin.jvm.functions.Function0;

public final class FirebaseAuthProvider implements Function0 {
   @Override
   public final Object invoke() {
      return AuthKt.getAuth(Firebase.INSTANCE);
   }
}
