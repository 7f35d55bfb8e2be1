package academy.repository

import logging.Logger
import com.google.firebase.Firebase
import com.google.firebase.functions.functions
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.cancellation.CancellationException

class AcademyProgressUploader: AcademyProgressSender {

    override suspend fun sendAcademyProgress(data: Map<String, Any?>): Boolean {
        // Any failure from the callable, including a thrown exception, is logged and returned as
        // false instead of propagating to the caller; cancellation is still propagated.
        return runCatching {
            val callableFun = Firebase.functions
                .getHttpsCallable("setAcademyProgress")

            val myData = mapOf(
                "client" to "android-3.0.0",
                "progress" to data
            )

            callableFun.call(myData).await()
        }
            .onFailure {
                if (it is CancellationException) throw it
                Logger.Crashlytics.log("setAcademyProgress fails, cause: " + it.localizedMessage)
            }
            .isSuccess
    }
}
