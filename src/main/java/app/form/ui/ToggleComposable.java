/*
 * Defers PaypalConnectedCard with fixed checked, enabled and selected values and a click action,
 * and composes it when invoked with a composer.
 */
package app.form.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

public final class ToggleComposable implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final Function0 onClick;
    public final boolean selected;
    public final int changedFlags;

    /**
     * Parameter order matches the card call order: checked, enabled, onClick, selected, then the
     * flags.
     */
    public ToggleComposable(boolean checked, boolean enabled, Function0 onClick, boolean selected, int changedFlags) {
        this.checked = checked;
        this.enabled = enabled;
        this.onClick = onClick;
        this.selected = selected;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is forced on before updateChangedFlags, so a stored 0 becomes 1 and a stored 6
        // becomes 7; the changed argument is only unboxed.
        FormSettingsScreenKt.PaypalConnectedCard(this.checked, this.enabled, this.onClick, this.selected, composer, ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
