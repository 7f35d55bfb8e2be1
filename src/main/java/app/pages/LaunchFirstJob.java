package app.pages;

import app.coroutines.CoroutineLauncher;
import app.material.PanelState;
import app.scope.CompositionScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts the job on the scope and returns at once. The caller does not wait, and each invoke
 * launches another job.
 */
public final class LaunchFirstJob implements Function0 {

    public final CompositionScope scope;

    public final PanelState repository;

    public LaunchFirstJob(PanelState repository, CompositionScope scope) {
        this.scope = scope;
        this.repository = repository;
    }

    @Override
        public final Object invoke() {
        MainPagerThirdDelay launchJob = new MainPagerThirdDelay(repository, null);
        CoroutineLauncher.launch$default(scope, null, launchJob, 3);
        return Unit.INSTANCE;
    }
}
