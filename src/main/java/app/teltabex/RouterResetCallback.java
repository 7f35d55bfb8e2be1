/*
 * Zero-argument callback that calls navigateBack(null) on the owning WelcomeScreenFragment's
 * router, then returns Unit.
 */
package app.teltabex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RouterResetCallback implements Function0 {
    public final WelcomeScreenFragment owner;

    public RouterResetCallback(WelcomeScreenFragment welcomeScreenFragment) {
        this.owner = welcomeScreenFragment;
    }

    @Override
    public final Object invoke() {
        this.owner.getRouter().navigateBack(null);
        return Unit.INSTANCE;
    }
}
