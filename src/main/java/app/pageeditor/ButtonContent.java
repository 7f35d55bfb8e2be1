/*
 * Wraps a page name header call as a Compose content lambda. The constructor captures a modifier,
 * a label, an enabled flag and a click callback, and invoke passes them with the supplied Composer
 * to PageNameHeader.INSTANCE.showPageNameHeader. The second argument must be an Integer, or the
 * cast throws ClassCastException.
 */
package app.pageeditor;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;

    public ButtonContent(int changed, Modifier modifier, String label, Function0 onClick, boolean enabled) {
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    /**
     * Incoming flags are cast but ignored in favour of ChangedFlagsUtil.updateChangedFlags(7).
     */
    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // The arguments go in as modifier, label, enabled, onClick, which is not the constructor's
        // order.
        PageNameHeader.INSTANCE.showPageNameHeader(modifier, label, enabled, onClick, composer, ChangedFlagsUtil.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
