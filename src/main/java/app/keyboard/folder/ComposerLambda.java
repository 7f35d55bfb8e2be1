/*
 * A composable callback that takes a Composer and a changed value, and draws
 * UploadKeyKt.UploadPlaceholder with a changed value built from the constant 1.
 */
package app.keyboard.folder;

import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposerLambda implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        num.intValue();
        UploadKeyKt.UploadPlaceholder(composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
