/*
 * Replays KeyItemCard.KeyItemCard with the captured modifier, state and spacing, using the
 * Composer passed to invoke and a changed value built from 1.
 */
package app.keyboard.folder;

import androidx.compose.ui.Modifier;

import app.content.adapter.FolderItemState;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleLambda implements Function2 {
    public final Modifier modifier;
    public final FolderItemState state;
    public final float spacing;

    public TitleLambda(Modifier modifier, FolderItemState state, float spacing, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        num.intValue();
        // The constant 1 means every replay passes the same changed bits, whatever was captured.
        int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(1);
        KeyItemCard.KeyItemCard(this.modifier, this.state, this.spacing, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
