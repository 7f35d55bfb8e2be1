/*
 * Captures the arguments of one SmsCodeInput call so Compose can rerun it on recomposition. invoke
 * passes the stored items list, the limitExceed and smsInputBlocked flags, the composer and the
 * updated changed flags back to the fragment.
 */
package app.auth.ui;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ListLambda implements Function2 {

    public final PhoneVerificationFragment owner;
    public final boolean limitExceed;
    public final boolean smsInputBlocked;
    public final int flags;
    public final ArrayList items;

    public ListLambda(PhoneVerificationFragment fragment, ArrayList items, boolean limitExceed, boolean smsInputBlocked, int flags) {
        this.owner = fragment;
        // Only the list reference is stored, so changes made to that list later show up in reruns.
        this.items = items;
        this.limitExceed = limitExceed;
        this.smsInputBlocked = smsInputBlocked;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        PhoneVerificationFragment phoneVerificationFragment = this.owner;
        ArrayList items = this.items;
        boolean limitExceed = this.limitExceed;
        boolean smsInputBlocked = this.smsInputBlocked;
        // 1 is ORed into the stored flags before updateChangedFlags, and invoke's own changed
        // argument is ignored.
        phoneVerificationFragment.SmsCodeInput(items, limitExceed, smsInputBlocked, composer, ChangedFlagsUtil.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
