/*
 * Captures the arguments of PageItemCard.drawPageItem so the call can be replayed with a new
 * Composer. The call takes a modifier, state, a visible flag, spacing, elevation, an int flags
 * value, width, onSelect and onDismiss. flagsA with bit 0 set becomes the changed value, and
 * flagsB is passed unchanged as the final argument.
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

public final class PanelWithFlagsLambda implements Function2 {
    public final Modifier modifier;
    public final FolderItemState state;
    public final boolean visible;
    public final float spacing;
    public final float elevation;
    /**
     * An ordinary argument to drawPageItem, placed between elevation and width; it does not feed
     * the changed value.
     */
    public final int flags;
    public final float width;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    /**
     * Source of the changed value, used in place of the changedArg that invoke receives.
     */
    public final int flagsA;
    public final int flagsB;

    public PanelWithFlagsLambda(Modifier modifier, FolderItemState state, boolean visible, float spacing, float elevation, int flags, float width, Function1 onSelect, Function0 onDismiss, int flagsA, int flagsB) {
        this.modifier = modifier;
        this.state = state;
        this.visible = visible;
        this.spacing = spacing;
        this.elevation = elevation;
        this.flags = flags;
        this.width = width;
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
        // Example: flagsA 0x20 gives 0x21 before updateChangedFlags; if bit 0 is already set, the
        // value is unchanged.
        int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(flagsA | 1);
        PageItemCard.drawPageItem(this.modifier, this.state, this.visible, this.spacing, this.elevation, this.flags, this.width, this.onSelect, this.onDismiss, composer, updateChangedFlags, this.flagsB);
        return Unit.INSTANCE;
    }
}
