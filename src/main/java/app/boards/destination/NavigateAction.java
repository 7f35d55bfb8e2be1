/*
 * Router callbacks chosen by kind, with target typed as the shared BaseRouterFragment base. Kind 0
 * casts it to BoardDestinationFragment and calls onValueChanged(null) on its IntegerListener
 * router. Any other kind casts it to SettingsFragment, logs a BrandChangeClickEvent and navigates
 * to login.
 */
package app.boards.destination;

import analytics2.AnalyticsHelper;

import app.analytics2.BrandChangeClickEvent;
import app.boards.ui2.IntegerListener;
import app.sheet.BaseRouterFragment;

import ui.account.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateAction implements Function0 {
    final public int kind;
    final public BaseRouterFragment target;

    public NavigateAction(BaseRouterFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    final public Object invoke() {
        switch (this.kind) {
            case 0:
                return invoke0();
            default:
                return invoke1();
        }
    }

    final private Object invoke1() {
        SettingsFragment fragment = (SettingsFragment) this.target;

        // Logged before navigation, so the click is recorded even if navigateToLogin throws.
        AnalyticsHelper.INSTANCE.logAnalyticsEvent(new BrandChangeClickEvent(null), false);

        fragment.getRouter().navigateToLogin();

        return Unit.INSTANCE;
    }

    final private Object invoke0() {
        BoardDestinationFragment fragment = (BoardDestinationFragment) this.target;

        ((IntegerListener) fragment.getRouter()).onValueChanged(null);

        return Unit.INSTANCE;
    }
}
