/*
 * Composable lambda that renders the screen's OnboardingPrompt with a stored modifier and flags,
 * reading the Composer from its first argument.
 */
package app.notifications;

import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentWithModifier implements Function2 {
    public final AppNotificationsFragment screen;
    public final Modifier modifier;
    public final int flags;

    public ScreenContentWithModifier(AppNotificationsFragment screen, Modifier modifier, int flags) {
        this.screen = screen;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // OR-ing 1 sets the lowest bit and keeps the stored bits; for example flags 6 becomes 7
        // before updateChangedFlags.
        int changed = ChangedFlagsUtil.updateChangedFlags(flags | 1);
        screen.OnboardingPrompt(modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
