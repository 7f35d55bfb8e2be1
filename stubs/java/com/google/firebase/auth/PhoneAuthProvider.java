// Stand-in for the unserved firebase-auth library: phone verification without an SMS service.
// Each verification gets an id and a random six-digit code, which goes to the log in place of the
// text message; a credential with that code links the number to the signed-in account.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.firebase.FirebaseException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Nothing ever calls onVerificationCompleted here, so a code must always be typed in, whereas
 * Firebase can verify some devices by itself. Codes never expire and can be reused, and
 * ForceResendingToken parcels no data. A number is accepted when, after everything but "+" and
 * digits is stripped, 6 to 15 digits remain.
 */
public class PhoneAuthProvider {
    private static final Map<String, String[]> verifications = new HashMap<>();
    private static final Map<String, FirebaseUser> linkedNumbers = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    // Parcelable, as screens keep it in their saved state; it carries no data of its own.
    public static class ForceResendingToken implements android.os.Parcelable {
        public static final Creator<ForceResendingToken> CREATOR = new Creator<ForceResendingToken>() {
            @Override
            public ForceResendingToken createFromParcel(android.os.Parcel in) {
                return new ForceResendingToken();
            }

            @Override
            public ForceResendingToken[] newArray(int size) {
                return new ForceResendingToken[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel dest, int flags) {
        }
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        Handler main = new Handler(Looper.getMainLooper());
        String number = options.phoneNumber == null ? "" : options.phoneNumber.replaceAll("[^+0-9]", "");
        if (!number.matches("\\+?[0-9]{6,15}")) {
            main.post(() -> options.callbacks.onVerificationFailed(
                    new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect.")));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format(Locale.US, "%06d", random.nextInt(1_000_000));
        synchronized (verifications) {
            verifications.put(verificationId, new String[]{number, code});
        }
        Log.i("PhoneAuthProvider", "Verification code for " + number + ": " + code);
        main.post(() -> options.callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    static String verifiedNumber(PhoneAuthCredential credential) {
        synchronized (verifications) {
            String[] sent = verifications.get(credential.verificationId);
            return sent != null && sent[1].equals(credential.smsCode) ? sent[0] : null;
        }
    }

    static synchronized boolean linkedElsewhere(String number, FirebaseUser user) {
        FirebaseUser owner = linkedNumbers.get(number);
        return owner != null && owner != user;
    }

    static synchronized void link(String number, FirebaseUser user) {
        linkedNumbers.put(number, user);
    }
}
