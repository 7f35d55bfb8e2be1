/*
 * Handler that launches a MainPagerFourthDelay coroutine on the captured bottom-sheet state in the
 * captured scope and returns immediately. Repeated calls start separate jobs, none of which is
 * tracked or cancelled here.
 */
package app.pages;

import androidx.compose.material.ModalBottomSheetState;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchSecondJob implements Function0 {

    public final CoroutineScope scope;

    public final ModalBottomSheetState repository;

    public LaunchSecondJob(ModalBottomSheetState repository, CoroutineScope scope) {
        this.scope = scope;
        this.repository = repository;
    }

    @Override
        public final Object invoke() {
        MainPagerFourthDelay launchJob = new MainPagerFourthDelay(repository);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, launchJob);
        return Unit.INSTANCE;
    }
}
