/*
 * Returns the callable result's data when it is a HashMap and null otherwise, so a Map of another
 * implementation also yields null.
 */
package app.garvetix

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

class MapResultParser : Continuation<HttpsCallableResult, Any?> {

    override fun then(task: Task<HttpsCallableResult>): Any? {
        var result: Map<*, *>? = null
        val body = task.result.getData()
        if (body is HashMap<*, *>) {
            result = body
        }
        return result
    }

}
