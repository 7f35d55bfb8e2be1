/*
 * Restart lambda that recomposes the owner fragment's confirm dialog with the three callbacks
 * captured here. The stored flags have their lowest bit set before they are passed as the changed
 * mask, so 0 becomes 1 and 5 stays 5.
 */
package app.content;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentItemLambda implements Function2 {
    public final BaseContentItemFragment owner;
    public final Function0 onDismiss;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final int flags;

    public ContentItemLambda(BaseContentItemFragment owner, Function0 onDismiss,
                             Function0 onCancel, Function0 onConfirm, int flags) {
        this.owner = owner;
        this.onDismiss = onDismiss;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The second argument must be a non-null Integer; its value is not used.
        Composer ww = (Composer) p0;
        ((Integer) p1).intValue();
        int c = ChangedFlagsUtil.updateChangedFlags(flags | 1);
        owner.showConfirmDialog(onDismiss, onCancel, onConfirm, ww, c);
        return Unit.INSTANCE;
    }
}
