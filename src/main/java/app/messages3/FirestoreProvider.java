/*
 * Supplier that returns the Firestore instance from the Firebase entry point each time it is
 * invoked.
 */
package app.messages3;

import com.google.firebase.Firebase;
import com.google.firebase.firestore.FirestoreKt;

import kotlin.jvm.functions.Function0;

public final class FirestoreProvider implements Function0 {
   @Override
   public final Object invoke() {
      return FirestoreKt.getFirestore(Firebase.INSTANCE);
   }
}
