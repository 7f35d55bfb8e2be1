/*
 * Pushes the current user's uid into a coroutine channel on every Firebase auth-state change, or
 * null when nobody is signed in.
 */
package app.data.user;

import kotlinx.coroutines.channels.SendChannel;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class AuthStateCallback implements FirebaseAuth.AuthStateListener {
    public final SendChannel callback;

    public AuthStateCallback(SendChannel callback) {
        this.callback = callback;
    }

    @Override
    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        FirebaseUser currentUser = firebaseAuth.getCurrentUser();
        String uid = currentUser != null ? currentUser.getUid() : null;
        // offer never suspends the listener, so a uid the channel cannot take at once is not
        // delivered.
        this.callback.offer(uid);
    }
}
