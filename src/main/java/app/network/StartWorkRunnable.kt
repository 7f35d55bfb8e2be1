/*
 * A Runnable that, whenever an executor runs it, asks the processor to start the work named by the
 * token, with the optional runtime extras.
 */
package app.network

import androidx.work.WorkerParameters
import app.scheduling.Processor
import app.scheduling.StartStopToken

internal class StartWorkRunnable(
    val processor: Processor,
    val startStopToken: StartStopToken,
    val mRuntimExtras: WorkerParameters.RuntimeExtras?
) : Runnable {
    override fun run() {
        processor.startWork(startStopToken, mRuntimExtras)
    }
}
