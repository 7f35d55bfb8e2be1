/*
 * Draws the menu content with fixed flags. Each invoke hands the item list, key click listener,
 * three single-argument callbacks and two no-argument actions to MenuBottomSheet.MenuContent. The
 * order in which they are passed follows the constructor's parameter order.
 */
package app.emoji2;

import java.util.List;

import app.garrinor.KeyClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ContentListLambdaL implements Function2 {
    public final List items;
    public final KeyClickListener listener;
    /**
     * The three Function1 fields share one type, as do the two Function0 fields. A swap among
     * them, here or in the call, compiles without error and silently reroutes a callback.
     */
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final Function0 firstAction;
    public final Function0 secondAction;

    public ContentListLambdaL(List items, KeyClickListener listener, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function0 firstAction, Function0 secondAction, int changed) {
        this.items = items;
        this.listener = listener;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // A non-Composer first argument or a non-Number second argument throws ClassCastException
        // here.
        Composer composer = (Composer)composerObj;
        ((Number)changedObj).intValue();
        MenuBottomSheet.MenuContent(this.items, this.listener, this.firstCallback, this.secondCallback, this.thirdCallback, this.firstAction, this.secondAction, composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
