// Stand-in for the unserved firebase-functions library: a failed callable, with its code.
package com.google.firebase.functions;

import com.google.firebase.FirebaseException;

public class FirebaseFunctionsException extends FirebaseException {
    /**
     * Holds only six of the library's codes; the real enum has more, such as UNAVAILABLE.
     */
    public enum Code { NOT_FOUND, INVALID_ARGUMENT, UNAUTHENTICATED, INTERNAL, ALREADY_EXISTS, PERMISSION_DENIED }

    private final Code code;
    private final Object details;

    public FirebaseFunctionsException(String message, Code code, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }

    public Code getCode() {
        return code;
    }

    public Object getDetails() {
        return details;
    }
}
