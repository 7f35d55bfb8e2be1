/*
 * Holds order-summary strings, an enabled flag and a submit callback so they can be passed as a
 * composable lambda. Each invoke renders OrderSummaryKt.OrderSummary with these values and the
 * composer it is given.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import recompose.RectHelper;

import androidx.compose.runtime.Composer;

public final class ComposeContentBlock implements Function2 {

    public final String buttonText;
    public final String subtotal;
    public final String total;
    public final boolean enabled;
    public final Function0 onSubmit;
    /**
     * This is the changed mask given at construction. invoke ORs in bit 1 before passing it to
     * RectHelper.updateChangedFlags, so 0x6 becomes 0x7 and 0x7 stays 0x7.
     */
    public final int flags;

    public ComposeContentBlock(String buttonText,
                               String subtotal,
                               String total,
                               boolean enabled,
                               Function0 onSubmit,
                               int flags) {
        this.buttonText = buttonText;
        this.subtotal = subtotal;
        this.total = total;
        this.enabled = enabled;
        this.onSubmit = onSubmit;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p_1, Object p_2) {
        Composer $composer = (Composer) p_1;
        ((Integer) p_2).getClass();
        // p_2 is only cast to Integer and throws on null or another type. The mask used here
        // depends on flags alone.
        int changed = RectHelper.updateChangedFlags(this.flags | 1);

        OrderSummaryKt.OrderSummary(this.buttonText, this.subtotal, this.total, this.enabled, this.onSubmit, $composer, changed);
        return Unit.INSTANCE;
    }
}
