/*
 * Wraps a call to LinksCardKt.LinksCard as a Compose content function that takes a Composer and an
 * int. It forwards the enabled flag, the item list, two no-argument callbacks, a two-argument
 * submit callback, a selection callback and a cancel callback, keeping the constructor's order.
 */
package app.chat.messages;

import java.util.List;

import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiParamContentLambda implements Function2 {
    public final boolean enabled;
    public final List items;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function2 onSubmit;
    public final Function1 onSelect;
    public final Function0 onCancel;

    /**
     * The Function0, Function2 and Function1 parameters are forwarded by position. Their order
     * must match LinksCard's parameters, because two of them share the Function0 type and a swap
     * would not be caught by the compiler.
     */
    public MultiParamContentLambda(boolean z, List list, Function0 function0, Function0 function02, Function2 function2, Function1 function1, Function0 function03, int i) {
        this.enabled = z;
        this.items = list;
        this.onFirst = function0;
        this.onSecond = function02;
        this.onSubmit = function2;
        this.onSelect = function1;
        this.onCancel = function03;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(final Object obj, final Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed-flags value given to LinksCard is always derived from the constant 1,
        // whatever int is passed to invoke.
        int iUpdateChangedFlags = ChangedFlagsUtil.updateChangedFlags(1);
        LinksCardKt.LinksCard(this.enabled, this.items, this.onFirst, this.onSecond, this.onSubmit, this.onSelect, this.onCancel, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }

}
