/*
 * Runnable that looks up the worker running under key in the work manager's processor and, when
 * that worker's task spec has constraints, registers the spec with the host for constraint
 * tracking. The lookup holds the processor's lock. The spec map update, the listen call and the
 * job map update together hold the host's lock, so other code locking the host sees all of them or
 * none of them.
 */
package worker;

import app.scheduling.Processor;
import app.scheduling.WorkerRunner;

import kotlinx.coroutines.Job;

import model.TaskSpec;
import model.TaskSpecIds;

import work.constraints.ConstraintTracking;

public final class LoadTask implements Runnable {
    public final WorkerHost service;
    public final String key;

    public LoadTask(WorkerHost workerHost, String str) {
        this.service = workerHost;
        this.key = str;
    }

    @Override
    public final void run() {
        TaskSpec taskSpec;
        Processor processor = service.workManager.processor;
        String str = key;
        // Only the spec is taken out under the processor's lock; the runner itself is not kept.
        synchronized (processor.lock) {
            WorkerRunner runner = processor.getRunningWorker(str);
            taskSpec = null;
            if (runner != null) {
                taskSpec = runner.workSpec;
            }
        }
        // When no worker is running under key, there is nothing to track.
        if (taskSpec != null) {
            // A spec with no constraints is left untracked.
            if (taskSpec.hasConstraints()) {
                synchronized (service.lock) {
                    WorkerHost workerHost = service;
                    workerHost.trackedSpecs.put(TaskSpecIds.idOf(taskSpec), taskSpec);
                    WorkerHost workerHost2 = service;
                    // The Job returned by listen is stored under the same id as the spec, so both
                    // entries can be found together by that id.
                    Job future = ConstraintTracking.listen(workerHost2.constraintsTracker, taskSpec, workerHost2.taskExecutor.getMainDispatcher(), service);
                    service.trackedJobs.put(TaskSpecIds.idOf(taskSpec), future);
                }
                return;
            }
            return;
        }
    }
}
