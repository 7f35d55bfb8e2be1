/*
 * Composable content lambda that draws the theme banner: invoke casts its first argument to the
 * Composer and passes the captured visibility flag, enabled flag and click callback to
 * PagesMainPagerKt.ThemeBanner.
 */
package app.pages;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BarLambda implements Function2 {

    public final boolean isVisible;

    public final boolean isEnabled;

    public final Function0 onClick;

    public BarLambda(boolean isVisible, boolean isEnabled, Function0 onClick,
                   int f) {
        this.isVisible = isVisible;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
    }

    @Override
        public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // The flags are computed from the constant 1, not from the second invoke argument.
        int changed = ChangedFlagsUtil.updateChangedFlags(1);
        PagesMainPagerKt.ThemeBanner(this.isVisible, this.isEnabled, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
