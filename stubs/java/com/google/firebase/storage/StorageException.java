// Stand-in for the unserved firebase-storage library: a failed upload, download or lookup.
package com.google.firebase.storage;

import com.google.firebase.FirebaseException;

public class StorageException extends FirebaseException {
    public StorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
