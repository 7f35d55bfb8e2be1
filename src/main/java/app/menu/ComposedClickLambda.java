/*
 * Click callback that reports the captured item's type to onClick.
 */
package app.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class ComposedClickLambda implements Function0 {

    public final ActionItem item;
    public final Function1 onClick;

    public ComposedClickLambda(Function1 onClick, ActionItem item) {
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // item.type is read when the click happens, not when this lambda is built.
        onClick.invoke(item.type);
        return Unit.INSTANCE;
    }
}
