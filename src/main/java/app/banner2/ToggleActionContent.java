/*
 * Composable content that draws BlockerComposableKt.renderCloseButton with the captured boolean
 * and action.
 */
package app.banner2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import recompose.ChangedFlagsUtil;

public final class ToggleActionContent implements Function2 {
    public final Function0<? extends Unit> action;
    public final int flags;
    public final boolean flag;

    public ToggleActionContent(boolean z, Function0 function0, int i) {
        this.flag = z;
        this.action = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored flags are ORed with 1 before updateChangedFlags, so bit 0 is always set. For
        // example, stored flags of 4 become 5.
        BlockerComposableKt.renderCloseButton(this.flag, (Function0) this.action, composer, ChangedFlagsUtil.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
