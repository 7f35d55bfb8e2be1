/*
 * Composable body that renders the fragment's AccountDetails for a captured view data and passes
 * on the captured changed flags.
 */
package ui.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class AccountScreenContent implements Function2 {
    public final SettingsFragment fragment;
    public final AccountViewData viewData;
    public final int changedFlags;

    public AccountScreenContent(SettingsFragment settingsFragment, AccountViewData accountViewData, int changedFlags) {
        this.fragment = settingsFragment;
        this.viewData = accountViewData;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Bit 1 is set before updateChangedFlags, so a captured value of 6 is sent as 7.
        this.fragment.AccountDetails(this.viewData, (Composer) obj, ChangedFlagsUtil.updateChangedFlags(1 | this.changedFlags));
        return Unit.INSTANCE;
    }
}
