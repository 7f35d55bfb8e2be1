package addbutton;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.material3.DrawerState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Hands a new PageButtonsScreenJob for the drawer state to BuildersKt.b with the captured scope. Each
 * call builds a fresh job.
 */
public final class LaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final DrawerState drawerState;

    public LaunchAction(DrawerState drawerState, CoroutineScope scope) {
        this.scope = scope;
        this.drawerState = drawerState;
    }

    @Override
    public final Object invoke() {
        PageButtonsScreenJob job = new PageButtonsScreenJob(drawerState, null);
        BuildersKt.launch$default(scope, null, null, job, 3, null);
        return Unit.INSTANCE;
    }
}
