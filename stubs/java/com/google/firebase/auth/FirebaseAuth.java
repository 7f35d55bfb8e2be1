// Stand-in for the unserved firebase-auth library: in-memory accounts with sign-up, sign-in and
// sign-out by email and password, password reset codes (the "email" goes to the log), the current
// user and auth state listeners.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Accounts live only in memory for the life of the process, and each returned task is already
 * complete, whereas Firebase finishes these tasks after a round trip to its server. A reset code
 * stays valid until a strong-enough password uses it, so a weak-password failure keeps it, while
 * Firebase codes also expire. Listeners are called at once on registration through the main
 * looper, as in Firebase.
 */
public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Accounts by lower-cased email. */
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private final Map<String, String> resetCodes = new HashMap<>();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (email == null || !email.contains("@")) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        }
        if (password == null || password.length() < 6) {
            return Tasks.forException(new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD", "The password must be 6 characters long or more."));
        }
        String key = email.trim().toLowerCase();
        if (accounts.containsKey(key)) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
        }
        FirebaseUser user = new FirebaseUser(this, UUID.randomUUID().toString().replace("-", "").substring(0, 28), email.trim(), password);
        accounts.put(key, user);
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = email == null ? null : accounts.get(email.trim().toLowerCase());
        if (user == null || !user.password.equals(password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is incorrect, malformed or has expired."));
        }
        return signedIn(user);
    }

    /** Custom tokens are minted and signed by a server, which is not here: none is valid. */
    public Task<AuthResult> signInWithCustomToken(String token) {
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CUSTOM_TOKEN", "The custom token format is incorrect."));
    }

    public void signOut() {
        synchronized (this) {
            currentUser = null;
        }
        notifyListeners();
    }

    /** Makes a one-time code for the account and "mails" it to the log. */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        FirebaseUser user = email == null ? null : accounts.get(email.trim().toLowerCase());
        if (user != null) {
            String code = UUID.randomUUID().toString();
            resetCodes.put(code, user.getEmail().toLowerCase());
            Log.i("FirebaseAuth", "Password reset code for " + user.getEmail() + ": " + code);
        }
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> confirmPasswordReset(String code, String newPassword) {
        String key = resetCodes.remove(code);
        if (key == null || !accounts.containsKey(key)) {
            return Tasks.forException(new FirebaseAuthActionCodeException("ERROR_INVALID_ACTION_CODE", "The action code is invalid."));
        }
        if (newPassword == null || newPassword.length() < 6) {
            resetCodes.put(code, key);
            return Tasks.forException(new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD", "The password must be 6 characters long or more."));
        }
        accounts.get(key).password = newPassword;
        return Tasks.forResult(null);
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        MAIN.post(() -> {
            if (listeners.contains(listener)) listener.onAuthStateChanged(this);
        });
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    synchronized boolean emailTaken(String email, FirebaseUser except) {
        FirebaseUser owner = accounts.get(email.toLowerCase());
        return owner != null && owner != except;
    }

    synchronized void removeAccount(FirebaseUser user) {
        accounts.values().remove(user);
        if (currentUser == user) {
            currentUser = null;
            MAIN.post(this::notifyListeners);
        }
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        MAIN.post(this::notifyListeners);
        return Tasks.forResult(() -> user);
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) listener.onAuthStateChanged(this);
    }
}
