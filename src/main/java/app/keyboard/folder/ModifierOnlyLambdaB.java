/*
 * Replays FolderKeyCards.PlayIcon with just the captured modifier and the Composer given to
 * invoke.
 */
package app.keyboard.folder;

import androidx.compose.ui.Modifier;

import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierOnlyLambdaB implements Function2 {
    public final Modifier modifier;

    public ModifierOnlyLambdaB(Modifier modifier, int changed) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        num.intValue();
        // Built from the constant 1 rather than from changedArg, so repeated calls pass identical
        // flags.
        int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(1);
        FolderKeyCards.PlayIcon(this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
