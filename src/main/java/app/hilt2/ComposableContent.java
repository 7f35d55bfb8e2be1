/*
 * Composable body for PaywallErrorDialog that calls its Content with flags 0 unless the composer
 * can skip this group.
 */
package app.hilt2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContent implements Function2 {
    public final PaywallErrorDialog fragment;

    public ComposableContent(PaywallErrorDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // The group is skipped when the low two bits equal 2 and the composer is skipping. For
        // example, flags 6 give 6&3=2 and may skip, while flags 3 give 3 and always run Content.
        if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
            PaywallErrorDialog fragment = this.fragment;
            fragment.Content(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
