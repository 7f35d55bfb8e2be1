package app.data.user;

import channels.Callback;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class AuthStateCallback implements FirebaseAuth.AuthStateListener {
    public final Callback callback;

    public AuthStateCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        // A signed-out state sends null rather than skipping the event.
        FirebaseUser currentUser = firebaseAuth.getCurrentUser();
        String uid = currentUser != null ? currentUser.getUid() : null;
        this.callback.send(uid);
    }
}
