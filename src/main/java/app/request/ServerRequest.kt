/*
 * Closed set of server call outcomes: a named function's success with its parameters and result
 * map, its failure with the thrown exception, or removal of an optimistic folder identified by its
 * id.
 */
package app.request

sealed class ServerRequest {
    data class ServerFunctionSuccess(
        val functionName: String,
        val params: Map<String, Any?>?,
        val result: HashMap<*, *>?
    ) : ServerRequest()
    data class ServerFunctionFailure(
        val exception: Throwable,
        val functionName: String,
        val params: Map<String, Any?>?
    ) : ServerRequest()
    data class RemoveOptimisticFolder(
        val folderId: String
    ) : ServerRequest()
}
