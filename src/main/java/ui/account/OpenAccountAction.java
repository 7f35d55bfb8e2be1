/*
 * Callback that calls the router's navigateTo with the ACCOUNT analytics source and an
 * AccountResultCallback for the fragment, which receives the Boolean outcome.
 */
package ui.account;

import app.auth.ui.AnalyticsSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenAccountAction implements Function0 {
    public final SettingsFragment fragment;

    public OpenAccountAction(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SettingsFragment settingsFragment = this.fragment;
        settingsFragment.getRouter().navigateTo(AnalyticsSource.ACCOUNT, new SettingsFragment.AccountResultCallback(settingsFragment));
        return unit;
    }
}
