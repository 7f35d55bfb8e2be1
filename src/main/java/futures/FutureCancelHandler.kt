/*
 * Acts as a completion handler that copies a finished job's outcome into the task future held by a
 * FutureCompleter. A CancellationException cancels that future, any other throwable sets it
 * exceptionally, and a null cause sets it to the job's completed value. Each branch first marks
 * the completer done, then clears pending, task and result. It clears them only when the future's
 * cancel or set call returns true; otherwise they keep their values.
 */
package futures

import coroutines.DeferredJob
import futures.internal.FutureCompleter
import java.util.concurrent.CancellationException

class FutureCancelHandler(val future: FutureCompleter<Any>, val job: DeferredJob) :
    (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {

        if (e != null) {
            when (e) {
                is CancellationException -> {
                    future.done = true

                    future.task?.let { task ->
                        if (task.future.cancel(true)) {
                            future.pending = null
                            future.task = null
                            future.result = null
                        }
                    }
                }

                else -> {
                    future.done = true

                    future.task?.let { task ->
                        if (task.future.setException(e)) {
                            future.pending = null
                            future.task = null
                            future.result = null
                        }
                    }
                }
            }
        } else {
            // This branch runs only for a null cause, which is treated as normal completion, so
            // the job's completed value becomes the future's result.
            val res = job.getCompleted()

            future.done = true

            future.task?.let { task ->
                if(task.future.set(res)) {
                    future.pending = null
                    future.task = null
                    future.result = null
                }
            }
        }
    }
}
