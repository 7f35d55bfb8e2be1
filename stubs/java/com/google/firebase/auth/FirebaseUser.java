// Stand-in for the unserved firebase-auth library: an in-memory account (uid, email, password,
// linked phone number).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * An account held only in memory. reauthenticate compares the email, ignoring case, and the
 * password at once, and linkWithCredential accepts only phone credentials, whereas Firebase checks
 * credentials on its server and can link other providers. delete removes the account at once,
 * while Firebase may refuse without a recent sign-in.
 */
public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    private final String email;
    String password;
    private String phoneNumber;

    FirebaseUser(FirebaseAuth auth, String uid, String email, String password) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /** Accounts here always sign in with an email. */
    public boolean isAnonymous() {
        return false;
    }

    public Task<Void> reauthenticate(AuthCredential credential) {
        if (credential instanceof EmailAuthCredential
                && email.equalsIgnoreCase(((EmailAuthCredential) credential).email)
                && password.equals(((EmailAuthCredential) credential).password)) {
            return Tasks.forResult(null);
        }
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is incorrect."));
    }

    public Task<Void> delete() {
        auth.removeAccount(this);
        return Tasks.forResult(null);
    }

    /** Links a verified phone number; the code must be the one sent for the verification id. */
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        if (credential instanceof PhoneAuthCredential) {
            String number = PhoneAuthProvider.verifiedNumber((PhoneAuthCredential) credential);
            if (number == null) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE", "The sms verification code is invalid."));
            }
            if (PhoneAuthProvider.linkedElsewhere(number, this)) {
                return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE", "This credential is already associated with a different user account."));
            }
            phoneNumber = number;
            PhoneAuthProvider.link(number, this);
            return Tasks.forResult(() -> this);
        }
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is incorrect."));
    }
}
