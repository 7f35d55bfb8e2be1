/*
 * Defers drawing the emoji grid until a Composer is supplied. The single-argument callback is the
 * only captured state, and it goes unchanged to EmojiPickerKt.emojiGrid on each invoke.
 */
package app.emoji2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

/**
 * Calls emojiGrid with the captured callback, and the flags value is always updateChangedFlags(1).
 */
public final class ContentChangeLambda implements Function2 {
    public final Function1 callback;

    public ContentChangeLambda(int changed, Function1 callback) {
        this.callback = callback;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // A non-Composer first argument or a non-Number second argument throws ClassCastException
        // here.
        Composer composer = (Composer)composerObj;
        ((Number)changedObj).intValue();
        EmojiPickerKt.emojiGrid(this.callback, composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
