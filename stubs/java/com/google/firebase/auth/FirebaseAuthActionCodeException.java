// Stand-in for the unserved firebase-auth library: an unknown or used password reset code.
package com.google.firebase.auth;

public class FirebaseAuthActionCodeException extends FirebaseAuthException {
    public FirebaseAuthActionCodeException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
