/*
 * Forwards failed server function calls from the event bus to the collector as strings. Other
 * events and other function names emit nothing.
 */
package addtext

import app.request.EventBus
import app.request.ServerRequest
import app.video.CacheKeys
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.subscribeToServerFunctionErrors() {
    EventBus.readonlyEvents.collect { serverRequest ->
        when (serverRequest) {
            is ServerRequest.ServerFunctionFailure -> {
                val params = serverRequest.params
                when (serverRequest.functionName) {
                    "addContent" -> {
                        params?.get("key")?.let {
                            // For addContent, the key parameter becomes an index key at position
                            // 0. Null params or a missing key emit nothing.
                            val indexKey = CacheKeys.buildIndexKey(0, it as String)
                            emit(indexKey)
                        }
                    }

                    "setProperties" -> {
                        val node = params?.get("node")
                        node?.let { emit(it as String) }
                    }
                }
            }
            else -> Unit
        }
    }
}
