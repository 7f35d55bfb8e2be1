package app.request

/**
 * A sealed set of request outcomes, so a when over it can be exhaustive.
 */
sealed class ServerRequest {
    data class SERVER_FUNCTION_SUCCESS(
        val functionName: String,
        val params: Map<String, Any?>?,
        val result: HashMap<*, *>?
    ) : ServerRequest()
    data class SERVER_FUNCTION_FAILURE(
        val exception: Throwable,
        val functionName: String,
        val params: Map<String, Any?>?
    ) : ServerRequest()
    data class REQUEST_REMOVE_OPTIMISTIC_FOLDER(
        val folderId: String
    ) : ServerRequest()
}
