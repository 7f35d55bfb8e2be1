/*
 * Replays FolderKeyCards.FolderThumbnailKeyCard with the captured modifier, state, spacing,
 * elevation, onSelect and onDismiss. The changed value is flagsA with its lowest bit set, and
 * flagsB is passed unchanged as the last argument.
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

public final class SizedLambda implements Function2 {
    public final Modifier modifier;
    public final FolderItemState state;
    public final float spacing;
    public final float elevation;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    /**
     * Supplies the changed bits on each replay; the changedArg passed to invoke is not used for
     * this.
     */
    public final int flagsA;
    public final int flagsB;

    public SizedLambda(Modifier modifier, FolderItemState state, float spacing, float elevation, Function1 onSelect, Function0 onDismiss, int flagsA, int flagsB) {
        this.modifier = modifier;
        this.state = state;
        this.spacing = spacing;
        this.elevation = elevation;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        num.intValue();
        // For example, flagsA 2 becomes 3 and flagsA 3 stays 3 before updateChangedFlags.
        int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(flagsA | 1);
        FolderKeyCards.FolderThumbnailKeyCard(this.modifier, this.state, this.spacing, this.elevation, this.onSelect, this.onDismiss, composer, updateChangedFlags, this.flagsB);
        return Unit.INSTANCE;
    }
}
