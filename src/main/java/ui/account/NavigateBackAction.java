/*
 * Callback that asks the fragment's router for navigateToEdit. It logs nothing and captures only
 * the fragment.
 */
package ui.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateBackAction implements Function0 {
    public final SettingsFragment fragment;

    public NavigateBackAction(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        this.fragment.getRouter().navigateToEdit();
        return unit;
    }
}
