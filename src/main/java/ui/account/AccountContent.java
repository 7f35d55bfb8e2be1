package ui.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Hosts the fragment's Content, passing changed flags of 0.
 */
public final class AccountContent implements Function2 {
    public final SettingsFragment fragment;

    public AccountContent(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        W.n_2 composer = (W.n_2) obj;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) obj2).intValue() & 3) == 2 && composer.i()) {
            composer.C();
        } else {
            this.fragment.Content(composer, 0);
        }
        return Unit.a;
    }
}
