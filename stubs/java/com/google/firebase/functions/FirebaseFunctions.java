// Stand-in for the unserved firebase-functions library: callables are looked up by name in
// Callables (handlers acting on the stand-in Firestore); an unknown name fails with NOT_FOUND.
package com.google.firebase.functions;

public class FirebaseFunctions {
    private static FirebaseFunctions instance;

    public static synchronized FirebaseFunctions getInstance() {
        if (instance == null) instance = new FirebaseFunctions();
        return instance;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}
