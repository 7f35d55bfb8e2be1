/*
 * Restartable body that redraws ReactionPickerUi.ReactionCountSheet with the captured counts map
 * and dismiss action. Neither the invoke mask nor the constructor's changed value is used; a fixed
 * mask goes through updateChangedFlags instead.
 */
package app.mail.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class AttachmentMapContent implements Function2 {
    public final Map counts;
    public final Function0 onDismiss;

    public AttachmentMapContent(Map counts, Function0 onDismiss, int changed) {
        this.counts = counts;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int flags = ChangedFlagsUtil.updateChangedFlags(1);
        ReactionPickerUi.ReactionCountSheet(this.counts, this.onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
