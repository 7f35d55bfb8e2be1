/*
 * Wraps a call to ChatMessagesScreen.AddMessageRow as a Compose content function that takes a
 * Composer and an int. The stored modifier, click callback and change callback are forwarded along
 * with flags supplied at construction.
 */
package app.chat.messages;

import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ContentLambdaWithClick implements Function2 {
    public final Modifier content;
    public final Function0 onClick;
    public final Function1 onChange;

    /**
     * These are the flags captured when the wrapper is built. Invoke ORs in bit 1 before passing
     * them to updateChangedFlags, so 6 becomes 7 and 7 stays 7.
     */
    public final int flags1;
    public ContentLambdaWithClick(Modifier modifier, Function0 function0, Function1 function1, int i) {
        this.content = modifier;
        this.onClick = function0;
        this.onChange = function1;
        this.flags1 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(final Object obj, final Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The int passed to invoke is read and ignored; only the stored flags count.
        int iUpdateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.flags1 | 1);
        ChatMessagesScreen.AddMessageRow(this.content, this.onClick, this.onChange, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }

}
