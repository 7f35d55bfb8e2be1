/*
 * Captures a Modifier and two callbacks and, when invoked with a Composer, re-renders
 * MessageComposables.renderAllowNotificationsBanner with them, returning Unit.
 */
package app.mail.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ComposableActionUpdate implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function0 onLongClick;

    public ComposableActionUpdate(Modifier modifier, Function0 onClick, Function0 onLongClick, int changed) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        // The changed flags come from the constant 1 on every call. The second invoke argument is
        // unboxed only, which requires it to be a non-null Integer.
        int changedFlags = ChangedFlagsUtil.updateChangedFlags(1);
        MessageComposables.renderAllowNotificationsBanner(this.modifier, this.onClick, this.onLongClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
