/*
 * Composable lambda for previews that draws the screen's ScreenContent unless the composer reports
 * it can skip.
 */
package app.notifications;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenPreviewContent implements Function2 {
    public final AppNotificationsFragment screen;

    public ScreenPreviewContent(AppNotificationsFragment screen) {
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // Skips only when the low two bits equal 2 and composing is skippable; for example 2 or 6
        // can skip, while 0 or 3 always renders.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            screen.ScreenContent(composer, 0);
        }

        return Unit.INSTANCE;
    }
}
