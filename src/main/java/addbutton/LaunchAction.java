package addbutton;

import R.T1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Hands a new PageButtonsScreenJob for the drawer state to ih.i_2.b with the captured scope. Each
 * call builds a fresh job.
 */
public final class LaunchAction implements Function0 {
    public final nh.f_2 scope;
    public final T1_2 drawerState;

    public LaunchAction(T1_2 drawerState, nh.f_2 scope) {
        this.scope = scope;
        this.drawerState = drawerState;
    }

    @Override
    public final Object invoke() {
        PageButtonsScreenJob job = new PageButtonsScreenJob(drawerState, null);
        ih.i_2.b(scope, null, job, 3);
        return Unit.INSTANCE;
    }
}
