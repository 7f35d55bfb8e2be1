/*
 * Reruns renderPaddedMessage with the captured PaddingValues, which is held in a field named
 * textStyle. The stored flags get their lowest bit set and then go through updateChangedFlags. The
 * second argument is unboxed with intValue, so it must be a non-null Integer.
 */
package app.ui.placeholder;

import androidx.compose.foundation.layout.PaddingValues;
import recompose.ChangedFlagsUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ContentLayoutLambda implements Function2 {
    public final PaddingValues textStyle;
    public final int flags;

    public ContentLayoutLambda(PaddingValues paddingValues, int i) {
        this.textStyle = paddingValues;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
        PaddedMessage.renderPaddedMessage(this.textStyle, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
