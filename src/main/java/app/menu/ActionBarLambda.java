/*
 * Composable slot that shows the pages status bar through ContentStatus, passing its retry, cancel
 * and done handlers on, and enables the bar only while the view model has no page shortcut.
 */
package app.menu;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.pages.InfoState;
import app.pages.PagesViewModel;

public final class ActionBarLambda implements Function2 {

    public final PagesViewModel viewModel;
    public final InfoState info;
    public final Function0<Unit> onRetry;
    public final Function0<Unit> onCancel;
    public final Function0<Unit> onDone;

    public ActionBarLambda(PagesViewModel viewModel, InfoState info, Function0<Unit> onRetry,
            Function0<Unit> onCancel, Function0<Unit> onDone) {
        this.viewModel = viewModel;
        this.info = info;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int changedValue = ((Number) changed).intValue();
        // Skips only when the low two bits are 2 (no changes) and the composer allows skipping;
        // otherwise the status bar is drawn again.
        if ((changedValue & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // Read on each invocation rather than at construction, so a redraw after pageShortcut
            // becomes non-null disables the bar.
            boolean enabled = viewModel.pageShortcut == null;
            ContentComposableKt.ContentStatus(enabled, info, onRetry, onCancel, onDone, composer2, 0);
        }
        return Unit.INSTANCE;
    }
}
