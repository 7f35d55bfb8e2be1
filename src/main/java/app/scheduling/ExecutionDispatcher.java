/*
 * Execution listener that, each time a work run finishes, hands an ExecutionRunnable to the
 * executor.
 */
package app.scheduling;

import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;

import app.dispatch.TaskExecutor;

import workmodel.WorkGenerationalId;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutionDispatcher implements ExecutionListener {
    public final Executor executor;
    public final List schedulers;
    public final Configuration configuration;
    public final WorkDatabase workDatabase;

    public ExecutionDispatcher(TaskExecutor taskExecutor2, List schedulers2, Configuration configuration2, WorkDatabase workDatabase2) {
        this.executor = taskExecutor2;
        this.schedulers = schedulers2;
        this.configuration = configuration2;
        this.workDatabase = workDatabase2;
    }

    @Override
    public final void onExecuted(WorkGenerationalId workGenerationalId, boolean z) {
        // The cancel-and-reschedule pass runs on the executor instead of inside this callback,
        // using the schedulers, configuration and database supplied at construction.
        ExecutionRunnable executionRunnable = new ExecutionRunnable(this.schedulers, workGenerationalId, this.configuration, this.workDatabase);
        this.executor.execute(executionRunnable);
    }
}
