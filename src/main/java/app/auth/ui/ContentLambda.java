/*
 * Reruns PhoneVerificationScreen with the fragment and UI state captured at construction, for
 * Compose to call when that part of the screen recomposes.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ContentLambda implements Function2 {

    public final PhoneVerificationFragment owner;
    public final PhoneVerificationUiState state;

    /**
     * The flags argument is not stored; invoke always passes updateChangedFlags(1) instead.
     */
    public ContentLambda(PhoneVerificationFragment fragment, PhoneVerificationUiState phoneVerificationUiState, int flags) {
        this.owner = fragment;
        this.state = phoneVerificationUiState;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        PhoneVerificationFragment phoneVerificationFragment = this.owner;
        PhoneVerificationUiState phoneVerificationUiState = this.state;
        // The composer comes from the first invoke argument; the second argument is ignored.
        phoneVerificationFragment.PhoneVerificationScreen(phoneVerificationUiState, composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
