/*
 * No-op callback. Invoking it only returns Unit, which makes EmptyClickableModifierFactory's
 * clicks do nothing.
 */
package app.paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
    public EmptyAction() {
        
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
