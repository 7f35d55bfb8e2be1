package addbutton;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.material.ModalBottomSheetState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Hands a new PageButtonsScreenJob for the drawer state to launch in the captured scope. Each
 * call builds a fresh job.
 */
public final class LaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final ModalBottomSheetState drawerState;

    public LaunchAction(ModalBottomSheetState drawerState, CoroutineScope scope) {
        this.scope = scope;
        this.drawerState = drawerState;
    }

    @Override
    public final Object invoke() {
        PageButtonsScreenJob job = new PageButtonsScreenJob(drawerState);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
        return Unit.INSTANCE;
    }
}
