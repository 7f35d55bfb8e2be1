/*
 * Passes the callable's data through as a map when it is a HashMap and returns null for any other
 * value, including other Map types.
 */
package app.garvetix

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

class MapResultCallbackParser : Continuation<HttpsCallableResult, Map<*, *>?> {
    override fun then(task: Task<HttpsCallableResult>): Map<*, *>? {
        var result: Map<*, *>? = null
        val body = task.result.getData()
        if (body is HashMap<*, *>) {
            result = body
        }
        return result
    }
}
