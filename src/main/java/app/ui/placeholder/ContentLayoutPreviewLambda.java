/*
 * Holds no state and renders renderNoContent with the value 1 through updateChangedFlags. The
 * second argument must be a non-null Integer, and its value is ignored.
 */
package app.ui.placeholder;

import recompose.ChangedFlagsUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ContentLayoutPreviewLambda implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        NoContentPlaceholder.renderNoContent(composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
