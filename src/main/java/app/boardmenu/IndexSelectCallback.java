/*
 * Passes state.id to onSelect each time it is invoked and returns Unit; the id is read at invoke
 * time rather than at construction.
 */
package app.boardmenu;

import app.effects.MenuItem2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexSelectCallback implements Function0 {
    public final Function1 onSelect;
    public final MenuItem2 state;

    public IndexSelectCallback(Function1 function1, MenuItem2 menuItem2) {
        this.onSelect = function1;
        this.state = menuItem2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Integer num = this.state.id;
        this.onSelect.invoke(num);
        return Unit.INSTANCE;
    }
}
