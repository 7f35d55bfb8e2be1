/*
 * Captures a Modifier, a FolderItemState and two callbacks, then on invoke re-renders
 * MessageComposables.renderAttachment with them and the given Composer, returning Unit.
 */
package app.mail.ui;

import androidx.compose.ui.Modifier;

import app.content.adapter.FolderItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ComposableConfigUpdate implements Function2 {
    public final Modifier modifier;
    public final FolderItemState config;
    public final Function1 onValueChange;
    public final Function0 onDismiss;
    /**
     * These are the stored changed bits; invoke ORs them with 1 before passing them to
     * updateChangedFlags.
     */
    public final int changed;

    public ComposableConfigUpdate(Modifier modifier, FolderItemState config, Function1 onValueChange, Function0 onDismiss, int changed) {
        this.modifier = modifier;
        this.config = config;
        this.onValueChange = onValueChange;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        // For example, changed 6 (binary 110) becomes 7 (111) and 7 stays 7, so the lowest bit is
        // always set whatever was captured.
        int changedFlags = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
        MessageComposables.renderAttachment(this.modifier, this.config, this.onValueChange, this.onDismiss, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
