/*
 * Captures one ShowEnterPhone call, with its text and loading flag, so Compose can rerun it on
 * recomposition with the same values.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class TextLambda implements Function2 {

    public final PhoneVerificationFragment owner;
    public final boolean isLoading;
    public final String text;
    public final int flags;

    public TextLambda(PhoneVerificationFragment fragment, String text, boolean isLoading, int flags) {
        this.owner = fragment;
        this.text = text;
        this.isLoading = isLoading;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        PhoneVerificationFragment phoneVerificationFragment = this.owner;
        String text = this.text;
        boolean isLoading = this.isLoading;
        // Reruns reuse the stored values and ignore invoke's changed argument; 1 is ORed into the
        // stored flags before updateChangedFlags.
        phoneVerificationFragment.ShowEnterPhone(text, isLoading, composer, ChangedFlagsUtil.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
