/*
 * Stores every argument of one ToolbarActions.TitledCloseDoneBar call, so that invoking it with a
 * Composer repeats that call. The repeated call uses the same modifier, title, style, two
 * ToolbarIcon slots and four callbacks, the changed mask derived from changedBits, and defaultBits
 * as given. The second argument of invoke is ignored.
 */
package app.dropdown;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import recompose.ChangedFlagsUtil;

public final class ScreenContentLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final TextStyle style;
    public final ToolbarIcon leadingSlot;
    public final ToolbarIcon trailingSlot;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final Function0 onFourth;
    public final int changedBits;
    /**
     * Passed on as the last TitledCloseDoneBar argument without change, unlike changedBits.
     */
    public final int defaultBits;

    public ScreenContentLambda(Modifier mod, String title, TextStyle style,
            ToolbarIcon leading, ToolbarIcon trailing,
            Function0 cb1, Function0 cb2, Function0 cb3, Function0 cb4,
            int changed, int defaults) {
        this.modifier = mod;
        this.title = title;
        this.style = style;
        this.leadingSlot = leading;
        this.trailingSlot = trailing;
        this.onFirst = cb1;
        this.onSecond = cb2;
        this.onThird = cb3;
        this.onFourth = cb4;
        this.changedBits = changed;
        this.defaultBits = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        Composer composer = (Composer) composerObj;
        // Bit 0 is always set on the mask given to ChangedFlagsUtil.updateChangedFlags. For example, 0 becomes 1 and 6
        // becomes 7.
        int key = ChangedFlagsUtil.updateChangedFlags(changedBits | 1);
        // Callbacks are passed in constructor order, cb1 through cb4, so swapping constructor
        // arguments swaps which TitledCloseDoneBar parameter each one fills.
        ToolbarActions.TitledCloseDoneBar(this.modifier, this.title, this.style,
                this.leadingSlot, this.trailingSlot,
                this.onFirst, this.onSecond, this.onThird, this.onFourth,
                composer, key, this.defaultBits);
        return Unit.INSTANCE;
    }
}
