/*
 * Wraps a call to LinksCardKt.LinkItem as a Compose content function that takes a Composer and an
 * int. The stored link data and change callback are forwarded unchanged.
 */
package app.chat.messages;

import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;
import app.firstboard.LinkData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FieldContentLambda implements Function2 {
    public final LinkData holder;
    public final Function1 onChange;

    public FieldContentLambda(LinkData linkData, Function1 function1, int i) {
        this.holder = linkData;
        this.onChange = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed-flags value given to LinkItem is always derived from the constant 1,
        // whatever int is passed to invoke.
        int iUpdateChangedFlags = ChangedFlagsUtil.updateChangedFlags(1);
        LinksCardKt.LinkItem(this.holder, this.onChange, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }

}
