/*
 * Wraps a two-argument callback and shifts both Integer arguments down by one before forwarding
 * them. For example, invoke(3, 1) calls action(2, 0), and invoke(0, 0) forwards (-1, -1).
 */
package app.panels;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DecrementPairAction implements Function2 {
    public final Function2 action;

    public DecrementPairAction(Function2 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int first =((Integer) o);
        int second=((Integer) o1);
        Integer firstIndex =(first - 1);
        Integer secondIndex =(second - 1);
        this.action.invoke(firstIndex, secondIndex);
        return Unit.INSTANCE;
    }

}
