/*
 * A continuation whose then does nothing with the finished HttpsCallableResult task and yields
 * Unit.
 */
package app.data.user

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

class UnitTaskContinuation : Continuation<HttpsCallableResult, Unit> {
    override fun then(task: Task<HttpsCallableResult>) {
    }
}
