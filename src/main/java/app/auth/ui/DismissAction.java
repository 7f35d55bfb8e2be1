/*
 * A no-argument callback that runs the fragment's onBackClicked, the same handler BackKeyListener
 * calls on back key release, and returns Unit.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {

    public final PhoneVerificationFragment owner;

    public DismissAction(PhoneVerificationFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        this.owner.onBackClicked();
        return Unit.INSTANCE;
    }
}
