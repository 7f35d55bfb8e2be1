package ui.account;

import W.w0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirms logout: closes the dialog, shows a toast, then logs out.
 */
public final class LogoutConfirmAction implements Function0 {
    public final w0_2 state;
    public final SettingsFragment fragment;

    public LogoutConfirmAction(w0_2 mutableState, SettingsFragment settingsFragment) {
        this.state = mutableState;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.a;
        this.state.setValue(Boolean.FALSE);
        SettingsFragment settingsFragment = this.fragment;
        settingsFragment.getViewModel().getClass();
        AccountViewModel.showToast("app_logout");
        // The argument false is passed to logout.
        settingsFragment.logout(false);
        return unit;
    }
}
