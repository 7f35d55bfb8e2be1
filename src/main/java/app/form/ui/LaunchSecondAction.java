package app.form.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each call builds a fresh SecondLaunchBlock and hands it to ih.i_2.b with scope. Nothing here
 * cancels earlier ones.
 */
public final class LaunchSecondAction implements Function0 {
    public final nh.f_2 scope;
    public final T.O0_2 state;
    public final Function0 action;

    public LaunchSecondAction(T.O0_2 state, Function0 function0, nh.f_2 scope) {
        this.scope = scope;
        this.state = state;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        FormFieldsScreenKt.SecondLaunchBlock block = new FormFieldsScreenKt.SecondLaunchBlock(this.state, this.action, null);
        ih.i_2.b(this.scope, null, block, 3);
        return Unit.INSTANCE;
    }
}
