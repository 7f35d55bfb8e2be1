/*
 * Replays FolderKeyItemView.FolderKeyItemView with the captured modifier, state, spacing, onSelect
 * and onDismiss. The changed value is built from 1, and the stored flags go through as the final
 * argument.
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

public final class ModifierTitleLambda implements Function2 {
    public final Modifier modifier;
    public final FolderItemState state;
    public final float spacing;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    /**
     * Holds the constructor's last argument, flagsB. It is passed after the changed value without
     * any bit changes.
     */
    public final int flags;

    public ModifierTitleLambda(Modifier modifier, FolderItemState state, float spacing, Function1 onSelect, Function0 onDismiss, int flagsA, int flagsB) {
        this.modifier = modifier;
        this.state = state;
        this.spacing = spacing;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.flags = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        num.intValue();
        // The changed value does not depend on any captured field, so every replay uses the same
        // starting bits.
        int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(1);
        FolderKeyItemView.FolderKeyItemView(this.modifier, this.state, this.spacing, this.onSelect, this.onDismiss, composer, updateChangedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
