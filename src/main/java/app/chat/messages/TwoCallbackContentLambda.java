/*
 * Wraps a call to ChatMessagesScreen.MessageItem as a Compose content function that takes a
 * Composer and an int. The stored message data and two one-argument callbacks are forwarded in
 * constructor order.
 */
package app.chat.messages;

import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;
import app.firstboard.MessageData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TwoCallbackContentLambda implements Function2 {
    public final MessageData holder;
    public final Function1 onFirst;
    public final Function1 onSecond;

    public TwoCallbackContentLambda(MessageData messageData, Function1 function1, Function1 function12, int i) {
        this.holder = messageData;
        this.onFirst = function1;
        this.onSecond = function12;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(final Object obj, final Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed-flags value given to MessageItem is always derived from the constant 1,
        // whatever int is passed to invoke.
        int iUpdateChangedFlags = ChangedFlagsUtil.updateChangedFlags(1);
        ChatMessagesScreen.MessageItem(this.holder, this.onFirst, this.onSecond, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }

}
