/*
 * Reruns the fragment's LoadingOverlay with the modifier captured at construction, so Compose can
 * call it again on recomposition.
 */
package app.auth.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ModifierLambda implements Function2 {

    public final PhoneVerificationFragment owner;
    public final Modifier modifier;

    /**
     * flags is accepted but not stored; invoke always passes updateChangedFlags(7).
     */
    public ModifierLambda(PhoneVerificationFragment fragment, Modifier modifier, int flags) {
        this.owner = fragment;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        PhoneVerificationFragment phoneVerificationFragment = this.owner;
        Modifier modifier = this.modifier;
        // The changed argument given to invoke is ignored.
        phoneVerificationFragment.LoadingOverlay(modifier, composer, ChangedFlagsUtil.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
