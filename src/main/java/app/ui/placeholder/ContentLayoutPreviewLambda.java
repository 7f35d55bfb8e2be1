package app.ui.placeholder;

import Hc.ChangedFlagsUtil;
import W.n_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures nothing. Every call renders the no-content placeholder with updateChangedFlags(1) and
 * ignores the int argument.
 */
public final class ContentLayoutPreviewLambda implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        n_2 composer = (n_2) obj;
        ((Integer) obj2).getClass();
        NoContentPlaceholder.renderNoContent(composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
