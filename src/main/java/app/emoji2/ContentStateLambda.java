/*
 * Draws the emoji picker dialog. Each invoke passes the single-argument callback and the
 * no-argument action to EmojiPickerKt.emojiPickerDialog, with flags built from the constructor's
 * changed value.
 */
package app.emoji2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ContentStateLambda implements Function2 {
    public final Function1 callback;
    public final Function0 action;
    /**
     * Sent on as changed | 1, so the lowest bit is set: 0 becomes 1, and 1 stays 1.
     */
    public final int changed;

    public ContentStateLambda(Function1 callback, Function0 action, int changed) {
        this.callback = callback;
        this.action = action;
        this.changed = changed;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // A non-Composer first argument or a non-Number second argument throws ClassCastException
        // here.
        Composer composer = (Composer)composerObj;
        ((Number)changedObj).intValue();
        EmojiPickerKt.emojiPickerDialog(this.callback, this.action, composer, ChangedFlagsUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
