package app.billing

import analytics2.CrashLogger
import com.android.billingclient.api.a_2
import kotlin.coroutines.resume

internal class SetupFinishedListener(
    val controller: BillingController,
    val continuation: ih.m_2<Boolean>
) {

    fun onSetupFinished(result: a_2) {
        try {
            // Runs before the caller is resumed, even when setup failed.
            controller.connect()
            // The caller receives true only for response code 0, and is resumed only when t()
            // holds.
            if (continuation.t()) continuation.resume(result.a == 0)
        } catch (e: Exception) {
            CrashLogger.log("Failed to resume continuation when BillingConnection setup finished: ", e.localizedMessage)
        }
    }

    fun onDisconnect() {}

}
