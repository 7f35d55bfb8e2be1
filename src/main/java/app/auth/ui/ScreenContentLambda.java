package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {

    public final PhoneVerificationFragment owner;

    public ScreenContentLambda(PhoneVerificationFragment fragment) {
        this.owner = fragment;
    }

    /**
     * Reads uiStateFlow on every run, unlike ContentLambda's captured state, and always passes 0.
     */
    @Override
    public final Object invoke(Object composerObj, Object changed) {
        W.n_2 composer = (W.n_2) composerObj;
        int changedFlags = ((Number) changed).intValue();
        // Skips the body only when the low two bits of changed equal 2 and composer.i() is true.
        if ((changedFlags & 3) == 2 && composer.i()) {
            composer.C();
        } else {
            PhoneVerificationFragment phoneVerificationFragment = this.owner;
            phoneVerificationFragment.showContent((PhoneVerificationUiState) W.w1_2.a(phoneVerificationFragment.getViewModel().uiStateFlow, composer).getValue(), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
