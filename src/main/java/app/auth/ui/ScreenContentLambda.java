/*
 * Top-level content for the phone verification screen. It collects the view model's UI state flow
 * as Compose state and renders PhoneVerificationScreen with its current value, so each new state
 * emission recomposes the screen.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

public final class ScreenContentLambda implements Function2 {

    public final PhoneVerificationFragment owner;

    public ScreenContentLambda(PhoneVerificationFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        int changedFlags = ((Number) changed).intValue();
        // Skips the body only when the low two bits of changed equal 2 and composer.getSkipping() is true.
        if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PhoneVerificationFragment phoneVerificationFragment = this.owner;
            // The view model is fetched through getViewModel on every run, and the current state
            // value is passed on with changed flags of 0.
            phoneVerificationFragment.PhoneVerificationScreen(SnapshotStateKt.collectAsState(phoneVerificationFragment.getViewModel().getUiStateFlow(), null, composer, 0, 1).getValue(), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
