/*
 * Holds a one-argument callback and a plain action so that a composer can later render
 * AddVideoScreen.AddVideo with them through this two-argument function.
 */
package app.addvideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

public final class CallbackContent implements Function2 {
    /**
     * The flags argument is not kept.
     */
    public CallbackContent(Function1 callback, Function0 action, int flags) {
        this.action = action;
        this.callback = callback;
    }

    public final Function1 callback;
    public final Function0 action;

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer)o;

        // The change flags come from the fixed value 0x31 on every call, and the second invoke
        // argument is ignored.
        int i = ChangedFlagsUtil.updateChangedFlags(0x31);

        AddVideoScreen.AddVideo(callback, action, composer, i);

        return Unit.INSTANCE;
    }
}
