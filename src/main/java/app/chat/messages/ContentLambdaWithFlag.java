/*
 * Wraps a call to LinksCardKt.LinkInput as a Compose content function that takes a Composer and an
 * int. The stored modifier, nested content function and click callback are forwarded along with
 * flags supplied at construction.
 */
package app.chat.messages;

import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ContentLambdaWithFlag implements Function2 {
    public final Modifier content;
    public final Function2 content2;
    public final Function0 onClick;

    /**
     * Invoke ORs bit 1 into these flags before passing them to updateChangedFlags, so 4 becomes 5.
     */
    public final int flags1;
    public ContentLambdaWithFlag(Modifier modifier, Function2 function2, Function0 function0, int i) {
        this.content = modifier;
        this.content2 = function2;
        this.onClick = function0;
        this.flags1 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(final Object obj, final Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags come from the stored field, not from the int passed to invoke.
        int iUpdateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.flags1 | 1);
        LinksCardKt.LinkInput(this.content, this.content2, this.onClick, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }

}
