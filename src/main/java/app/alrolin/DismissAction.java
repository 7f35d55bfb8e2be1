package app.alrolin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.timing.ComposeHelpersKt;
import analytics2.AnalyticsHelper;

/**
 * Kind 0 calls logEvent with false and then runs the callback, so the flag is written
 * even if the callback throws.
 */
public final class DismissAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * The view model parameter is unused.
     */
    public DismissAction(AlroLinViewModel alroLinViewModel, Function0 function0) {
        this.kind = 0;
        this.target = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ComposeHelpersKt.logEvent("app_content_packs_screen_dismiss", AnalyticsHelper.INSTANCE, false);
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
