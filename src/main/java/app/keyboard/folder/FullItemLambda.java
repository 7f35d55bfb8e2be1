/*
 * Captures the arguments of UploadKeyKt.ImageKey so the call can be replayed with a new Composer.
 * The call takes a modifier, state, spacing, elevation and four callbacks. flagsA is turned into
 * the changed value with its lowest bit set, and flagsB goes through unchanged as the last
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

public final class FullItemLambda implements Function2 {
    public final Modifier modifier;
    public final FolderItemState state;
    public final float spacing;
    public final float elevation;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Function1 onClear;
    public final Function0 onDismiss;
    /**
     * Source of the changed value. The changedArg passed to invoke is not used in its place.
     */
    public final int flagsA;
    /**
     * Passed to ImageKey as its final argument, after the changed value, without any bit changes.
     */
    public final int flagsB;

    public FullItemLambda(Modifier modifier, FolderItemState state, float spacing, float elevation, Function1 onSelect, Function1 onChange, Function1 onClear, Function0 onDismiss, int flagsA, int flagsB) {
        this.modifier = modifier;
        this.state = state;
        this.spacing = spacing;
        this.elevation = elevation;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onClear = onClear;
        this.onDismiss = onDismiss;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        num.intValue();
        // Forcing bit 0 means, for example, that flagsA 0b110 becomes 0b111 before
        // updateChangedFlags.
        int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(flagsA | 1);
        UploadKeyKt.ImageKey(this.modifier, this.state, this.spacing, this.elevation, this.onSelect, this.onChange, this.onClear, this.onDismiss, composer, updateChangedFlags, this.flagsB);
        return Unit.INSTANCE;
    }
}
