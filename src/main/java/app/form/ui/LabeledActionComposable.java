/*
 * Defers an OpenSheetLink call with a fixed label and click action, and composes it when invoked
 * with a composer.
 */
package app.form.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

public final class LabeledActionComposable implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final int changedFlags;

    public LabeledActionComposable(String label, Function0 onClick, int changedFlags) {
        this.label = label;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object number) {
        Composer composer1 = (Composer) composer;
        ((Number) number).intValue();
        // Bit 0 of the stored flags is forced on before updateChangedFlags, so a stored 4 becomes
        // 5 and a stored 5 stays 5. The second argument is only unboxed.
        GoogleSheetsKt.OpenSheetLink(this.label, this.onClick, composer1, ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
