/*
 * Click action for the custom switch. It reports the inverted switch value to a callback, then
 * starts an animation coroutine in the given scope.
 */
package app.paywall;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import widgets.Navigator;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ToggleAndLaunch implements Function0 {
    public final Function1 onToggle;
    public final boolean current;
    public final CoroutineScope scope;
    public final Navigator navigator;

    public ToggleAndLaunch(Function1 onToggle, boolean value, CoroutineScope coroutineScope, Navigator navigator) {
        this.onToggle = onToggle;
        this.current = value;           
        this.scope = coroutineScope;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // The captured value is inverted. For example, current false calls onToggle with true.
        Boolean iter = !this.current;
        this.onToggle.invoke(iter);
        Unit unit = Unit.INSTANCE;
        PaywallFragment.CustomSwitchAnimationEffect effect = new PaywallFragment.CustomSwitchAnimationEffect(navigator, null);
        // The coroutine is launched after onToggle returns and is not awaited, so invoke returns
        // Unit right away. The effect runs in the caller's scope with the default start mode.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, effect);
        return unit;
    }
}
