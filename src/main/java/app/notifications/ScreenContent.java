/*
 * Composable lambda that calls the screen's ScreenContent with the Composer taken from its first
 * argument.
 */
package app.notifications;

import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {

    public final AppNotificationsFragment screen;


    public ScreenContent(AppNotificationsFragment screen, int flags) {
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Uses a changed-flags value of 1, ignoring the incoming second argument.
        int changed = ChangedFlagsUtil.updateChangedFlags(1);
        screen.ScreenContent(composer, changed);
        return Unit.INSTANCE;
    }
}
