package app.scheduling;

import androidx.annotation.NonNull;

import workmodel.WorkSpec;

/**
 * An interface for scheduling work.
 **/
public interface Scheduler {

    /**
     * Schedules work for execution.
     *
     * @param workSpecs An array of {@link WorkSpec}s
     */
    public void schedule(@NonNull WorkSpec... workSpecs);

    /**
     * Cancels work with the given id.
     *
     * @param workSpecId The {@link WorkSpec} identifier
     */
    public void cancel(@NonNull String workSpecId);

    /**
     * @return 'true' if this {@link Scheduler} receives the limited batch of eligible work.
     */
    public boolean isEager();
}
