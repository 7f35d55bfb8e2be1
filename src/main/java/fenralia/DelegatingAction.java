/*
 * Forwards each call to the onClick callback, discards whatever it returns and gives back Unit
 * instead.
 */
package fenralia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    public final Function0 $onClick;

    public DelegatingAction(Function0 function0) {
        this.$onClick = function0;
    }

    @Override
    public final Object invoke() {
        this.$onClick.invoke();
        return Unit.INSTANCE;
    }
}
