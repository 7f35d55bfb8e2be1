/*
 * Holds every argument of one SelectableIconItem call so the Composer can rerun it. invoke casts
 * the first argument to the Composer and requires the second to be a non-null Integer, whose value
 * it never reads. It then forwards the eight captured values in constructor order.
 */
package app.ui.buttons;

import androidx.compose.ui.Modifier;
import recompose.ChangedFlagsUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ActionButtonLambda implements Function2 {
    public final String title;
    public final int iconRes;
    public final String subtitle;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final int flags;
    public final int extraFlags;

    public ActionButtonLambda(String str, int i, String str2, Modifier modifier, boolean z, Function0 function0, int i2, int i3) {
        this.title = str;
        this.iconRes = i;
        this.subtitle = str2;
        this.modifier = modifier;
        this.enabled = z;
        this.onClick = function0;
        this.flags = i2;
        this.extraFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flags get their lowest bit set before updateChangedFlags, so 4 becomes 5
        // while 5 stays 5; extraFlags goes on unchanged as the last argument.
        int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
        ButtonsKt.SelectableIconItem(this.title, this.iconRes, this.subtitle, this.modifier, this.enabled, this.onClick, composer, updateChangedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
