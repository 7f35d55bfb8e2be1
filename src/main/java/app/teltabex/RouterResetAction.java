/*
 * Zero-argument callback that calls navigateBack(null) on the owning WelcomeScreenFragment's
 * router and returns Unit.
 */
package app.teltabex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RouterResetAction implements Function0 {
    public final WelcomeScreenFragment owner;

    public RouterResetAction(WelcomeScreenFragment welcomeScreenFragment) {
        this.owner = welcomeScreenFragment;
    }

    @Override
    public final Object invoke() {
        this.owner.getRouter().navigateBack(null);
        return Unit.INSTANCE;
    }
}
