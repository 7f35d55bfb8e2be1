/*
 * Composable body that hands its Composer straight to the fragment's Content function with zero
 * changed flags.
 */
package ui.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class AccountContent implements Function2 {
    public final SettingsFragment fragment;

    public AccountContent(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument arrives boxed as a Number, and the check below reads only its low
        // two bits.
        Composer composer = (Composer) obj;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            this.fragment.Content(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
