/*
 * Ignores the callable's response without reading task.result and always completes with Unit.
 */
package app.garvetix

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

class UnitResultParser : Continuation<HttpsCallableResult, Any?> {
    override fun then(task: Task<HttpsCallableResult>): Any {
        return Unit
    }
}
