/*
 * Wraps a call to ChatMessagesScreen.MessageList as a Compose content function that takes a
 * Composer and an int. It forwards the enabled flag, the item list and six callbacks, both
 * no-argument and one-argument, in the same order they were given to the constructor.
 */
package app.chat.messages;

import java.util.List;

import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiCallbackContentLambda implements Function2 {

    public final boolean enabled;
    public final List items;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function1 onThird;
    public final Function0 onFourth;
    public final Function1 onFifth;
    public final Function1 onSixth;

    /**
     * The callback parameters alternate between Function0 and Function1 types and are forwarded by
     * position. A reordering here must match MessageList's parameter order, or the callbacks will
     * reach the wrong slots.
     */
    public MultiCallbackContentLambda( boolean z, List list, Function0 function0, Function0 function02, Function1 function1, Function0 function03, Function1 function12, Function1 function13, int i) {
        this.enabled = z;
        this.items = list;
        this.onFirst = function0;
        this.onSecond = function02;
        this.onThird = function1;
        this.onFourth = function03;
        this.onFifth = function12;
        this.onSixth = function13;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(final Object obj, final Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Unlike a plain 1, the fixed constant 196609 is the seed for the changed-flags value, and
        // the int passed to invoke plays no part.
        int iUpdateChangedFlags = ChangedFlagsUtil.updateChangedFlags(196609);
        ChatMessagesScreen.MessageList(this.enabled, this.items, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, this.onSixth, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }


}
