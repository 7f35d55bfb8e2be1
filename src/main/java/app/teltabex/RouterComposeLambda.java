package app.teltabex;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class RouterComposeLambda implements Function2 {
    public final Modifier composeImage;
    public final int index;
    public final Function1 onSelect;
    public final RepliesBoardFragment owner;

    public RouterComposeLambda(RepliesBoardFragment repliesBoardFragment, Modifier modifier, int index, Function1 onSelect, int i) {
        this.owner = repliesBoardFragment;
        this.composeImage = modifier;
        this.index = index;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Forwards the modifier, index and onSelect captured at construction. changedArg is
        // unboxed, so null throws, but it is otherwise ignored, and the flags come from
        // ChangedFlagsUtil.updateChangedFlags(1).
        this.owner.renderDashes(this.composeImage, this.index, this.onSelect, composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
