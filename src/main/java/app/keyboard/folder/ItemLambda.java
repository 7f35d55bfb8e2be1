/*
 * Replays FolderKeyCardKt2.FolderKeyCard with the captured modifier, state, spacing, integer flags
 * and two callbacks. The changed value is built from 1 alone, and flags2 passes through as the
 * last argument.
 */
package app.keyboard.folder;

import androidx.compose.ui.Modifier;

import app.content.adapter.FolderItemState;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemLambda implements Function2 {
    public final Modifier modifier;
    public final FolderItemState state;
    public final float spacing;
    /**
     * Passed as FolderKeyCard's fourth argument, between spacing and onSelect; it does not take
     * part in the changed value.
     */
    public final int flags;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final int flags2;

    public ItemLambda(Modifier modifier, FolderItemState state, float spacing, int flags, Function1 onSelect, Function0 onDismiss, int changed, int flags2) {
        this.modifier = modifier;
        this.state = state;
        this.spacing = spacing;
        this.flags = flags;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        num.intValue();
        // Starting from 1 means every replay passes the same changed value, whatever was captured.
        int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(1);
        FolderKeyCardKt2.FolderKeyCard(this.modifier, this.state, this.spacing, this.flags, this.onSelect, this.onDismiss, composer, updateChangedFlags, this.flags2);
        return Unit.INSTANCE;
    }
}
