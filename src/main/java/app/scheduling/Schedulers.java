/*
 * Moves eligible work from the database to the registered schedulers. One transaction reads the
 * content-URI work and a limited batch, marks both as scheduled, and reads the full eligible list.
 * After the transaction, eager schedulers get the combined limited batch and the others get the
 * full list.
 */
package app.scheduling;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;

import workcore.Clock;
import workcore.Logger;

import workmodel.WorkSpec;
import workmodel.WorkSpecDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Schedulers {
    public static final String TAG = Logger.tagWithPrefix("Schedulers");

    /**
     * An empty list writes nothing. Every spec in a batch is stamped with the same time, taken
     * from the system clock.
     */
    public static void markScheduled(WorkSpecDao workSpecDao, Clock clock, List list) {
        if (list.size() > 0) {
            clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                workSpecDao.markWorkSpecScheduled(currentTimeMillis, ((WorkSpec) it.next()).id);
            }
        }
    }

    public static void scheduleWork(@NonNull Configuration configuration, @NonNull WorkDatabase workDatabase, List<Scheduler> schedulers) {
        // With a null or empty scheduler list the database is not touched.
        if (schedulers != null && schedulers.size() != 0) {
            WorkSpecDao workSpecDao = workDatabase.workSpecDao();
            // The reads and the marks commit together. If any step throws, endTransaction runs
            // without setTransactionSuccessful and the marks are rolled back.
            workDatabase.beginTransaction();
            ArrayList eligibleWorkSpecs;
            ArrayList allEligibleWorkSpecs;
            try {
                ArrayList contentUriWorkSpecs = workSpecDao.getEligibleWorkForSchedulingWithContentUris();
                markScheduled(workSpecDao, configuration.clock, contentUriWorkSpecs);
                // The batch size is capped by configuration.maxSchedulerLimit; content-URI work is
                // fetched separately and is not subject to that cap.
                eligibleWorkSpecs = workSpecDao.getEligibleWorkForScheduling(configuration.maxSchedulerLimit);
                markScheduled(workSpecDao, configuration.clock, eligibleWorkSpecs);
                // Content-URI specs are added to the limited batch, so eager schedulers receive
                // them too.
                eligibleWorkSpecs.addAll(contentUriWorkSpecs);
                // The full eligible list is read but not marked as scheduled here.
                allEligibleWorkSpecs = workSpecDao.getAllEligibleWorkSpecsForScheduling();
                workDatabase.setTransactionSuccessful();
            } finally {
                workDatabase.endTransaction();
            }
            // The schedule calls run after the transaction has ended, so they happen outside it.
            if (eligibleWorkSpecs.size() > 0) {
                WorkSpec[] specs = (WorkSpec[]) eligibleWorkSpecs.toArray(new WorkSpec[eligibleWorkSpecs.size()]);
                for (Scheduler scheduler : schedulers) {
                    if (scheduler.isEager()) {
                        scheduler.schedule(specs);
                    }
                }
            }
            // Non-eager schedulers get every eligible spec, not the capped batch.
            if (allEligibleWorkSpecs.size() > 0) {
                WorkSpec[] specs2 = (WorkSpec[]) allEligibleWorkSpecs.toArray(new WorkSpec[allEligibleWorkSpecs.size()]);
                for (Scheduler scheduler2 : schedulers) {
                    if (!scheduler2.isEager()) {
                        scheduler2.schedule(specs2);
                    }
                }
            }
        }
    }
}
