/*
 * Confirms logout. It clears the shared Boolean state, shows the app_logout toast through the view
 * model, then asks the fragment to log out with false.
 */
package ui.account;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class LogoutConfirmAction implements Function0 {
    public final MutableState state;
    public final SettingsFragment fragment;

    public LogoutConfirmAction(MutableState mutableState, SettingsFragment settingsFragment) {
        this.state = mutableState;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        this.state.setValue(Boolean.FALSE);
        SettingsFragment settingsFragment = this.fragment;
        // getClass only forces a null check on the view model, because showToast is called
        // statically.
        settingsFragment.getViewModel().getClass();
        AccountViewModel.showToast("app_logout");
        settingsFragment.logout(false);
        return unit;
    }
}
