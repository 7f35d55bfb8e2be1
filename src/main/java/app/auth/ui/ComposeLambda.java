/*
 * Holds the arguments of one ShowEnterCode call so Compose can run that call again on
 * recomposition. The constructor captures the fragment, the digits, the phone number, the country
 * code, the resend countdown, the verification id and the two booleans. invoke casts the composer
 * and passes every captured value back, unchanged, to ShowEnterCode.
 */
package app.auth.ui;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ComposeLambda implements Function2 {

    public final PhoneVerificationFragment owner;
    public final String selectedPhoneNumber;
    public final long secondsLeftToResendEnable;
    public final boolean limitExceed;
    /**
     * Changed flags from the original call; invoke ORs in 1 before passing them through
     * ChangedFlagsUtil.updateChangedFlags.
     */
    public final int flags;
    public final ArrayList digits;
    public final String countryCode;
    public final String verificationId;
    public final boolean smsInputBlocked;

    public ComposeLambda(PhoneVerificationFragment fragment, ArrayList digits, String selectedPhoneNumber, String countryCode, long secondsLeftToResendEnable, String verificationId, boolean limitExceed, boolean smsInputBlocked, int flags) {
        this.owner = fragment;
        this.digits = digits;
        this.selectedPhoneNumber = selectedPhoneNumber;
        this.countryCode = countryCode;
        this.secondsLeftToResendEnable = secondsLeftToResendEnable;
        this.verificationId = verificationId;
        this.limitExceed = limitExceed;
        this.smsInputBlocked = smsInputBlocked;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        PhoneVerificationFragment phoneVerificationFragment = this.owner;
        ArrayList digits = this.digits;
        String selectedPhoneNumber = this.selectedPhoneNumber;
        String countryCode = this.countryCode;
        long secondsLeft = this.secondsLeftToResendEnable;
        String verificationId = this.verificationId;
        boolean limitExceed = this.limitExceed;
        boolean smsInputBlocked = this.smsInputBlocked;
        // The arguments come from fields fixed at construction, so each rerun renders the same
        // snapshot of values; the changed argument given to invoke is not used.
        phoneVerificationFragment.ShowEnterCode(digits, selectedPhoneNumber, countryCode, secondsLeft, verificationId, limitExceed, smsInputBlocked, composer, ChangedFlagsUtil.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
