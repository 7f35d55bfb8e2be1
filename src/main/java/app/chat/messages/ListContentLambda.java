/*
 * Wraps a call to PdfComposables.PdfList as a Compose content function that takes a Composer and
 * an int. It forwards the item list, the enabled flag, three no-argument callbacks and a selection
 * callback in the same order they were given to the constructor.
 */
package app.chat.messages;

import java.util.List;

import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final List items;
    public final boolean enabled;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final Function1 onSelect;

    /**
     * Arguments are stored and later forwarded strictly by position, so the three Function0
     * callbacks must be passed in the order PdfList expects.
     */
    public ListContentLambda(List list, boolean z, Function0 function0, Function0 function02, Function0 function03, Function1 function1, int i) {
        this.items = list;
        this.enabled = z;
        this.onFirst = function0;
        this.onSecond = function02;
        this.onThird = function03;
        this.onSelect = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed-flags value given to PdfList is always derived from the constant 1, whatever
        // int is passed to invoke.
        int iUpdateChangedFlags = ChangedFlagsUtil.updateChangedFlags(1);
        PdfComposables.PdfList(this.items, this.enabled, this.onFirst, this.onSecond, this.onThird, this.onSelect, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }

}
