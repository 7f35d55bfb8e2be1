/*
 * Keeps a board model, a boolean and a Function2 content lambda so that
 * PackDialogs.renderBoardItem can be composed again from a Composer passed in later. The Integer
 * argument is cast only for its type, and the trailing constructor int is discarded.
 */
package app.alrolin;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.content.activation.AlroLinBoardModel;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ComposeBridgeWithFlag implements Function2 {
    public final AlroLinBoardModel boardModel;
    public final boolean flag;
    public final Function2 content;

    public ComposeBridgeWithFlag(AlroLinBoardModel alroLinBoardModel, boolean z, Function2 function2, int i) {
        this.boardModel = alroLinBoardModel;
        this.flag = z;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iUpdateChangedFlags = ChangedFlagsUtil.updateChangedFlags(1);
        // Arguments are passed in constructor order (model, flag, content), followed by the
        // Composer and the flags rebuilt from 1.
        PackDialogs.renderBoardItem(this.boardModel, this.flag, this.content, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
