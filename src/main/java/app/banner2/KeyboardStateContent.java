/*
 * Composable content that draws the captured banner with BannerComposable.BannerContent and passes
 * the captured action as its click handler.
 */
package app.banner2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import recompose.ChangedFlagsUtil;
import app.keyboard.state.KeyboardBanner;

public final class KeyboardStateContent implements Function2 {
    public final Function0<? extends Unit> action;
    public final KeyboardBanner state;

    public KeyboardStateContent(KeyboardBanner keyboardBanner, Function0<? extends Unit> function0, int i) {
        this.state = keyboardBanner;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // updateChangedFlags(1) is used whatever the caller's flags are.
        BannerComposable.BannerContent(state, (Function0) action, composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
