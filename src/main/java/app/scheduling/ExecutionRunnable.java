/*
 * Cancels the finished work id on every scheduler, then runs a full scheduling pass over the
 * database.
 */
package app.scheduling;

import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;

import workmodel.WorkGenerationalId;

import java.util.List;

public final class ExecutionRunnable implements Runnable {
    public final List schedulers;
    public final WorkGenerationalId workGenerationalId;
    public final Configuration configuration;
    public final WorkDatabase workDatabase;

    public ExecutionRunnable(List schedulers2, WorkGenerationalId workGenerationalId2, Configuration configuration2, WorkDatabase workDatabase2) {
        this.schedulers = schedulers2;
        this.workGenerationalId = workGenerationalId2;
        this.configuration = configuration2;
        this.workDatabase = workDatabase2;
    }

    @Override
    public final void run() {
        List schedulers = this.schedulers;
        // Cancelling first clears each scheduler's copy of the finished id before work is
        // scheduled again.
        for (Scheduler scheduler : (List<Scheduler>) schedulers) {
            scheduler.cancel(this.workGenerationalId.workSpecId);
        }
        // The pass re-reads eligible work from the database, so a spec still eligible is scheduled
        // afresh.
        Schedulers.scheduleWork(this.configuration, this.workDatabase, schedulers);
    }
}
