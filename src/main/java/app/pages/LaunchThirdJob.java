package app.pages;

import app.coroutines.CoroutineLauncher;
import app.material.PanelState;
import app.scope.CompositionScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts the job on the scope and returns at once. The caller does not wait, and each invoke
 * launches a separate job.
 */
public final class LaunchThirdJob implements Function0 {

    public final CompositionScope scope;

    public final PanelState repository;

    public LaunchThirdJob(PanelState repository, CompositionScope scope) {
        this.scope = scope;
        this.repository = repository;
    }

    @Override
        public final Object invoke() {
        MainPagerContinuation launchJob = new MainPagerContinuation(repository, null);
        CoroutineLauncher.launch$default(scope, null, launchJob, 3);
        return Unit.INSTANCE;
    }
}
