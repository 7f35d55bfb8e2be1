/*
 * Bridges the billing client's setup callback to the coroutine waiting in
 * BillingController.startConnection.
 */
package app.billing

import analytics2.CrashLogger2
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class SetupFinishedListener(
    val controller: BillingController,
    val continuation: CancellableContinuation<Boolean>
) : BillingClientStateListener {

    override fun onBillingSetupFinished(result: BillingResult) {
        try {
            // Runs before the resume and whatever the response code. If it throws, the catch logs
            // the error and the caller is not resumed from here.
            controller.connect()
            // The caller receives true only for response code 0, and is resumed only while it is
            // still active.
            if (continuation.isActive) continuation.resume(result.responseCode == 0)
        } catch (e: Exception) {
            CrashLogger2.log("Failed to resume continuation when BillingConnection setup finished: ", e.localizedMessage)
        }
    }

    /**
     * A disconnect neither resumes the continuation nor retries.
     */
    override fun onBillingServiceDisconnected() {}

}
